/*
 * Inflates or wraps the coupon list item and exposes its seventeen child views, two style
 * containers and the root FrameLayout as typed fields. Both inflate overloads end in bind, and
 * bind is also the entry point for a view that is already inflated. bind checks the views in a
 * fixed order and builds the holder only when every one is present. On the first absent view it
 * stops and throws with that view's resource name, so a caller never gets a holder with a null
 * field. Nothing here is stateful beyond the final references set once in the constructor.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrovex.rental.R;
import com.fenrovex.xxzc.view.coupon.RatioLinearLayout;

public final class CouponItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout couponStyleOne;

  @NonNull
  public final LinearLayout couponStyleTwo;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivCouponDottedLine;

  @NonNull
  public final ImageView ivCouponExpire;

  @NonNull
  public final ImageView ivCouponType;

  @NonNull
  public final TextView parkingCost;

  /**
   * Typed as the app's own RatioLinearLayout rather than a platform layout, so the XML must
   * declare this ID on that class or a subclass.
   */
  @NonNull
  public final RatioLinearLayout rllCouponContainer;

  @NonNull
  public final TextView tvCouponDesc;

  @NonNull
  public final TextView tvCouponName;

  @NonNull
  public final TextView tvDiscountAmount;

  @NonNull
  public final TextView tvExchange;

  @NonNull
  public final TextView tvFullDeduction;

  @NonNull
  public final TextView tvRuleTitle;

  @NonNull
  public final TextView tvThresholdAmount;

  @NonNull
  public final TextView tvValidTime;

  @NonNull
  public final TextView tvYuanSymbol;

  private CouponItemBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout couponStyleOne,
      @NonNull LinearLayout couponStyleTwo, @NonNull ImageView ivCheck,
      @NonNull ImageView ivCouponDottedLine, @NonNull ImageView ivCouponExpire,
      @NonNull ImageView ivCouponType, @NonNull TextView parkingCost,
      @NonNull RatioLinearLayout rllCouponContainer, @NonNull TextView tvCouponDesc,
      @NonNull TextView tvCouponName, @NonNull TextView tvDiscountAmount,
      @NonNull TextView tvExchange, @NonNull TextView tvFullDeduction,
      @NonNull TextView tvRuleTitle, @NonNull TextView tvThresholdAmount,
      @NonNull TextView tvValidTime, @NonNull TextView tvYuanSymbol) {
    this.rootView = rootView;
    this.couponStyleOne = couponStyleOne;
    this.couponStyleTwo = couponStyleTwo;
    this.ivCheck = ivCheck;
    this.ivCouponDottedLine = ivCouponDottedLine;
    this.ivCouponExpire = ivCouponExpire;
    this.ivCouponType = ivCouponType;
    this.parkingCost = parkingCost;
    this.rllCouponContainer = rllCouponContainer;
    this.tvCouponDesc = tvCouponDesc;
    this.tvCouponName = tvCouponName;
    this.tvDiscountAmount = tvDiscountAmount;
    this.tvExchange = tvExchange;
    this.tvFullDeduction = tvFullDeduction;
    this.tvRuleTitle = tvRuleTitle;
    this.tvThresholdAmount = tvThresholdAmount;
    this.tvValidTime = tvValidTime;
    this.tvYuanSymbol = tvYuanSymbol;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have nothing to build params from and are
    // ignored, which suits a view that will get its params later, such as from a list.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params that match parent.
    // The manual addView then attaches it while still returning the item root rather than parent.
    // Passing true for attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponItemBinding bind(@NonNull View rootView) {
    // id is overwritten before every lookup, so at the exception it still holds the ID of the view
    // that came back null.
    int id;
    // Any null lookup breaks out of this block to the exception code below; the return inside runs
    // only when all seventeen lookups succeed.
    missingId: {
      id = R.id.coupon_style_one;
      // The cast assumes the XML declares this ID on a LinearLayout; a view of another type throws
      // ClassCastException here instead of reaching the missing-view path.
      LinearLayout couponStyleOne = (LinearLayout) rootView.findViewById(id);
      if (couponStyleOne == null) {
        break missingId;
      }

      id = R.id.coupon_style_two;
      LinearLayout couponStyleTwo = (LinearLayout) rootView.findViewById(id);
      if (couponStyleTwo == null) {
        break missingId;
      }

      id = R.id.iv_check;
      ImageView ivCheck = (ImageView) rootView.findViewById(id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iv_coupon_dotted_line;
      ImageView ivCouponDottedLine = (ImageView) rootView.findViewById(id);
      if (ivCouponDottedLine == null) {
        break missingId;
      }

      id = R.id.iv_coupon_expire;
      ImageView ivCouponExpire = (ImageView) rootView.findViewById(id);
      if (ivCouponExpire == null) {
        break missingId;
      }

      id = R.id.iv_coupon_type;
      ImageView ivCouponType = (ImageView) rootView.findViewById(id);
      if (ivCouponType == null) {
        break missingId;
      }

      id = R.id.parking_cost;
      TextView parkingCost = (TextView) rootView.findViewById(id);
      if (parkingCost == null) {
        break missingId;
      }

      id = R.id.rll_coupon_container;
      // This lookup succeeds only if the layout puts rll_coupon_container on a RatioLinearLayout,
      // since the cast is checked at run time.
      RatioLinearLayout rllCouponContainer = (RatioLinearLayout) rootView.findViewById(id);
      if (rllCouponContainer == null) {
        break missingId;
      }

      id = R.id.tv_coupon_desc;
      TextView tvCouponDesc = (TextView) rootView.findViewById(id);
      if (tvCouponDesc == null) {
        break missingId;
      }

      id = R.id.tv_coupon_name;
      TextView tvCouponName = (TextView) rootView.findViewById(id);
      if (tvCouponName == null) {
        break missingId;
      }

      id = R.id.tv_discount_amount;
      TextView tvDiscountAmount = (TextView) rootView.findViewById(id);
      if (tvDiscountAmount == null) {
        break missingId;
      }

      id = R.id.tv_exchange;
      TextView tvExchange = (TextView) rootView.findViewById(id);
      if (tvExchange == null) {
        break missingId;
      }

      id = R.id.tv_full_deduction;
      TextView tvFullDeduction = (TextView) rootView.findViewById(id);
      if (tvFullDeduction == null) {
        break missingId;
      }

      id = R.id.tv_rule_title;
      TextView tvRuleTitle = (TextView) rootView.findViewById(id);
      if (tvRuleTitle == null) {
        break missingId;
      }

      id = R.id.tv_threshold_amount;
      TextView tvThresholdAmount = (TextView) rootView.findViewById(id);
      if (tvThresholdAmount == null) {
        break missingId;
      }

      id = R.id.tv_valid_time;
      TextView tvValidTime = (TextView) rootView.findViewById(id);
      if (tvValidTime == null) {
        break missingId;
      }

      id = R.id.tv_yuan_symbol;
      TextView tvYuanSymbol = (TextView) rootView.findViewById(id);
      if (tvYuanSymbol == null) {
        break missingId;
      }

      // The constructor arguments must follow the parameter order exactly, because several
      // neighbouring parameters share a type and a swap would still compile. The root is cast to
      // FrameLayout, so any other root type throws ClassCastException.
      return new CouponItemBinding((FrameLayout) rootView, couponStyleOne, couponStyleTwo, ivCheck,
          ivCouponDottedLine, ivCouponExpire, ivCouponType, parkingCost, rllCouponContainer,
          tvCouponDesc, tvCouponName, tvDiscountAmount, tvExchange, tvFullDeduction, tvRuleTitle,
          tvThresholdAmount, tvValidTime, tvYuanSymbol);
    }
    // getResourceName turns the integer ID into a readable name of the form package:id/entry, for
    // example ending in id/tv_valid_time when that view is the absent one.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null lets every field keep its non-null contract.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
