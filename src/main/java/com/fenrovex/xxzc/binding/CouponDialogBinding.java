/*
 * Binds the dialog_coupon layout, a LinearLayout root holding six ImageViews and seven TextViews.
 * The inflate overloads create the view tree and hand it to bind. bind resolves all thirteen
 * children by id in a fixed order and stops at the first absent one, so a binding object exists
 * only when every field is non-null. Fields are final and are set once in the private constructor,
 * which only bind calls.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrovex.rental.R;

public final class CouponDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCloseDialog;

  @NonNull
  public final ImageView ivCouponBg1;

  @NonNull
  public final ImageView ivCouponBg2;

  @NonNull
  public final ImageView ivCouponBg3;

  @NonNull
  public final ImageView ivCouponTextImg;

  @NonNull
  public final ImageView ivCouponTicketSmall;

  @NonNull
  public final TextView tvCheckCoupons;

  @NonNull
  public final TextView tvCouponAmount;

  @NonNull
  public final TextView tvCouponConditionsOfUse;

  @NonNull
  public final TextView tvCouponTitle;

  @NonNull
  public final TextView tvCouponUseRestrictions;

  @NonNull
  public final TextView tvCouponValidDate;

  @NonNull
  public final TextView tvFullDeduction;

  /**
   * The parameter order must match the argument order in bind. Many parameters share a type, so
   * swapping two of the same type would still compile but would wire the wrong views.
   */
  private CouponDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCloseDialog,
      @NonNull ImageView ivCouponBg1, @NonNull ImageView ivCouponBg2,
      @NonNull ImageView ivCouponBg3, @NonNull ImageView ivCouponTextImg,
      @NonNull ImageView ivCouponTicketSmall, @NonNull TextView tvCheckCoupons,
      @NonNull TextView tvCouponAmount, @NonNull TextView tvCouponConditionsOfUse,
      @NonNull TextView tvCouponTitle, @NonNull TextView tvCouponUseRestrictions,
      @NonNull TextView tvCouponValidDate, @NonNull TextView tvFullDeduction) {
    this.rootView = rootView;
    this.ivCloseDialog = ivCloseDialog;
    this.ivCouponBg1 = ivCouponBg1;
    this.ivCouponBg2 = ivCouponBg2;
    this.ivCouponBg3 = ivCouponBg3;
    this.ivCouponTextImg = ivCouponTextImg;
    this.ivCouponTicketSmall = ivCouponTicketSmall;
    this.tvCheckCoupons = tvCheckCoupons;
    this.tvCouponAmount = tvCouponAmount;
    this.tvCouponConditionsOfUse = tvCouponConditionsOfUse;
    this.tvCouponTitle = tvCouponTitle;
    this.tvCouponUseRestrictions = tvCouponUseRestrictions;
    this.tvCouponValidDate = tvCouponValidDate;
    this.tvFullDeduction = tvFullDeduction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes no parent and no attachment, so the root keeps whatever layout
    // parameters the inflater gives a parentless view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here whatever the flag says, so inflate returns the layout's root
    // rather than the parent, and that root is what bind needs.
    View root = inflater.inflate(R.layout.dialog_coupon, parent, false);
    // Attaching after inflation keeps the returned root the same in both cases. A null parent with
    // the flag set fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_close_dialog;
      ImageView ivCloseDialog = rootView.findViewById(id);
      if (ivCloseDialog == null) {
        break missingId;
      }

      id = R.id.iv_coupon_bg_1;
      ImageView ivCouponBg1 = rootView.findViewById(id);
      if (ivCouponBg1 == null) {
        break missingId;
      }

      id = R.id.iv_coupon_bg_2;
      ImageView ivCouponBg2 = rootView.findViewById(id);
      if (ivCouponBg2 == null) {
        break missingId;
      }

      id = R.id.iv_coupon_bg_3;
      ImageView ivCouponBg3 = rootView.findViewById(id);
      if (ivCouponBg3 == null) {
        break missingId;
      }

      id = R.id.iv_coupon_text_img;
      ImageView ivCouponTextImg = rootView.findViewById(id);
      if (ivCouponTextImg == null) {
        break missingId;
      }

      id = R.id.iv_coupon_ticket_small;
      ImageView ivCouponTicketSmall = rootView.findViewById(id);
      if (ivCouponTicketSmall == null) {
        break missingId;
      }

      id = R.id.tv_check_coupons;
      TextView tvCheckCoupons = rootView.findViewById(id);
      if (tvCheckCoupons == null) {
        break missingId;
      }

      id = R.id.tv_coupon_amount;
      TextView tvCouponAmount = rootView.findViewById(id);
      if (tvCouponAmount == null) {
        break missingId;
      }

      id = R.id.tv_coupon_conditions_of_use;
      TextView tvCouponConditionsOfUse = rootView.findViewById(id);
      if (tvCouponConditionsOfUse == null) {
        break missingId;
      }

      id = R.id.tv_coupon_title;
      TextView tvCouponTitle = rootView.findViewById(id);
      if (tvCouponTitle == null) {
        break missingId;
      }

      id = R.id.tv_coupon_use_restrictions;
      TextView tvCouponUseRestrictions = rootView.findViewById(id);
      if (tvCouponUseRestrictions == null) {
        break missingId;
      }

      id = R.id.tv_coupon_valid_date;
      TextView tvCouponValidDate = rootView.findViewById(id);
      if (tvCouponValidDate == null) {
        break missingId;
      }

      id = R.id.tv_full_deduction;
      TextView tvFullDeduction = rootView.findViewById(id);
      if (tvFullDeduction == null) {
        break missingId;
      }

      // Reaching here means all thirteen lookups returned non-null views. The root cast assumes
      // the layout's top element is a LinearLayout and throws ClassCastException otherwise.
      return new CouponDialogBinding((LinearLayout) rootView, ivCloseDialog, ivCouponBg1,
          ivCouponBg2, ivCouponBg3, ivCouponTextImg, ivCouponTicketSmall, tvCheckCoupons,
          tvCouponAmount, tvCouponConditionsOfUse, tvCouponTitle, tvCouponUseRestrictions,
          tvCouponValidDate, tvFullDeduction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Because the message carries the missing id's resource name, a layout edit that drops or
    // renames one of these views fails here at bind time, not later at first use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
