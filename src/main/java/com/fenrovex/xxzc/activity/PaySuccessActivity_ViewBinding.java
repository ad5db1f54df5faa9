/*
 * Looks up the activity's annotated views under a source view and assigns them to its fields. It
 * attaches a debouncing click listener to the ad, rate, parking-bill, condition-report and
 * back-home views, and each listener forwards to the activity's onClick. Those five views are also
 * kept in fields here so unbind can remove their listeners. unbind then nulls every field and may
 * run only once.
 */
package com.fenrovex.xxzc.activity;

import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrovex.rental.R;

public class PaySuccessActivity_ViewBinding implements Unbinder {
  private PaySuccessActivity target;

  /**
   * back_home has no field in the activity, so this reference is the only way unbind can reach its
   * listener.
   */
  private View backHomeView;

  private View conditionReportView;

  private View adView;

  private View parkingBillView;

  private View rateView;

  @UiThread
  public PaySuccessActivity_ViewBinding(PaySuccessActivity target) {
    // With no source given, the views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaySuccessActivity_ViewBinding(final PaySuccessActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is looked up once, cast into its field, stored here and
    // given a listener.
    View view;
    target.mTvPayResultMsg = Utils.findRequiredViewAsType(source, R.id.tv_pay_result_msg, "field 'mTvPayResultMsg'", TextView.class);
    target.mTvRewardsTitle = Utils.findRequiredViewAsType(source, R.id.tv_rewards_title, "field 'mTvRewardsTitle'", TextView.class);
    target.mGlRewards = Utils.findRequiredViewAsType(source, R.id.gl_rewards, "field 'mGlRewards'", GridLayout.class);
    // findRequiredView throws if the id is absent from the layout, so a missing view fails at bind
    // time rather than on first use.
    view = Utils.findRequiredView(source, R.id.iv_ad, "field 'mIvAd' and method 'onClick'");
    target.mIvAd = Utils.castView(view, R.id.iv_ad, "", ImageView.class);
    adView = view;
    // The debouncing listener drops a rapid repeat click, so one tap does not, for example, fire
    // submitBill twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mLlRewards = Utils.findRequiredViewAsType(source, R.id.ll_rewards, "field 'mLlRewards'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_rate, "field 'mRateUs' and method 'onClick'");
    target.mRateUs = Utils.castView(view, R.id.tv_rate, "field 'mRateUs'", TextView.class);
    rateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.parking_bill, "field 'mParkingBill' and method 'onClick'");
    target.mParkingBill = Utils.castView(view, R.id.parking_bill, "field 'mParkingBill'", TextView.class);
    parkingBillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mParkingBillTips = Utils.findRequiredViewAsType(source, R.id.parking_bill_tips, "field 'mParkingBillTips'", TextView.class);
    target.mConditionFlag = Utils.findRequiredViewAsType(source, R.id.condition_flag, "field 'mConditionFlag'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_car_condition_report, "field 'mConditionReport' and method 'onClick'");
    target.mConditionReport = Utils.castView(view, R.id.tv_car_condition_report, "field 'mConditionReport'", TextView.class);
    conditionReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Bound only for the click method, so the lookup reports only "method 'onClick'".
    view = Utils.findRequiredView(source, R.id.back_home, "method 'onClick'");
    backHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PaySuccessActivity target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvPayResultMsg = null;
    target.mTvRewardsTitle = null;
    target.mGlRewards = null;
    target.mIvAd = null;
    target.mLlRewards = null;
    target.mRateUs = null;
    target.mParkingBill = null;
    target.mParkingBillTips = null;
    target.mConditionFlag = null;
    target.mConditionReport = null;

    // Each listener is cleared before its reference is dropped. Otherwise the views would keep
    // holding the activity through the listener.
    adView.setOnClickListener(null);
    adView = null;
    rateView.setOnClickListener(null);
    rateView = null;
    parkingBillView.setOnClickListener(null);
    parkingBillView = null;
    conditionReportView.setOnClickListener(null);
    conditionReportView = null;
    backHomeView.setOnClickListener(null);
    backHomeView = null;
  }
}
