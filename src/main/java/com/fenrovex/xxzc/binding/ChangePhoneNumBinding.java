/*
 * Inflates or wraps a layout whose root is a LinearLayout and keeps typed references to three
 * TextViews inside it. Both inflate overloads end in bind, which looks up each child by id and
 * either builds the binding or throws. The constructor is private, so bind is the only way to get
 * an instance, and its fields never change afterwards.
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

public final class ChangePhoneNumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tip;

  @NonNull
  public final TextView titleId;

  @NonNull
  public final TextView titleName;

  private ChangePhoneNumBinding(@NonNull LinearLayout rootView, @NonNull TextView tip,
      @NonNull TextView titleId, @NonNull TextView titleName) {
    this.rootView = rootView;
    this.tip = tip;
    this.titleId = titleId;
    this.titleName = titleName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangePhoneNumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangePhoneNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent but never attaches, so it can build the root's layout params from
    // parent; the view is added by hand below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_change_phone_num, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangePhoneNumBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.tv_tip;
      TextView tip = rootView.findViewById(id);
      if (tip == null) {
        // The block stops at the first null, so if both tv_title_id and tv_title_name are absent,
        // the exception names only tv_title_id.
        break missingId;
      }

      id = R.id.tv_title_id;
      TextView titleId = rootView.findViewById(id);
      if (titleId == null) {
        break missingId;
      }

      id = R.id.tv_title_name;
      TextView titleName = rootView.findViewById(id);
      if (titleName == null) {
        break missingId;
      }

      // The cast requires the root itself to be a LinearLayout; any other root type fails here
      // with a ClassCastException, not the missing-view exception.
      return new ChangePhoneNumBinding((LinearLayout) rootView, tip, titleId, titleName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
