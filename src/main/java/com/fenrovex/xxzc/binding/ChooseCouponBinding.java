/*
 * Wraps a view tree built from activity_choose_coupon and holds its empty-state LinearLayout and
 * coupon ListView as final references. Both inflate forms build the layout and hand the root to
 * bind. bind resolves the two children in order and throws a NullPointerException naming the
 * missing id, so a binding never exists with an unset field.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrovex.rental.R;

public final class ChooseCouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout noCouponsLayout;

  @NonNull
  public final ListView couponList;

  private ChooseCouponBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout noCouponsLayout, @NonNull ListView couponList) {
    this.rootView = rootView;
    this.noCouponsLayout = noCouponsLayout;
    this.couponList = couponList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout params are not resolved against any container, and the
    // root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_choose_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseCouponBinding bind(@NonNull View rootView) {
    // Keeps the id of each view looked up, so the first missing one can be reported.
    int id;
    // Example: if ll_no_coupons is found but lv_coupons is not, id still holds R.id.lv_coupons
    // when the block is left, and the message names that id.
    missingId: {
      id = R.id.ll_no_coupons;
      LinearLayout noCouponsLayout = rootView.findViewById(id);
      if (noCouponsLayout == null) {
        break missingId;
      }

      id = R.id.lv_coupons;
      ListView couponList = rootView.findViewById(id);
      if (couponList == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a LinearLayout, even
      // when both children were found.
      return new ChooseCouponBinding((LinearLayout) rootView, noCouponsLayout, couponList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
