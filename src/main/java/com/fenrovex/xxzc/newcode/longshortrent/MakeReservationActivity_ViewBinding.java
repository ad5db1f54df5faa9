/*
 * ButterKnife binding for MakeReservationActivity. It assigns the activity's view fields by id and
 * attaches debounced click listeners to three views, each of which calls the activity's onClick.
 * Those three views are kept in fields so that unbind() can remove their listeners. unbind() also
 * sets every bound field to null, and it can run only once.
 */
package com.fenrovex.xxzc.newcode.longshortrent;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrovex.rental.R;

import org.hangar.xxzc.view.ExpandableTextView;

public class MakeReservationActivity_ViewBinding implements Unbinder {
  private MakeReservationActivity target;

  /**
   * These hold the three clickable views only so unbind() can detach their listeners.
   */
  private View costQuestionView;
  private View confirmOrderView;
  private View contractView;

  @UiThread
  public MakeReservationActivity_ViewBinding(MakeReservationActivity target) {
    // With no source given, the search starts at the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MakeReservationActivity_ViewBinding(final MakeReservationActivity target, View source) {
    this.target = target;

    View view;
    target.mIvCar = Utils.findRequiredViewAsType(source, R.id.iv_car, "field 'mIvCar'", ImageView.class);
    target.mTvCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'mTvCarType'", TextView.class);
    target.mTvCarModel = Utils.findRequiredViewAsType(source, R.id.tv_car_model, "field 'mTvCarModel'", TextView.class);
    target.mTvCarEngine = Utils.findRequiredViewAsType(source, R.id.tv_car_engine, "field 'mTvCarEngine'", TextView.class);
    target.mTvCarMileage = Utils.findRequiredViewAsType(source, R.id.tv_car_mileage, "field 'mTvCarMileage'", TextView.class);
    target.mTvDailyPrice = Utils.findRequiredViewAsType(source, R.id.tv_daily_price, "field 'mTvDailyPrice'", TextView.class);
    target.mTvMonthlyPrice = Utils.findRequiredViewAsType(source, R.id.tv_monthly_price, "field 'mTvMonthlyPrice'", TextView.class);
    // The two tab items are looked up as optional, so the fields are null when no view with that
    // id exists, instead of an exception being thrown.
    target.mTabDaily = Utils.findOptionalViewAsType(source, R.id.tab_daily, "field 'mTabDaily'", TabItem.class);
    target.mTabMonthly = Utils.findOptionalViewAsType(source, R.id.tab_monthly, "field 'mTabMonthly'", TabItem.class);
    target.mTabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabs'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_time_picker_trigger, "field 'mViewPager'", ViewPager.class);
    target.mEtvUseCarAlert = Utils.findRequiredViewAsType(source, R.id.etv_use_car_alert, "field 'mEtvUseCarAlert'", ExpandableTextView.class);
    target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTvTips'", TextView.class);
    target.mTvTotalCost = Utils.findRequiredViewAsType(source, R.id.tv_left_value, "field 'mTvTotalCost'", TextView.class);
    target.mTvCostTitle = Utils.findRequiredViewAsType(source, R.id.tv_cost_title, "field 'mTvCostTitle'", TextView.class);
    // The description names both the field and the method, for the error message shown when the
    // view is missing.
    view = Utils.findRequiredView(source, R.id.iv_cost_question, "field 'mIbCostQuestion' and method 'onClick'");
    target.mIbCostQuestion = Utils.castView(view, R.id.iv_cost_question, "field 'mIbCostQuestion'", ImageView.class);
    costQuestionView = view;
    // A debounced listener drops a click that comes before the previous click's reset has run, so
    // a double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three listeners call the same target.onClick and pass in the clicked view.
        target.onClick(v);
      }
    });
    target.mLlContractArea = Utils.findRequiredViewAsType(source, R.id.ll_contract_area, "field 'mLlContractArea'", LinearLayout.class);
    target.mTvTipsTitle = Utils.findRequiredViewAsType(source, R.id.tv_tips_title, "field 'mTvTipsTitle'", TextView.class);
    // This view is bound only for its click handler and has no field in the activity.
    view = Utils.findRequiredView(source, R.id.tv_confirm_order, "method 'onClick'");
    confirmOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_contract, "method 'onClick'");
    contractView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MakeReservationActivity target = this.target;
    // Unbinding works only once: target is cleared next, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvCar = null;
    target.mTvCarType = null;
    target.mTvCarModel = null;
    target.mTvCarEngine = null;
    target.mTvCarMileage = null;
    target.mTvDailyPrice = null;
    target.mTvMonthlyPrice = null;
    target.mTabDaily = null;
    target.mTabMonthly = null;
    target.mTabs = null;
    target.mViewPager = null;
    target.mEtvUseCarAlert = null;
    target.mTvTips = null;
    target.mTvTotalCost = null;
    target.mTvCostTitle = null;
    target.mIbCostQuestion = null;
    target.mLlContractArea = null;
    target.mTvTipsTitle = null;

    // The listeners capture target, so removing them from the views drops those references to the
    // activity.
    costQuestionView.setOnClickListener(null);
    costQuestionView = null;
    confirmOrderView.setOnClickListener(null);
    confirmOrderView = null;
    contractView.setOnClickListener(null);
    contractView = null;
  }
}
