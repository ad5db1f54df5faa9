/*
 * Connects the car-row view holder's thirteen view fields to views in an inflated row, and
 * releases them later. The constructor looks up each view by resource id inside the given source
 * view and checks its class. unbind sets the same fields back to null. The binder keeps its target
 * until unbind, and unbind may succeed only once.
 */
package com.fenrovex.xxzc.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrovex.xxzc.R;

public class AllOutletsListAdapter$ContentHolder_ViewBinding implements Unbinder {
    /**
     * Stays set from construction until the first unbind call, and unbind uses it as the flag for
     * whether the bindings were already cleared.
     */
    private AllOutletsListAdapter.ContentHolder target;

    @UiThread
    public AllOutletsListAdapter$ContentHolder_ViewBinding(AllOutletsListAdapter.ContentHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the quoted field when the id is
        // missing from source or the view is not of the given class. A row layout that lacks any
        // of these ids therefore cannot produce a holder.
        target.ivCarImage = Utils.findRequiredViewAsType(source, R.id.iv_car_pic, "field 'ivCarImage'", ImageView.class);
        target.tvCarModel = Utils.findRequiredViewAsType(source, R.id.tv_car_model, "field 'tvCarModel'", TextView.class);
        target.tvCarTemplate = Utils.findRequiredViewAsType(source, R.id.tv_car_plate, "field 'tvCarTemplate'", TextView.class);
        target.ivCarBatteryImg = Utils.findRequiredViewAsType(source, R.id.iv_car_battery_icon, "field 'ivCarBatteryImg'", ImageView.class);
        target.tvCarBatteryPercent = Utils.findRequiredViewAsType(source, R.id.tv_car_battery_percent, "field 'tvCarBatteryPercent'", TextView.class);
        target.tvCarRechargeMileage = Utils.findRequiredViewAsType(source, R.id.tv_recharge_mileage, "field 'tvCarRechargeMileage'", TextView.class);
        target.tvChargeStandard = Utils.findRequiredViewAsType(source, R.id.tv_charge_standard, "field 'tvChargeStandard'", TextView.class);
        // llReturnOutlets is looked up as a TextView, matching its declared type in the holder, so
        // the view with this id must be a TextView or a subclass of it.
        target.llReturnOutlets = Utils.findRequiredViewAsType(source, R.id.ll_return_outlets, "field 'llReturnOutlets'", TextView.class);
        target.tvUseCar = Utils.findRequiredViewAsType(source, R.id.tv_use_car, "field 'tvUseCar'", TextView.class);
        target.tvUseCarApply = Utils.findRequiredViewAsType(source, R.id.tv_use_car_apply, "field 'tvUseCarApply'", TextView.class);
        target.ivIsCharging = Utils.findRequiredViewAsType(source, R.id.iv_is_charging, "field 'ivIsCharging'", ImageView.class);
        target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tvCarType'", TextView.class);
        target.tvRedBagDesc = Utils.findRequiredViewAsType(source, R.id.tv_red_bag_desc, "field 'tvRedBagDesc'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AllOutletsListAdapter.ContentHolder target = this.target;
        // A second call throws here before any field is touched, because the first call already
        // cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the binder's reference first lets the holder be released even if this binder
        // object stays alive.
        this.target = null;

        target.ivCarImage = null;
        target.tvCarModel = null;
        target.tvCarTemplate = null;
        target.ivCarBatteryImg = null;
        target.tvCarBatteryPercent = null;
        target.tvCarRechargeMileage = null;
        target.tvChargeStandard = null;
        target.llReturnOutlets = null;
        target.tvUseCar = null;
        target.tvUseCarApply = null;
        target.ivIsCharging = null;
        target.tvCarType = null;
        target.tvRedBagDesc = null;
    }
}
