/*
 * Fills the ten view fields of a car list row holder from the row's view and clears them again on
 * unbind. Each lookup is required and type-checked, so a layout missing one of these ids, or using
 * a different view class for it, throws during binding instead of leaving a null field. The holder
 * is reached through ButterKnife.bind in the holder's constructor, one binding per inflated row.
 * The reference to the holder is the only state, and nulling it makes unbind a one-time call.
 */
package com.fenrovex.xxzc.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrovex.rental.R;

public class CarsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards marks the binding as cleared.
   */
  private CarsAdapter.ViewHolder holder;

  @UiThread
  public CarsAdapter$ViewHolder_ViewBinding(CarsAdapter.ViewHolder holder, View view) {
    this.holder = holder;

    // The string names the field in the exception message if the view is missing or has the wrong
    // type.
    holder.mIvCarImg = Utils.findRequiredViewAsType(view, R.id.iv_car_img, "field 'mIvCarImg'", ImageView.class);
    holder.mIvRentType = Utils.findRequiredViewAsType(view, R.id.iv_rent_type, "field 'mIvRentType'", ImageView.class);
    holder.mTvCarModel = Utils.findRequiredViewAsType(view, R.id.tv_car_model, "field 'mTvCarModel'", TextView.class);
    holder.mTvCarType = Utils.findRequiredViewAsType(view, R.id.tv_car_type, "field 'mTvCarType'", TextView.class);
    holder.mTvPlate = Utils.findRequiredViewAsType(view, R.id.tv_plate, "field 'mTvPlate'", TextView.class);
    holder.mIvBatterImg = Utils.findRequiredViewAsType(view, R.id.iv_battery_img, "field 'mIvBatterImg'", ImageView.class);
    holder.mTvBatteryValue = Utils.findRequiredViewAsType(view, R.id.tv_battery_value, "field 'mTvBatteryValue'", TextView.class);
    holder.mTvMileage = Utils.findRequiredViewAsType(view, R.id.tv_mileage, "field 'mTvMileage'", TextView.class);
    holder.mTvTimePrice = Utils.findRequiredViewAsType(view, R.id.tv_time_price, "field 'mTvTimePrice'", TextView.class);
    holder.mTvElePrice = Utils.findRequiredViewAsType(view, R.id.tv_ele_price, "field 'mTvElePrice'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    CarsAdapter.ViewHolder holder = this.holder;
    // Calling unbind twice throws instead of silently doing nothing.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    // Only the holder's fields are cleared; the views themselves and their listeners are left
    // untouched.
    holder.mIvCarImg = null;
    holder.mIvRentType = null;
    holder.mTvCarModel = null;
    holder.mTvCarType = null;
    holder.mTvPlate = null;
    holder.mIvBatterImg = null;
    holder.mTvBatteryValue = null;
    holder.mTvMileage = null;
    holder.mTvTimePrice = null;
    holder.mTvElePrice = null;
  }
}
