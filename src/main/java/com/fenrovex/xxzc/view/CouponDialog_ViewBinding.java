/*
 * Resolves the dialog's twelve view fields, six images and six text views, by ID and assigns them
 * directly, failing through Utils.findRequiredViewAsType if any is missing or of the wrong type.
 * No click listeners are attached here, because CouponDialog wires its two clicks itself in
 * initViews, so unbind has only fields to clear. unbind nulls all twelve fields and forgets the
 * dialog, so a second call throws IllegalStateException.
 */
package com.fenrovex.xxzc.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrovex.rental.R;

public class CouponDialog_ViewBinding implements Unbinder {
  private CouponDialog target;

  @UiThread
  public CouponDialog_ViewBinding(CouponDialog target) {
    // Lookups run in the decor view, which holds the layout only after setContentView;
    // CouponDialog binds right after it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponDialog_ViewBinding(CouponDialog target, View source) {
    this.target = target;

    target.mIvCouponBg1 = Utils.findRequiredViewAsType(source, R.id.iv_coupon_bg_1, "field 'mIvCouponBg1'", ImageView.class);
    target.mIvCouponTextImg = Utils.findRequiredViewAsType(source, R.id.iv_coupon_text_img, "field 'mIvCouponTextImg'", ImageView.class);
    target.mIvCouponBg2 = Utils.findRequiredViewAsType(source, R.id.iv_coupon_bg_2, "field 'mIvCouponBg2'", ImageView.class);
    target.mIvCouponBg3 = Utils.findRequiredViewAsType(source, R.id.iv_coupon_bg_3, "field 'mIvCouponBg3'", ImageView.class);
    target.mIvCouponTicketSmall = Utils.findRequiredViewAsType(source, R.id.iv_coupon_ticket_small, "field 'mIvCouponTicketSmall'", ImageView.class);
    target.mTvCouponAmount = Utils.findRequiredViewAsType(source, R.id.tv_coupon_amount, "field 'mTvCouponAmount'", TextView.class);
    target.mTvCouponConditionsOfUse = Utils.findRequiredViewAsType(source, R.id.tv_coupon_conditions_of_use, "field 'mTvCouponConditionsOfUse'", TextView.class);
    target.mTvCouponTitle = Utils.findRequiredViewAsType(source, R.id.tv_coupon_title, "field 'mTvCouponTitle'", TextView.class);
    target.mTvCouponValidDate = Utils.findRequiredViewAsType(source, R.id.tv_coupon_valid_date, "field 'mTvCouponValidDate'", TextView.class);
    target.mTvCouponUseRestrictions = Utils.findRequiredViewAsType(source, R.id.tv_coupon_use_restrictions, "field 'mTvCouponUseRestrictions'", TextView.class);
    target.mTvCheckCoupons = Utils.findRequiredViewAsType(source, R.id.tv_check_coupons, "field 'mTvCheckCoupons'", TextView.class);
    // The close icon is looked up even when initViews later hides it, so the layout must always
    // contain it.
    target.mIvCloseDialog = Utils.findRequiredViewAsType(source, R.id.iv_close_dialog, "field 'mIvCloseDialog'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponDialog target = this.target;
    // A cleared target marks an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the dialog's references to its views; reading a field afterwards gives null.
    target.mIvCouponBg1 = null;
    target.mIvCouponTextImg = null;
    target.mIvCouponBg2 = null;
    target.mIvCouponBg3 = null;
    target.mIvCouponTicketSmall = null;
    target.mTvCouponAmount = null;
    target.mTvCouponConditionsOfUse = null;
    target.mTvCouponTitle = null;
    target.mTvCouponValidDate = null;
    target.mTvCouponUseRestrictions = null;
    target.mTvCheckCoupons = null;
    target.mIvCloseDialog = null;
  }
}
