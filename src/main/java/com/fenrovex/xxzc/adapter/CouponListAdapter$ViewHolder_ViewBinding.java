/*
 * Binds the fourteen views of a coupon row holder and clears them on unbind. Two style containers
 * are looked up as plain Views, since the adapter only toggles their visibility. The container is
 * required to be a RatioLinearLayout, and the other lookups are checked against TextView or
 * ImageView. Any missing id or mismatched type throws during binding instead of leaving a null
 * field. The holder reads the rule title's text colors right after this binding, so mTvRuleTitle
 * must be filled here before that call. The stored holder reference makes unbind callable only
 * once.
 */
package com.fenrovex.xxzc.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrovex.rental.R;
import com.fenrovex.xxzc.view.coupon.RatioLinearLayout;

public class CouponListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; a null value marks the binding as cleared.
   */
  private CouponListAdapter.ViewHolder holder;

  @UiThread
  public CouponListAdapter$ViewHolder_ViewBinding(CouponListAdapter.ViewHolder holder, View view) {
    this.holder = holder;

    // The quoted field name only appears in the exception message when the lookup fails.
    holder.mTvDiscountAmount = Utils.findRequiredViewAsType(view, R.id.tv_discount_amount, "field 'mTvDiscountAmount'", TextView.class);
    holder.mTvThresholdAmount = Utils.findRequiredViewAsType(view, R.id.tv_threshold_amount, "field 'mTvThresholdAmount'", TextView.class);
    holder.mTvCouponName = Utils.findRequiredViewAsType(view, R.id.tv_coupon_name, "field 'mTvCouponName'", TextView.class);
    holder.mTvValidTime = Utils.findRequiredViewAsType(view, R.id.tv_valid_time, "field 'mTvValidTime'", TextView.class);
    holder.mIvCheck = Utils.findRequiredViewAsType(view, R.id.iv_check, "field 'mIvCheck'", ImageView.class);
    holder.mTvCouponDesc = Utils.findRequiredViewAsType(view, R.id.tv_coupon_desc, "field 'mTvCouponDesc'", TextView.class);
    holder.mTvRuleTitle = Utils.findRequiredViewAsType(view, R.id.tv_rule_title, "field 'mTvRuleTitle'", TextView.class);
    holder.mIvCouponType = Utils.findRequiredViewAsType(view, R.id.iv_coupon_type, "field 'mIvCouponType'", ImageView.class);
    // The row background is set on this container, so it must be the custom ratio layout, not just
    // any view.
    holder.mRllCouponContainer = Utils.findRequiredViewAsType(view, R.id.rll_coupon_container, "field 'mRllCouponContainer'", RatioLinearLayout.class);
    holder.mTvYuanSymbol = Utils.findRequiredViewAsType(view, R.id.tv_yuan_symbol, "field 'mTvYuanSymbol'", TextView.class);
    holder.mTvFullDeduction = Utils.findRequiredViewAsType(view, R.id.tv_full_deduction, "field 'mTvFullDeduction'", TextView.class);
    // No type is requested because only setVisibility is used on the two style containers.
    holder.mCouponStyleOne = Utils.findRequiredView(view, R.id.coupon_style_one, "field 'mCouponStyleOne'");
    holder.mCouponStyleTwo = Utils.findRequiredView(view, R.id.coupon_style_two, "field 'mCouponStyleTwo'");
    // The parking cost text is shown only for one coupon type.
    holder.mParkingCost = Utils.findRequiredViewAsType(view, R.id.parking_cost, "field 'mParkingCost'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    CouponListAdapter.ViewHolder holder = this.holder;
    // A second unbind throws here.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    // Only the holder's fields are cleared; mRuleTitleColors is not a bound field and is left as
    // is.
    holder.mTvDiscountAmount = null;
    holder.mTvThresholdAmount = null;
    holder.mTvCouponName = null;
    holder.mTvValidTime = null;
    holder.mIvCheck = null;
    holder.mTvCouponDesc = null;
    holder.mTvRuleTitle = null;
    holder.mIvCouponType = null;
    holder.mRllCouponContainer = null;
    holder.mTvYuanSymbol = null;
    holder.mTvFullDeduction = null;
    holder.mCouponStyleOne = null;
    holder.mCouponStyleTwo = null;
    holder.mParkingCost = null;
  }
}
