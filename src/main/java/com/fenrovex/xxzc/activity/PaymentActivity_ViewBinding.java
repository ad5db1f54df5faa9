/*
 * Connects the payment screen's view fields to views found by id under a root view, and later
 * releases them. The one-argument constructor uses the activity window's decor view as that root
 * and hands off to the two-argument constructor. That constructor fills the activity's fields in
 * place. unbind then takes back the stored activity reference before clearing those fields, so
 * each binding is constructed once and unbound once.
 */
package com.fenrovex.xxzc.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrovex.rental.R;

/**
 * Binds every view field of PaymentActivity on construction and nulls the same fields in
 * unbind. Each bound field appears once in the constructor and once in unbind.
 */
public class PaymentActivity_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can reach the same activity. It is null after unbind, which is how a
   * repeated unbind is detected.
   */
  private PaymentActivity target;

  @UiThread
  public PaymentActivity_ViewBinding(PaymentActivity target) {
    // The decor view is the top of the window's view tree, so ids from the activity's content
    // layout are found beneath it. This requires the content view to be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentActivity_ViewBinding(PaymentActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is absent under source or the
    // view is not of the given class. A layout change that drops or retypes one of these views
    // therefore breaks construction rather than leaving a null field.
    target.mLlPaymentPayPersonal = Utils.findRequiredViewAsType(source, R.id.ll_payment_pay_personal, "field 'mLlPaymentPayPersonal'", LinearLayout.class);
    target.mLlPaymentPayEnterprise = Utils.findRequiredViewAsType(source, R.id.ll_payment_pay_enterprise, "field 'mLlPaymentPayEnterprise'", LinearLayout.class);
    target.mTvPersonalNoChargeDesc = Utils.findRequiredViewAsType(source, R.id.tv_personal_no_charge_desc, "field 'mTvPersonalNoChargeDesc'", TextView.class);
    target.mTvEnterpriseNoChargeDesc = Utils.findRequiredViewAsType(source, R.id.tv_enterprise_no_charge_desc, "field 'mTvEnterpriseNoChargeDesc'", TextView.class);
    target.mIvCarPic = Utils.findRequiredViewAsType(source, R.id.iv_car_pic, "field 'mIvCarPic'", ImageView.class);
    target.mTvCarLicensePlate = Utils.findRequiredViewAsType(source, R.id.tv_car_license_plate, "field 'mTvCarLicensePlate'", TextView.class);
    target.mTvCarBrand = Utils.findRequiredViewAsType(source, R.id.tv_car_brand, "field 'mTvCarBrand'", TextView.class);
    target.mTvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'mTvTotalMoney'", TextView.class);
    target.mLlContainer = Utils.findRequiredViewAsType(source, R.id.ll_payment_detail, "field 'mLlContainer'", LinearLayout.class);
    target.mSvCarOrderInfo = Utils.findRequiredViewAsType(source, R.id.sv_car_order_info, "field 'mSvCarOrderInfo'", ScrollView.class);
    target.mLlCarInfo = Utils.findRequiredViewAsType(source, R.id.ll_car_info, "field 'mLlCarInfo'", LinearLayout.class);
    target.mLlButtonBottom = Utils.findRequiredViewAsType(source, R.id.ll_button_bottom, "field 'mLlButtonBottom'", LinearLayout.class);
    target.mRlCoupons = Utils.findRequiredViewAsType(source, R.id.rl_coupons, "field 'mRlCoupons'", RelativeLayout.class);
    target.mTvCouponsCount = Utils.findRequiredViewAsType(source, R.id.tv_coupons_count, "field 'mTvCouponsCount'", TextView.class);
    target.mPbCouponLoading = Utils.findRequiredViewAsType(source, R.id.pb_coupon_loading, "field 'mPbCouponLoading'", ProgressBar.class);
    target.mTvEnterprisePayButtonName = Utils.findRequiredViewAsType(source, R.id.tv_enterprise_pay_button_name, "field 'mTvEnterprisePayButtonName'", TextView.class);
    target.mTvFreeTip = Utils.findRequiredViewAsType(source, R.id.tv_free_tip, "field 'mTvFreeTip'", TextView.class);
    // This is the only lookup without a type check, because the field is held as a plain View.
    target.mVGapBetween = Utils.findRequiredView(source, R.id.v_gap_between, "field 'mVGapBetween'");
    target.mTvPersonalPay = Utils.findRequiredViewAsType(source, R.id.tv_personal_pay, "field 'mTvPersonalPay'", TextView.class);
    target.mTvAlertPay72 = Utils.findRequiredViewAsType(source, R.id.tv_alert_pay_72, "field 'mTvAlertPay72'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so this object stops referencing the activity; the local copy still reaches it
    // for the field resets below.
    this.target = null;

    // Nulling drops the activity's references to the old layout's views; code that reads these
    // fields after unbind gets null.
    target.mLlPaymentPayPersonal = null;
    target.mLlPaymentPayEnterprise = null;
    target.mTvPersonalNoChargeDesc = null;
    target.mTvEnterpriseNoChargeDesc = null;
    target.mIvCarPic = null;
    target.mTvCarLicensePlate = null;
    target.mTvCarBrand = null;
    target.mTvTotalMoney = null;
    target.mLlContainer = null;
    target.mSvCarOrderInfo = null;
    target.mLlCarInfo = null;
    target.mLlButtonBottom = null;
    target.mRlCoupons = null;
    target.mTvCouponsCount = null;
    target.mPbCouponLoading = null;
    target.mTvEnterprisePayButtonName = null;
    target.mTvFreeTip = null;
    target.mVGapBetween = null;
    target.mTvPersonalPay = null;
    target.mTvAlertPay72 = null;
  }
}
