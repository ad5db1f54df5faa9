/*
 * Binds every view that the long-rent order detail screen reads into fields of
 * LongRentOrderDetailActivity, and later releases them. The constructor looks up each id in a
 * source view and assigns the result straight into the activity's fields. unbind() reverses this
 * by nulling those same fields. The order of calls is fixed: construct once after the layout
 * exists, and call unbind() at most once.
 */
package com.fenrovex.xxzc.activity.longShortRent;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrovex.rental.R;
import com.fenrovex.xxzc.view.FullHeightListView;
import com.fenrovex.xxzc.view.StartAndEndTimePickerView;

public class LongRentOrderDetailActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields this object fills. It is set to null by unbind(), and that null is
     * how a second unbind() is detected.
     */
    private LongRentOrderDetailActivity target;

    @UiThread
    public LongRentOrderDetailActivity_ViewBinding(LongRentOrderDetailActivity target) {
        // Searches the window's decor view, so the activity must already have called
        // setContentView; otherwise none of the ids can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LongRentOrderDetailActivity_ViewBinding(LongRentOrderDetailActivity target, View source) {
        this.target = target;

        // findRequiredView throws IllegalStateException naming the field if the id is missing from
        // the layout, so a layout that drops any of these views fails here rather than later with
        // a NullPointerException.
        target.mContainer = Utils.findRequiredView(source, R.id.container, "field 'mContainer'");
        target.mContentContainer = Utils.findRequiredView(source, R.id.content_container, "field 'mContentContainer'");
        // findRequiredViewAsType also casts to the given class and throws if the view in the
        // layout is of another type. Changing a widget's class in the XML therefore also means
        // changing it both here and in the activity field.
        target.mOrderStatusDesc = Utils.findRequiredViewAsType(source, R.id.order_status_desc, "field 'mOrderStatusDesc'", TextView.class);
        target.mPayMoney = Utils.findRequiredViewAsType(source, R.id.pay_money, "field 'mPayMoney'", TextView.class);
        target.mCancelOrder = Utils.findRequiredViewAsType(source, R.id.cancel_order, "field 'mCancelOrder'", TextView.class);
        target.mGetCarAddress = Utils.findRequiredViewAsType(source, R.id.get_car_address, "field 'mGetCarAddress'", TextView.class);
        target.mCreateTime = Utils.findRequiredViewAsType(source, R.id.create_order_time, "field 'mCreateTime'", TextView.class);
        target.mPayTypeView = Utils.findRequiredViewAsType(source, R.id.pay_type, "field 'mPayTypeView'", TextView.class);
        target.mPayTime = Utils.findRequiredViewAsType(source, R.id.pay_time, "field 'mPayTime'", TextView.class);
        target.mReturnTime = Utils.findRequiredViewAsType(source, R.id.tv_return_time, "field 'mReturnTime'", TextView.class);
        target.mOrderSnView = Utils.findRequiredViewAsType(source, R.id.order_sn, "field 'mOrderSnView'", TextView.class);
        target.mCarType = Utils.findRequiredViewAsType(source, R.id.car_type, "field 'mCarType'", TextView.class);
        target.mCarSize = Utils.findRequiredViewAsType(source, R.id.car_size, "field 'mCarSize'", TextView.class);
        target.mTotalMoney = Utils.findRequiredViewAsType(source, R.id.total_money, "field 'mTotalMoney'", TextView.class);
        target.mOrderStatus = Utils.findRequiredViewAsType(source, R.id.order_status, "field 'mOrderStatus'", TextView.class);
        target.mCarCoverView = Utils.findRequiredViewAsType(source, R.id.car_cover, "field 'mCarCoverView'", ImageView.class);
        target.mCarPlate = Utils.findRequiredViewAsType(source, R.id.car_plate, "field 'mCarPlate'", TextView.class);
        target.mFinishGetCarAddress = Utils.findRequiredViewAsType(source, R.id.finish_getcar_address, "field 'mFinishGetCarAddress'", TextView.class);
        target.mFinishReturnCarAddress = Utils.findRequiredViewAsType(source, R.id.finish_returncar_address, "field 'mFinishReturnCarAddress'", TextView.class);
        target.mFinishReturnCarContainer = Utils.findRequiredView(source, R.id.finish_returncar_container, "field 'mFinishReturnCarContainer'");
        target.mFinishGetCarContainer = Utils.findRequiredView(source, R.id.finish_getcar_container, "field 'mFinishGetCarContainer'");
        target.mWaitGetCarContainer = Utils.findRequiredView(source, R.id.wait_getcar_container, "field 'mWaitGetCarContainer'");
        target.mOrderStatusContainer = Utils.findRequiredView(source, R.id.order_status_container, "field 'mOrderStatusContainer'");
        target.mOrderControllerContainer = Utils.findRequiredView(source, R.id.order_controller_container, "field 'mOrderControllerContainer'");
        // These two ids must resolve to the project's custom view classes, not plain framework
        // widgets, or the typed lookup throws.
        target.mTimePicker = Utils.findRequiredViewAsType(source, R.id.time_picker, "field 'mTimePicker'", StartAndEndTimePickerView.class);
        target.mCostListView = Utils.findRequiredViewAsType(source, R.id.cost_listView, "field 'mCostListView'", FullHeightListView.class);
        target.mParkingBillContainer = Utils.findRequiredView(source, R.id.parking_bill_container, "field 'mParkingBillContainer'");
        target.mParkingTips = Utils.findRequiredViewAsType(source, R.id.parking_tips, "field 'mParkingTips'", TextView.class);
        target.mParkingBill = Utils.findRequiredViewAsType(source, R.id.parking_bill, "field 'mParkingBill'", TextView.class);
        target.mLlCarCondition = Utils.findRequiredViewAsType(source, R.id.ll_car_condition, "field 'mLlCarCondition'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LongRentOrderDetailActivity target = this.target;
        // Guards against unbinding twice. The activity fields are already null at that point, and
        // a repeat call signals a lifecycle mistake.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields are, so this binding no longer keeps the
        // activity reachable.
        this.target = null;

        // Every field the constructor assigned is nulled here. A field added to the constructor
        // needs a matching line in this list.
        target.mContainer = null;
        target.mContentContainer = null;
        target.mOrderStatusDesc = null;
        target.mPayMoney = null;
        target.mCancelOrder = null;
        target.mGetCarAddress = null;
        target.mCreateTime = null;
        target.mPayTypeView = null;
        target.mPayTime = null;
        target.mReturnTime = null;
        target.mOrderSnView = null;
        target.mCarType = null;
        target.mCarSize = null;
        target.mTotalMoney = null;
        target.mOrderStatus = null;
        target.mCarCoverView = null;
        target.mCarPlate = null;
        target.mFinishGetCarAddress = null;
        target.mFinishReturnCarAddress = null;
        target.mFinishReturnCarContainer = null;
        target.mFinishGetCarContainer = null;
        target.mWaitGetCarContainer = null;
        target.mOrderStatusContainer = null;
        target.mOrderControllerContainer = null;
        target.mTimePicker = null;
        target.mCostListView = null;
        target.mParkingBillContainer = null;
        target.mParkingTips = null;
        target.mParkingBill = null;
        target.mLlCarCondition = null;
    }
}
