/*
 * Holds typed references to the two text views of the activity_phone_num layout, one for the
 * current number and one for the change action. inflate inflates the layout and passes it to bind,
 * which requires both ids, reports the first missing one, and casts the root to LinearLayout.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrovex.rental.R;

public final class PhoneNumBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final TextView tvChangePhoneNum;

  @androidx.annotation.NonNull
  public final TextView tvCurrentPhoneNum;

  private PhoneNumBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull TextView tvChangePhoneNum,
      @androidx.annotation.NonNull TextView tvCurrentPhoneNum) {
    this.rootView = rootView;
    this.tvChangePhoneNum = tvChangePhoneNum;
    this.tvCurrentPhoneNum = tvCurrentPhoneNum;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static PhoneNumBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static PhoneNumBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; a parent, if any, only supplies layout params, and
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_phone_num, parent, false);
    // Passing true with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static PhoneNumBinding bind(@androidx.annotation.NonNull View rootView) {
    // The id of the current lookup, used in the exception if it fails.
    int id;
    // Either null check breaks to the throw; tv_change_phone_num is checked first and so is
    // reported when both are missing.
    missingId: {
      id = R.id.tv_change_phone_num;
      TextView tvChangePhoneNum = rootView.findViewById(id);
      if (tvChangePhoneNum == null) {
        break missingId;
      }

      id = R.id.tv_current_phone_num;
      TextView tvCurrentPhoneNum = rootView.findViewById(id);
      if (tvCurrentPhoneNum == null) {
        break missingId;
      }

      // A root of a type other than LinearLayout throws a ClassCastException here.
      return new PhoneNumBinding((LinearLayout) rootView, tvChangePhoneNum, tvCurrentPhoneNum);
    }
    // Gives the resource name of the missing view for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
