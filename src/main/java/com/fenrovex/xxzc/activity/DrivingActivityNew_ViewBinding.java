/*
 * Binds DrivingActivityNew's view fields and click handling to a view hierarchy using ButterKnife
 * helpers. The constructor looks up each required id under the source view and assigns typed
 * fields on the activity. For thirteen clickable ids it also installs a debouncing listener that
 * forwards to target.onClick, and keeps each of those views in a private field. unbind reverses
 * this: it nulls the activity fields, detaches every listener and drops the kept views. It may be
 * called only once per binding.
 */
package com.fenrovex.xxzc.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrovex.xxzc.R;

public class DrivingActivityNew_ViewBinding implements Unbinder {
    /**
     * The activity that receives the bindings. It is null after unbind, which is how a second
     * unbind call is detected.
     */
    private DrivingActivityNew target;

    /**
     * Each view that got a click listener is held here so unbind can detach it. This includes ids
     * such as the nav find car one, which have no field on the activity.
     */
    private View returnOutletTagView;
    private View clickRefreshView;
    private View shareFineTipView;
    private View navFindCarView;
    private View contactCustomerServiceView;
    private View logoView;
    private View igniteView;
    private View tempParkView;
    private View whistleView;
    private View returnCarView;
    private View lockView;
    private View unlockView;
    private View chargingPilesView;

    @UiThread
    public DrivingActivityNew_ViewBinding(DrivingActivityNew target) {
        // Binds against the window's decor view, so the activity's content view must already be
        // set, or the required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DrivingActivityNew_ViewBinding(final DrivingActivityNew target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view has a different type. The
        // quoted string names the field in that error message.
        target.mTvPickUpOutlet = Utils.findRequiredViewAsType(source, R.id.tv_pick_up_outlet, "field 'mTvPickUpOutlet'", TextView.class);
        target.mTvDrivingCarPlate = Utils.findRequiredViewAsType(source, R.id.tv_driving_car_plate, "field 'mTvDrivingCarPlate'", TextView.class);
        target.mTvTotalCost = Utils.findRequiredViewAsType(source, R.id.tv_total_cost, "field 'mTvTotalCost'", TextView.class);
        target.mTvMileageRemain = Utils.findRequiredViewAsType(source, R.id.tv_mileage_remain, "field 'mTvMileageRemain'", TextView.class);
        target.mTvBatteryRemain = Utils.findRequiredViewAsType(source, R.id.tv_battery_remain, "field 'mTvBatteryRemain'", TextView.class);
        // For ids that are both a field and a click target, the view is found once as a plain
        // View. It is then cast for the field and reused for the listener.
        view = Utils.findRequiredView(source, R.id.tv_return_outlet_tag, "field 'mTvReturnOutletTag' and method 'onClick'");
        target.mTvReturnOutletTag = Utils.castView(view, R.id.tv_return_outlet_tag, "field 'mTvReturnOutletTag'", TextView.class);
        returnOutletTagView = view;
        // DebouncingOnClickListener filters rapid repeated clicks before calling doClick. Every
        // listener here forwards to the same target.onClick, which must tell the views apart by
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mLlDrivingInfo = Utils.findRequiredViewAsType(source, R.id.ll_driving_info, "field 'mLlDrivingInfo'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_click_refresh, "field 'mLlClickRefresh' and method 'onClick'");
        target.mLlClickRefresh = Utils.castView(view, R.id.ll_click_refresh, "field 'mLlClickRefresh'", LinearLayout.class);
        clickRefreshView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The toggle is bound only as a field, and no listener is attached to it here.
        target.mSwitchButton = Utils.findRequiredViewAsType(source, R.id.switch_button, "field 'mSwitchButton'", ToggleButton.class);
        view = Utils.findRequiredView(source, R.id.share_fine_tip, "field 'mShareFineContainer' and method 'onClick'");
        // This view is assigned without a cast, so the field receives whatever View type the
        // layout declares under share_fine_tip.
        target.mShareFineContainer = view;
        shareFineTipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mFineTips = Utils.findRequiredViewAsType(source, R.id.fine_tips, "field 'mFineTips'", TextView.class);
        // This id is bound for clicks only: the description mentions just the method, and no
        // activity field is set.
        view = Utils.findRequiredView(source, R.id.ll_driving_nav_find_car, "method 'onClick'");
        navFindCarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_driving_contact_customer_service, "method 'onClick'");
        contactCustomerServiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_logo, "method 'onClick'");
        logoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_driving_ignite, "method 'onClick'");
        igniteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_driving_temp_park, "method 'onClick'");
        tempParkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_driving_whistle, "method 'onClick'");
        whistleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_driving_return_car, "method 'onClick'");
        returnCarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_driving_lock, "method 'onClick'");
        lockView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_driving_unlock, "method 'onClick'");
        unlockView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_driving_charging_piles, "method 'onClick'");
        chargingPilesView = view;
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
        // The local copy lets the activity fields be cleared through it after this.target has been
        // nulled.
        DrivingActivityNew target = this.target;
        // A second call finds target already null and throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Marking the binding as cleared before the field resets means a repeat call is rejected
        // even if something below fails.
        this.target = null;

        target.mTvPickUpOutlet = null;
        target.mTvDrivingCarPlate = null;
        target.mTvTotalCost = null;
        target.mTvMileageRemain = null;
        target.mTvBatteryRemain = null;
        target.mTvReturnOutletTag = null;
        target.mLlDrivingInfo = null;
        target.mLlClickRefresh = null;
        target.mSwitchButton = null;
        target.mShareFineContainer = null;
        target.mFineTips = null;

        // Detaching the listeners drops the anonymous handlers, each of which captures the
        // activity. The views then no longer keep the activity reachable through them.
        returnOutletTagView.setOnClickListener(null);
        returnOutletTagView = null;
        clickRefreshView.setOnClickListener(null);
        clickRefreshView = null;
        shareFineTipView.setOnClickListener(null);
        shareFineTipView = null;
        navFindCarView.setOnClickListener(null);
        navFindCarView = null;
        contactCustomerServiceView.setOnClickListener(null);
        contactCustomerServiceView = null;
        logoView.setOnClickListener(null);
        logoView = null;
        igniteView.setOnClickListener(null);
        igniteView = null;
        tempParkView.setOnClickListener(null);
        tempParkView = null;
        whistleView.setOnClickListener(null);
        whistleView = null;
        returnCarView.setOnClickListener(null);
        returnCarView = null;
        lockView.setOnClickListener(null);
        lockView = null;
        unlockView.setOnClickListener(null);
        unlockView = null;
        chargingPilesView.setOnClickListener(null);
        chargingPilesView = null;
    }
}
