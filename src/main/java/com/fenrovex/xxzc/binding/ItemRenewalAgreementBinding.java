/*
 * Gives typed access to the plates, serial and time-length TextViews of the item_renewal_agreement
 * layout, under a LinearLayout root. inflate builds the tree and hands its root to bind. bind
 * finds the three children by id in order and throws at the first one missing, so every returned
 * instance has non-null fields.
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

public final class ItemRenewalAgreementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView platesText;

  @NonNull
  public final TextView snText;

  @NonNull
  public final TextView timeLengthText;

  private ItemRenewalAgreementBinding(@NonNull LinearLayout rootView,
      @NonNull TextView platesText, @NonNull TextView snText,
      @NonNull TextView timeLengthText) {
    this.rootView = rootView;
    this.platesText = platesText;
    this.snText = snText;
    this.timeLengthText = timeLengthText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind was given.
    return rootView;
  }

  @NonNull
  public static ItemRenewalAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRenewalAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root because attachToRoot is false; addView below attaches
    // it when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_renewal_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRenewalAgreementBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Checks tv_plates, then tv_sn, then tv_time_length. A break leaves id set to the lookup that
    // failed, and the code after the block uses it to build the message.
    missingId: {
      id = R.id.tv_plates;
      TextView platesText = rootView.findViewById(R.id.tv_plates);
      if (platesText == null) {
        break missingId;
      }

      id = R.id.tv_sn;
      TextView snText = rootView.findViewById(R.id.tv_sn);
      if (snText == null) {
        break missingId;
      }

      id = R.id.tv_time_length;
      TextView timeLengthText = rootView.findViewById(R.id.tv_time_length);
      if (timeLengthText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemRenewalAgreementBinding((LinearLayout) rootView, platesText, snText,
          timeLengthText);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
