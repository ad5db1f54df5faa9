/*
 * Binds the item_dialog_coupon layout, a checkbox image and a coupon name text inside a
 * RelativeLayout root, to typed fields. inflate creates the layout and calls bind. bind looks up
 * two ids, fails with the name of the first one missing, and uses the root itself for itemLayout.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenrovex.rental.R;

public final class ItemDialogCouponBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final RelativeLayout rootView;

  @androidx.annotation.NonNull
  public final ImageView ivCheckbox;

  /**
   * Set to the same object as the root, so itemLayout and getRoot return one view.
   */
  @androidx.annotation.NonNull
  public final RelativeLayout itemLayout;

  @androidx.annotation.NonNull
  public final TextView tvCouponName;

  private ItemDialogCouponBinding(@androidx.annotation.NonNull RelativeLayout rootView,
      @androidx.annotation.NonNull ImageView ivCheckbox,
      @androidx.annotation.NonNull RelativeLayout itemLayout,
      @androidx.annotation.NonNull TextView tvCouponName) {
    this.rootView = rootView;
    this.ivCheckbox = ivCheckbox;
    this.itemLayout = itemLayout;
    this.tvCouponName = tvCouponName;
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ItemDialogCouponBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ItemDialogCouponBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the parent only provides layout params, and attaching happens
    // below.
    View root = inflater.inflate(R.layout.item_dialog_coupon, parent, false);
    // A null parent with attachToParent true makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ItemDialogCouponBinding bind(@androidx.annotation.NonNull View rootView) {
    // The id of the lookup in progress, reported if that lookup finds nothing.
    int id;
    missingId: {
      // Checked first, so a layout missing both views reports iv_checkbox.
      id = R.id.iv_checkbox;
      ImageView ivCheckbox = rootView.findViewById(id);
      if (ivCheckbox == null) {
        break missingId;
      }

      // The root view itself serves as the item layout
      RelativeLayout itemLayout = (RelativeLayout) rootView;

      id = R.id.tv_coupon_name;
      TextView tvCouponName = rootView.findViewById(id);
      if (tvCouponName == null) {
        break missingId;
      }

      // The root was already cast for itemLayout, so a root other than a RelativeLayout fails
      // there with a ClassCastException, before tv_coupon_name is checked.
      return new ItemDialogCouponBinding((RelativeLayout) rootView, ivCheckbox, itemLayout, tvCouponName);
    }
    // Names the missing view by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
