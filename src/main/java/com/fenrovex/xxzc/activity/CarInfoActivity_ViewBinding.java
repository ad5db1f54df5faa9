/*
 * Connects CarInfoActivity's annotated view fields and click handler to the views in its layout.
 * Construction looks up each view by id and writes it into the activity, then attaches click
 * listeners to the three clickable rows; unbind reverses both so the views no longer point back at
 * the activity.
 */
package com.fenrovex.xxzc.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrovex.xxzc.R;

public class CarInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null by unbind, which marks the binding as cleared.
   */
  private CarInfoActivity target;

  /**
   * The three row views are kept so unbind can detach their listeners.
   */
  private View rentalModeView;

  private View chargeStandardView;

  private View associateGroupView;

  @UiThread
  public CarInfoActivity_ViewBinding(CarInfoActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarInfoActivity_ViewBinding(final CarInfoActivity target, View source) {
    this.target = target;

    // The required lookups throw if a view id is missing or the view has the wrong type, so layout
    // and fields must stay in step.
    target.mTvPlateNum = Utils.findRequiredViewAsType(source, R.id.tv_plate_num, "field 'mTvPlateNum'", TextView.class);
    target.mTvCarModel = Utils.findRequiredViewAsType(source, R.id.tv_car_model, "field 'mTvCarModel'", TextView.class);
    target.mTvCarMachineStatus = Utils.findRequiredViewAsType(source, R.id.tv_car_machine_status, "field 'mTvCarMachineStatus'", TextView.class);
    target.mTvBatteryPct = Utils.findRequiredViewAsType(source, R.id.tv_battery_pct, "field 'mTvBatteryPct'", TextView.class);
    target.mTvRechargeMileage = Utils.findRequiredViewAsType(source, R.id.tv_recharge_mileage, "field 'mTvRechargeMileage'", TextView.class);
    target.mTvRentalMode = Utils.findRequiredViewAsType(source, R.id.tv_rental_mode, "field 'mTvRentalMode'", TextView.class);
    target.mTvGroupAssociated = Utils.findRequiredViewAsType(source, R.id.tv_group_associated, "field 'mTvGroupAssociated'", TextView.class);
    target.mTvRentStatus = Utils.findRequiredViewAsType(source, R.id.tv_rent_status, "field 'mTvRentStatus'", TextView.class);
    target.mTvCarLocation = Utils.findRequiredViewAsType(source, R.id.tv_car_location, "field 'mTvCarLocation'", TextView.class);
    rentalModeView = Utils.findRequiredView(source, R.id.rl_rental_mode, "method 'onClick'");
    // All three rows route to the same onClick, which tells them apart by view id; the debouncing
    // listener suppresses rapid repeat clicks.
    rentalModeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    chargeStandardView = Utils.findRequiredView(source, R.id.rl_charge_standard, "method 'onClick'");
    chargeStandardView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    associateGroupView = Utils.findRequiredView(source, R.id.rl_associate_with_group, "method 'onClick'");
    associateGroupView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CarInfoActivity target = this.target;
    // A second unbind call fails rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvPlateNum = null;
    target.mTvCarModel = null;
    target.mTvCarMachineStatus = null;
    target.mTvBatteryPct = null;
    target.mTvRechargeMileage = null;
    target.mTvRentalMode = null;
    target.mTvGroupAssociated = null;
    target.mTvRentStatus = null;
    target.mTvCarLocation = null;

    // Removing the listeners drops the views' references to the activity.
    rentalModeView.setOnClickListener(null);
    rentalModeView = null;
    chargeStandardView.setOnClickListener(null);
    chargeStandardView = null;
    associateGroupView.setOnClickListener(null);
    associateGroupView = null;
  }
}
