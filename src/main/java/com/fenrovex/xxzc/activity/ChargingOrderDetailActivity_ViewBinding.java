/*
 * Binds each annotated view of ChargingOrderDetailActivity by id onto its field and routes taps on
 * the finish-charging view to the activity's onClick. Clicks go through a debouncing listener.
 * unbind clears every field and the listener and can run only once.
 */
package com.fenrovex.xxzc.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.fenrovex.rental.R;

public class ChargingOrderDetailActivity_ViewBinding implements Unbinder {
    private ChargingOrderDetailActivity target;
    /**
     * Kept so unbind can detach the click listener from the same view.
     */
    private View viewFinishCharging;

    @UiThread
    public ChargingOrderDetailActivity_ViewBinding(ChargingOrderDetailActivity target) {
        // With no root given, lookups search the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChargingOrderDetailActivity_ViewBinding(final ChargingOrderDetailActivity target, View source) {
        this.target = target;

        // Each required lookup throws an exception naming the field if the id is missing or the
        // view has another type.
        target.mCurrentType = Utils.findRequiredViewAsType(source, R.id.current_type, "field 'mCurrentType'", TextView.class);
        target.mServicePower = Utils.findRequiredViewAsType(source, R.id.service_power, "field 'mServicePower'", TextView.class);
        target.mServiceCost = Utils.findRequiredViewAsType(source, R.id.service_cost, "field 'mServiceCost'", TextView.class);
        target.mElectricityMoney = Utils.findRequiredViewAsType(source, R.id.charging_cost, "field 'mElectricityMoney'", TextView.class);
        target.mTotalPower = Utils.findRequiredViewAsType(source, R.id.total_power, "field 'mTotalPower'", TextView.class);
        target.mChargingStationName = Utils.findRequiredViewAsType(source, R.id.charging_station_name, "field 'mChargingStationName'", TextView.class);
        target.mChargingNum = Utils.findRequiredViewAsType(source, R.id.charging_num, "field 'mChargingNum'", TextView.class);
        // Fetched first as a plain View so the same instance serves both the typed field and the
        // click listener.
        View view = Utils.findRequiredView(source, R.id.finish_charging, "field 'mFinishOrder' and method 'onClick'");
        target.mFinishOrder = Utils.castView(view, R.id.finish_charging, "field 'mFinishOrder'", TextView.class);
        viewFinishCharging = view;
        // DebouncingOnClickListener suppresses rapid repeated taps, so one tap sends one stop
        // request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", RelativeLayout.class);
        target.mChargingTime = Utils.findRequiredViewAsType(source, R.id.charging_time, "field 'mChargingTime'", TextView.class);
        target.mChargingAnimation = Utils.findRequiredViewAsType(source, R.id.charging_animation, "field 'mChargingAnimation'", LottieAnimationView.class);
        target.mPowerNumber = Utils.findRequiredViewAsType(source, R.id.power, "field 'mPowerNumber'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChargingOrderDetailActivity target = this.target;
        // A second unbind throws, because target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCurrentType = null;
        target.mServicePower = null;
        target.mServiceCost = null;
        target.mElectricityMoney = null;
        target.mTotalPower = null;
        target.mChargingStationName = null;
        target.mChargingNum = null;
        target.mFinishOrder = null;
        target.mContainer = null;
        target.mChargingTime = null;
        target.mChargingAnimation = null;
        target.mPowerNumber = null;

        // Removing the listener drops its reference to the activity held by the view.
        viewFinishCharging.setOnClickListener(null);
        viewFinishCharging = null;

    }
}
