/*
 * Binds the three text views of a reservation info item (the call text, reserved time and user
 * name) to typed fields. inflate creates the item from its layout and passes the root to bind.
 * bind fetches each view by id and throws with the resource name of the first one missing.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrovex.rental.R;

public final class ItemEnReservationInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView callText;

  @NonNull
  public final TextView reservedTime;

  @NonNull
  public final TextView userName;

  /**
   * Private, so each instance comes from bind after all three views were found.
   */
  private ItemEnReservationInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView callText,
      @NonNull TextView reservedTime, @NonNull TextView userName) {
    this.rootView = rootView;
    this.callText = callText;
    this.reservedTime = reservedTime;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEnReservationInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEnReservationInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent here gives the root layout params from that container without attaching
    // it; attaching is done only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_en_reservation_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEnReservationInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_call;
      TextView callText = rootView.findViewById(id);
      if (callText == null) {
        break missingId;
      }

      id = R.id.tv_reserved_time;
      TextView reservedTime = rootView.findViewById(id);
      if (reservedTime == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemEnReservationInfoBinding((LinearLayout) rootView, callText, reservedTime,
          userName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
