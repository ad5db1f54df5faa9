/*
 * Connects CarViewHolderNew's view fields to the views in a row layout and later releases them.
 * The constructor looks up each id under the source view and stores the typed view into the
 * holder. unbind clears every one of those fields and may run only once, because it drops its own
 * target reference before nulling the fields.
 */
package com.fenrovex.xxzc.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrovex.rental.R;

public class CarViewHolderNew_ViewBinding implements Unbinder {
    /**
     * Holds the holder whose fields were filled. A null value means unbind has already run.
     */
    private CarViewHolderNew target;

    /**
     * Every lookup is required: a missing id or a view of the wrong class throws
     * IllegalStateException naming the field. That makes a mismatch between the layout and the
     * holder fail here, when the holder is built, instead of later on first use.
     */
    @UiThread
    public CarViewHolderNew_ViewBinding(CarViewHolderNew target, View source) {
        this.target = target;

        // The quoted field name is used only in the error message when the lookup fails.
        target.mIvRentType = Utils.findRequiredViewAsType(source, R.id.iv_rent_type, "field 'mIvRentType'", ImageView.class);
        target.mIvCarImg = Utils.findRequiredViewAsType(source, R.id.iv_car_img, "field 'mIvCarImg'", ImageView.class);
        target.mTvCarModel = Utils.findRequiredViewAsType(source, R.id.tv_car_model, "field 'mTvCarModel'", TextView.class);
        target.mTvCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'mTvCarType'", TextView.class);
        target.mTvPlate = Utils.findRequiredViewAsType(source, R.id.tv_plate, "field 'mTvPlate'", TextView.class);
        target.mTvUseStatus = Utils.findRequiredViewAsType(source, R.id.tv_use_status, "field 'mTvUseStatus'", TextView.class);
        target.mIvBatteryImg = Utils.findRequiredViewAsType(source, R.id.iv_battery_img, "field 'mIvBatteryImg'", ImageView.class);
        target.mTvBatteryValue = Utils.findRequiredViewAsType(source, R.id.tv_battery_value, "field 'mTvBatteryValue'", TextView.class);
        target.mTvMileage = Utils.findRequiredViewAsType(source, R.id.tv_mileage, "field 'mTvMileage'", TextView.class);
        target.mTvElePrice = Utils.findRequiredViewAsType(source, R.id.tv_ele_price, "field 'mTvElePrice'", TextView.class);
        target.mCarOwner = Utils.findRequiredViewAsType(source, R.id.car_owner, "field 'mCarOwner'", TextView.class);
        target.mTvTimePrice = Utils.findRequiredViewAsType(source, R.id.tv_time_price, "field 'mTvTimePrice'", TextView.class);
        target.mTvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'mTvGroupName'", TextView.class);
        target.mTvShareEndTime = Utils.findRequiredViewAsType(source, R.id.tv_share_end_time, "field 'mTvShareEndTime'", TextView.class);
        target.mTvGroupMsg = Utils.findRequiredViewAsType(source, R.id.tv_group_msg, "field 'mTvGroupMsg'", TextView.class);
        target.mReturnNumber = Utils.findRequiredViewAsType(source, R.id.return_number, "field 'mReturnNumber'", TextView.class);
        target.mTvGroupAction = Utils.findRequiredViewAsType(source, R.id.tv_group_action, "field 'mTvGroupAction'", TextView.class);
        target.mLlShareHeader = Utils.findRequiredViewAsType(source, R.id.ll_share_header, "field 'mLlShareHeader'", RelativeLayout.class);
        target.mLlShareFooter = Utils.findRequiredViewAsType(source, R.id.ll_share_footer, "field 'mLlShareFooter'", LinearLayout.class);
        target.mIvArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'mIvArrow'", ImageView.class);
        target.mLlMainAll = Utils.findRequiredViewAsType(source, R.id.ll_main_all, "field 'mLlMainAll'", LinearLayout.class);
        target.mTvReservationDesc = Utils.findRequiredViewAsType(source, R.id.tv_reservation_desc, "field 'mTvReservationDesc'", TextView.class);
        // The divider is stored as a plain View, so it is looked up without a cast.
        target.mVFooterDivider = Utils.findRequiredView(source, R.id.v_footer_divider, "field 'mVFooterDivider'");
    }

    @Override
    @CallSuper
    public void unbind() {
        CarViewHolderNew target = this.target;
        // A second call finds the target already null and throws, so each binding can be released
        // only once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The reference is cleared before the fields, so the binding no longer holds the holder.
        this.target = null;

        // Nulling the fields drops the holder's references to the row's views; any later use of
        // them throws NullPointerException.
        target.mIvRentType = null;
        target.mIvCarImg = null;
        target.mTvCarModel = null;
        target.mTvCarType = null;
        target.mTvPlate = null;
        target.mTvUseStatus = null;
        target.mIvBatteryImg = null;
        target.mTvBatteryValue = null;
        target.mTvMileage = null;
        target.mTvElePrice = null;
        target.mCarOwner = null;
        target.mTvTimePrice = null;
        target.mTvGroupName = null;
        target.mTvShareEndTime = null;
        target.mTvGroupMsg = null;
        target.mReturnNumber = null;
        target.mTvGroupAction = null;
        target.mLlShareHeader = null;
        target.mLlShareFooter = null;
        target.mIvArrow = null;
        target.mLlMainAll = null;
        target.mTvReservationDesc = null;
        target.mVFooterDivider = null;
    }
}
