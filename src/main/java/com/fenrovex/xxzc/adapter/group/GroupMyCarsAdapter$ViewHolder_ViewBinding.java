/*
 * Binds the nineteen child views of a group car row to the matching ViewHolder fields by id and
 * nulls them all on unbind. GroupMyCarsAdapter fills these fields with car details and attaches
 * click handling to the four RelativeLayout sections, so the item layout must hold every id listed
 * here.
 */
package com.fenrovex.xxzc.adapter.group;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrovex.rental.R;

public class GroupMyCarsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; set to null by the first unbind, which is how a repeated unbind is
   * detected.
   */
  private GroupMyCarsAdapter.ViewHolder target;

  @UiThread
  public GroupMyCarsAdapter$ViewHolder_ViewBinding(GroupMyCarsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException naming the field when the id is absent from
    // source or the view has another type, so a mismatch with the layout surfaces as soon as a row
    // is bound.
    target.mIvCarImg = Utils.findRequiredViewAsType(source, R.id.iv_car_img, "field 'mIvCarImg'", ImageView.class);
    target.mIvRentType = Utils.findRequiredViewAsType(source, R.id.iv_rent_type, "field 'mIvRentType'", ImageView.class);
    target.mTvCarModel = Utils.findRequiredViewAsType(source, R.id.tv_car_model, "field 'mTvCarModel'", TextView.class);
    target.mTvCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'mTvCarType'", TextView.class);
    target.mTvPlate = Utils.findRequiredViewAsType(source, R.id.tv_plate, "field 'mTvPlate'", TextView.class);
    target.mTvUseStatus = Utils.findRequiredViewAsType(source, R.id.tv_use_status, "field 'mTvUseStatus'", TextView.class);
    target.mTvNetStatus = Utils.findRequiredViewAsType(source, R.id.tv_net_status, "field 'mTvNetStatus'", TextView.class);
    target.mIvBatterImg = Utils.findRequiredViewAsType(source, R.id.iv_battery_img, "field 'mIvBatterImg'", ImageView.class);
    target.mTvBatteryValue = Utils.findRequiredViewAsType(source, R.id.tv_battery_value, "field 'mTvBatteryValue'", TextView.class);
    target.mTvMileage = Utils.findRequiredViewAsType(source, R.id.tv_mileage, "field 'mTvMileage'", TextView.class);
    target.mTvTimePrice = Utils.findRequiredViewAsType(source, R.id.tv_time_price, "field 'mTvTimePrice'", TextView.class);
    target.mTvElePrice = Utils.findRequiredViewAsType(source, R.id.tv_ele_price, "field 'mTvElePrice'", TextView.class);
    // Field mRlModeConfig is bound to id rl_share_mode_config, the same id the adapter's onClick
    // switches on.
    target.mRlModeConfig = Utils.findRequiredViewAsType(source, R.id.rl_share_mode_config, "field 'mRlModeConfig'", RelativeLayout.class);
    target.mRlCarLocation = Utils.findRequiredViewAsType(source, R.id.rl_car_location, "field 'mRlCarLocation'", RelativeLayout.class);
    target.mRlChargeStandard = Utils.findRequiredViewAsType(source, R.id.rl_charge_standard, "field 'mRlChargeStandard'", RelativeLayout.class);
    target.mTvRenter = Utils.findRequiredViewAsType(source, R.id.tv_renter, "field 'mTvRenter'", TextView.class);
    target.mRlRenter = Utils.findRequiredViewAsType(source, R.id.rl_renter, "field 'mRlRenter'", RelativeLayout.class);
    target.mTvCurrentMode = Utils.findRequiredViewAsType(source, R.id.tv_current_mode, "field 'mTvCurrentMode'", TextView.class);
    target.mTvCurrentGroup = Utils.findRequiredViewAsType(source, R.id.tv_current_group, "field 'mTvCurrentGroup'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The holder is read into a local before the field is cleared so the nulling below still
    // reaches it, and any later unbind throws instead of clearing twice.
    GroupMyCarsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field drops the holder's references to the row views.
    target.mIvCarImg = null;
    target.mIvRentType = null;
    target.mTvCarModel = null;
    target.mTvCarType = null;
    target.mTvPlate = null;
    target.mTvUseStatus = null;
    target.mTvNetStatus = null;
    target.mIvBatterImg = null;
    target.mTvBatteryValue = null;
    target.mTvMileage = null;
    target.mTvTimePrice = null;
    target.mTvElePrice = null;
    target.mRlModeConfig = null;
    target.mRlCarLocation = null;
    target.mRlChargeStandard = null;
    target.mTvRenter = null;
    target.mRlRenter = null;
    target.mTvCurrentMode = null;
    target.mTvCurrentGroup = null;
  }
}
