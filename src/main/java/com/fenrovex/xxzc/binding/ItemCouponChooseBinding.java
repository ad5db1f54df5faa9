/*
 * Binds the coupon choice row layout to typed references for a check icon and seven text views for
 * name, description, amounts, validity, currency label and exchange. Rows are created with
 * inflate, which finishes in bind, or an existing row root is passed to bind directly. bind
 * resolves eight ids in sequence and fails fast on the first absent one. The resulting object
 * simply exposes the found views for the caller to fill.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrovex.rental.R;

/**
 * Each instance wraps exactly one row root and the children found under it.
 */
public final class ItemCouponChooseBinding implements androidx.viewbinding.ViewBinding {

  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  /**
   * ivCheck is the only ImageView; all other children are TextViews.
   */
  @androidx.annotation.NonNull
  public final ImageView ivCheck;

  @androidx.annotation.NonNull
  public final TextView tvCouponDesc;

  @androidx.annotation.NonNull
  public final TextView tvCouponName;

  @androidx.annotation.NonNull
  public final TextView tvDiscountAmount;

  @androidx.annotation.NonNull
  public final TextView tvExchange;

  @androidx.annotation.NonNull
  public final TextView tvThresholdAmount;

  @androidx.annotation.NonNull
  public final TextView tvValidTime;

  @androidx.annotation.NonNull
  public final TextView tvYuan;

  /**
   * All eight children are passed in, already checked for null by bind.
   */
  private ItemCouponChooseBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull ImageView ivCheck, @androidx.annotation.NonNull TextView tvCouponDesc,
      @androidx.annotation.NonNull TextView tvCouponName,
      @androidx.annotation.NonNull TextView tvDiscountAmount, @androidx.annotation.NonNull TextView tvExchange,
      @androidx.annotation.NonNull TextView tvThresholdAmount, @androidx.annotation.NonNull TextView tvValidTime,
      @androidx.annotation.NonNull TextView tvYuan) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.tvCouponDesc = tvCouponDesc;
    this.tvCouponName = tvCouponName;
    this.tvDiscountAmount = tvDiscountAmount;
    this.tvExchange = tvExchange;
    this.tvThresholdAmount = tvThresholdAmount;
    this.tvValidTime = tvValidTime;
    this.tvYuan = tvYuan;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ItemCouponChooseBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Uses no parent, so the row's root layout params from the XML are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ItemCouponChooseBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent and attachToParent false, the row gets the parent's layout params but is left
    // unattached. This suits a container that adds the row itself later.
    View root = inflater.inflate(R.layout.item_coupon_choose, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ItemCouponChooseBinding bind(@androidx.annotation.NonNull View rootView) {
    // The first view that is missing breaks out with its id, which is then reported.
    int id;
    // The checks follow the declared field order. If several views are absent, only the earliest
    // one in that order, for example tv_coupon_desc before tv_yuan, appears in the exception.
    missingId: {
      id = R.id.iv_check;
      ImageView ivCheck = rootView.findViewById(id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.tv_coupon_desc;
      TextView tvCouponDesc = rootView.findViewById(id);
      if (tvCouponDesc == null) {
        break missingId;
      }

      id = R.id.tv_coupon_name;
      TextView tvCouponName = rootView.findViewById(id);
      if (tvCouponName == null) {
        break missingId;
      }

      id = R.id.tv_discount_amount;
      TextView tvDiscountAmount = rootView.findViewById(id);
      if (tvDiscountAmount == null) {
        break missingId;
      }

      id = R.id.tv_exchange;
      TextView tvExchange = rootView.findViewById(id);
      if (tvExchange == null) {
        break missingId;
      }

      id = R.id.tv_threshold_amount;
      TextView tvThresholdAmount = rootView.findViewById(id);
      if (tvThresholdAmount == null) {
        break missingId;
      }

      id = R.id.tv_valid_time;
      TextView tvValidTime = rootView.findViewById(id);
      if (tvValidTime == null) {
        break missingId;
      }

      id = R.id.tv_yuan;
      TextView tvYuan = rootView.findViewById(id);
      if (tvYuan == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which must match the top element of the row layout.
      return new ItemCouponChooseBinding((LinearLayout) rootView, ivCheck, tvCouponDesc,
          tvCouponName, tvDiscountAmount, tvExchange, tvThresholdAmount, tvValidTime, tvYuan);
    }
    // The resource name, not the integer id, goes into the message, so the failing entry can be
    // read directly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
