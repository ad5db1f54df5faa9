/*
 * Wires a CarViewHolder to its inflated item layout. The constructor looks up each required child
 * by id and casts it into the holder's fields. It also gives seven of those views a debouncing
 * click listener that passes the clicked view to the holder's onViewClicked. It keeps references
 * to those seven views so that unbind can later detach their listeners and null every holder
 * field. The constructor must run on the UI thread with a layout that holds every id, and unbind
 * may be called only once.
 */
package com.fenrovex.xxzc.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrovex.xxzc.R;

public class CarViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and a null value marks the binding as already cleared.
   */
  private CarViewHolder target;

  /**
   * Kept only so unbind can remove the listener from this view; the six fields below do the same
   * for their views.
   */
  private View redBagDescView;

  private View chargeStandardView;

  private View useCarApplyView;

  private View useCarView;

  private View returnOutletsView;

  private View groupInfoView;

  private View joinNowView;

  @UiThread
  public CarViewHolder_ViewBinding(final CarViewHolder target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the quoted field when the id is absent from
    // source, so a layout missing any id fails here instead of leaving a null field.
    target.mIvCarPic = Utils.findRequiredViewAsType(source, R.id.iv_car_pic, "field 'mIvCarPic'", ImageView.class);
    target.mTvCarModel = Utils.findRequiredViewAsType(source, R.id.tv_car_model, "field 'mTvCarModel'", TextView.class);
    target.mTvCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'mTvCarType'", TextView.class);
    target.mTvCarPlate = Utils.findRequiredViewAsType(source, R.id.tv_car_plate, "field 'mTvCarPlate'", TextView.class);
    target.mIvCarBatteryIcon = Utils.findRequiredViewAsType(source, R.id.iv_car_battery_icon, "field 'mIvCarBatteryIcon'", ImageView.class);
    target.mIvIsCharging = Utils.findRequiredViewAsType(source, R.id.iv_is_charging, "field 'mIvIsCharging'", ImageView.class);
    target.mTvCarBatteryPercent = Utils.findRequiredViewAsType(source, R.id.tv_car_battery_percent, "field 'mTvCarBatteryPercent'", TextView.class);
    target.mLlBattery = Utils.findRequiredViewAsType(source, R.id.ll_battery, "field 'mLlBattery'", LinearLayout.class);
    target.mTvRechargeMileage = Utils.findRequiredViewAsType(source, R.id.tv_recharge_mileage, "field 'mTvRechargeMileage'", TextView.class);
    // The view is fetched untyped first because it has two roles: castView checks its type for the
    // field, and the same instance then gets the click listener.
    view = Utils.findRequiredView(source, R.id.tv_red_bag_desc, "field 'mTvRedBagDesc' and method 'onViewClicked'");
    target.mTvRedBagDesc = Utils.castView(view, R.id.tv_red_bag_desc, "field 'mTvRedBagDesc'", TextView.class);
    redBagDescView = view;
    // Every listener calls the same onViewClicked with the clicked view, so the holder must tell
    // the sources apart by that view. The debouncing base class drops further clicks until it
    // re-enables itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_charge_standard, "field 'mTvChargeStandard' and method 'onViewClicked'");
    target.mTvChargeStandard = Utils.castView(view, R.id.tv_charge_standard, "field 'mTvChargeStandard'", TextView.class);
    chargeStandardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_use_car_apply, "field 'mTvUseCarApply' and method 'onViewClicked'");
    target.mTvUseCarApply = Utils.castView(view, R.id.tv_use_car_apply, "field 'mTvUseCarApply'", TextView.class);
    useCarApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_use_car, "field 'mTvUseCar' and method 'onViewClicked'");
    target.mTvUseCar = Utils.castView(view, R.id.tv_use_car, "field 'mTvUseCar'", TextView.class);
    useCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_return_outlets, "field 'mLlReturnOutlets' and method 'onViewClicked'");
    target.mLlReturnOutlets = Utils.castView(view, R.id.ll_return_outlets, "field 'mLlReturnOutlets'", TextView.class);
    returnOutletsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvCarGroupName = Utils.findRequiredViewAsType(source, R.id.tv_car_group_name, "field 'mTvCarGroupName'", TextView.class);
    target.mTvAvailableTimePeriod = Utils.findRequiredViewAsType(source, R.id.tv_available_time_period, "field 'mTvAvailableTimePeriod'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_group_info, "field 'mLlGroupInfo' and method 'onViewClicked'");
    target.mLlGroupInfo = Utils.castView(view, R.id.ll_group_info, "field 'mLlGroupInfo'", LinearLayout.class);
    groupInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvCarUseStatus = Utils.findRequiredViewAsType(source, R.id.tv_car_use_status, "field 'mTvCarUseStatus'", TextView.class);
    target.mTvRechargeMileage2 = Utils.findRequiredViewAsType(source, R.id.tv_recharge_mileage_2, "field 'mTvRechargeMileage2'", TextView.class);
    target.mLlGroupJoinDesc = Utils.findRequiredViewAsType(source, R.id.ll_group_join_desc, "field 'mLlGroupJoinDesc'", LinearLayout.class);
    target.mTvBottomGroupTips = Utils.findRequiredViewAsType(source, R.id.tv_bottom_group_tips, "field 'mTvBottomGroupTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_join_now, "field 'mTvJoinNow' and method 'onViewClicked'");
    target.mTvJoinNow = Utils.castView(view, R.id.tv_join_now, "field 'mTvJoinNow'", TextView.class);
    joinNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Unlike the other fields this one is stored as a plain View, so no cast is made.
    target.mVLineUnderGroupInfo = Utils.findRequiredView(source, R.id.line_under_group_info, "field 'mVLineUnderGroupInfo'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local before clearing the field lets the rest of the method null the
    // holder's fields while the binding already counts as cleared; a second call throws.
    CarViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the holder fields lets the views be collected even if the holder outlives its
    // layout.
    target.mIvCarPic = null;
    target.mTvCarModel = null;
    target.mTvCarType = null;
    target.mTvCarPlate = null;
    target.mIvCarBatteryIcon = null;
    target.mIvIsCharging = null;
    target.mTvCarBatteryPercent = null;
    target.mLlBattery = null;
    target.mTvRechargeMileage = null;
    target.mTvRedBagDesc = null;
    target.mTvChargeStandard = null;
    target.mTvUseCarApply = null;
    target.mTvUseCar = null;
    target.mLlReturnOutlets = null;
    target.mTvCarGroupName = null;
    target.mTvAvailableTimePeriod = null;
    target.mLlGroupInfo = null;
    target.mTvCarUseStatus = null;
    target.mTvRechargeMileage2 = null;
    target.mLlGroupJoinDesc = null;
    target.mTvBottomGroupTips = null;
    target.mTvJoinNow = null;
    target.mVLineUnderGroupInfo = null;

    // Each anonymous listener captured target, so removing it breaks the path from the view back
    // to the holder; without this step the view would keep the holder reachable.
    redBagDescView.setOnClickListener(null);
    redBagDescView = null;
    chargeStandardView.setOnClickListener(null);
    chargeStandardView = null;
    useCarApplyView.setOnClickListener(null);
    useCarApplyView = null;
    useCarView.setOnClickListener(null);
    useCarView = null;
    returnOutletsView.setOnClickListener(null);
    returnOutletsView = null;
    groupInfoView.setOnClickListener(null);
    groupInfoView = null;
    joinNowView.setOnClickListener(null);
    joinNowView = null;
  }
}
