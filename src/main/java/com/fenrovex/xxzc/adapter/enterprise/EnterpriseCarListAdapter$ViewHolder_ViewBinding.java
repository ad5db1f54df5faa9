/*
 * Fills the view fields of EnterpriseCarListAdapter.ViewHolder from an inflated row and clears
 * them again. The constructor looks up each id in the source view and assigns it to the holder.
 * unbind nulls the same fields and can succeed only once per binding.
 */
package com.fenrovex.xxzc.adapter.enterprise;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrovex.rental.R;

public class EnterpriseCarListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EnterpriseCarListAdapter.ViewHolder target;

  /**
   * Each lookup requires the id to exist in the source with the given type. Otherwise ButterKnife
   * throws, and the field description string names the field in that error.
   */
  @UiThread
  public EnterpriseCarListAdapter$ViewHolder_ViewBinding(EnterpriseCarListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mIvCarImg = Utils.findRequiredViewAsType(source, R.id.iv_car_img, "field 'mIvCarImg'", ImageView.class);
    target.mTvCarModel = Utils.findRequiredViewAsType(source, R.id.tv_car_model, "field 'mTvCarModel'", TextView.class);
    target.mTvCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'mTvCarType'", TextView.class);
    target.mTvPlate = Utils.findRequiredViewAsType(source, R.id.tv_plate, "field 'mTvPlate'", TextView.class);
    target.mTvUseStatus = Utils.findRequiredViewAsType(source, R.id.tv_use_status, "field 'mTvUseStatus'", TextView.class);
    target.mIvBatterImg = Utils.findRequiredViewAsType(source, R.id.iv_battery_img, "field 'mIvBatterImg'", ImageView.class);
    target.mTvBatteryValue = Utils.findRequiredViewAsType(source, R.id.tv_battery_value, "field 'mTvBatteryValue'", TextView.class);
    target.mTvMileage = Utils.findRequiredViewAsType(source, R.id.tv_mileage, "field 'mTvMileage'", TextView.class);
    target.mTvTimePrice = Utils.findRequiredViewAsType(source, R.id.tv_time_price, "field 'mTvTimePrice'", TextView.class);
    target.mTvElePrice = Utils.findRequiredViewAsType(source, R.id.tv_ele_price, "field 'mTvElePrice'", TextView.class);
    target.mIvArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'mIvArrow'", ImageView.class);
    target.mLlMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'mLlMain'", LinearLayout.class);
    target.mLlShareFooter = Utils.findRequiredViewAsType(source, R.id.ll_share_footer, "field 'mLlShareFooter'", LinearLayout.class);
    target.mTvReservationDesc = Utils.findRequiredViewAsType(source, R.id.tv_reservation_desc, "field 'mTvReservationDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local first, so clearing this.target does not lose the reference
    // needed for nulling the fields.
    EnterpriseCarListAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and fails instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the holder stop keeping the row's views alive.
    target.mIvCarImg = null;
    target.mTvCarModel = null;
    target.mTvCarType = null;
    target.mTvPlate = null;
    target.mTvUseStatus = null;
    target.mIvBatterImg = null;
    target.mTvBatteryValue = null;
    target.mTvMileage = null;
    target.mTvTimePrice = null;
    target.mTvElePrice = null;
    target.mIvArrow = null;
    target.mLlMain = null;
    target.mLlShareFooter = null;
    target.mTvReservationDesc = null;
  }
}
