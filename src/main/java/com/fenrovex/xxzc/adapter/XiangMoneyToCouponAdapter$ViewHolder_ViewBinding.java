/*
 * Connects each field of XiangMoneyToCouponAdapter.ViewHolder to its view in a coupon row, and
 * clears those fields again on unbind, under ButterKnife's Unbinder contract. The constructor runs
 * on the UI thread with the inflated row as source. unbind may be called only once.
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

public class XiangMoneyToCouponAdapter$ViewHolder_ViewBinding implements Unbinder {
  private XiangMoneyToCouponAdapter.ViewHolder target;

  /**
   * Utils.findRequiredViewAsType throws IllegalStateException when an id is missing from source or
   * the view has another type. The quoted field name goes into that message.
   */
  @UiThread
  public XiangMoneyToCouponAdapter$ViewHolder_ViewBinding(XiangMoneyToCouponAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTvDiscountAmount = Utils.findRequiredViewAsType(source, R.id.tv_discount_amount, "field 'mTvDiscountAmount'", TextView.class);
    target.mTvThresholdAmount = Utils.findRequiredViewAsType(source, R.id.tv_threshold_amount, "field 'mTvThresholdAmount'", TextView.class);
    target.mTvCouponName = Utils.findRequiredViewAsType(source, R.id.tv_coupon_name, "field 'mTvCouponName'", TextView.class);
    target.mTvValidTime = Utils.findRequiredViewAsType(source, R.id.tv_valid_time, "field 'mTvValidTime'", TextView.class);
    target.mIvCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'mIvCheck'", ImageView.class);
    target.mTvExchange = Utils.findRequiredViewAsType(source, R.id.tv_exchange, "field 'mTvExchange'", TextView.class);
    target.mTvCouponDesc = Utils.findRequiredViewAsType(source, R.id.tv_coupon_desc, "field 'mTvCouponDesc'", TextView.class);
    target.mIvCouponDottedLine = Utils.findRequiredViewAsType(source, R.id.iv_coupon_dotted_line, "field 'mIvCouponDottedLine'", ImageView.class);
    target.mTvRuleTitle = Utils.findRequiredViewAsType(source, R.id.tv_rule_title, "field 'mTvRuleTitle'", TextView.class);
    target.mIvCouponType = Utils.findRequiredViewAsType(source, R.id.iv_coupon_type, "field 'mIvCouponType'", ImageView.class);
    target.mRllCouponContainer = Utils.findRequiredViewAsType(source, R.id.rll_coupon_container, "field 'mRllCouponContainer'", RatioLinearLayout.class);
    target.mTvFullDeduction = Utils.findRequiredViewAsType(source, R.id.tv_full_deduction, "field 'mTvFullDeduction'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XiangMoneyToCouponAdapter.ViewHolder target = this.target;
    // The target reference doubles as the bound flag. It is cleared before the fields, so a second
    // unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDiscountAmount = null;
    target.mTvThresholdAmount = null;
    target.mTvCouponName = null;
    target.mTvValidTime = null;
    target.mIvCheck = null;
    target.mTvExchange = null;
    target.mTvCouponDesc = null;
    target.mIvCouponDottedLine = null;
    target.mTvRuleTitle = null;
    target.mIvCouponType = null;
    target.mRllCouponContainer = null;
    target.mTvFullDeduction = null;
  }
}
