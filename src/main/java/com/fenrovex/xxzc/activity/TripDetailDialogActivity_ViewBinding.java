/*
 * ButterKnife binding that finds the five TextViews of TripDetailDialogActivity by id in a source
 * view and assigns them to its fields. unbind() sets those fields to null again.
 * findRequiredViewAsType throws if a view is missing or has the wrong type.
 */
package com.fenrovex.xxzc.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrovex.xxzc.R;

public class TripDetailDialogActivity_ViewBinding implements Unbinder {
  private TripDetailDialogActivity target;

  @UiThread
  public TripDetailDialogActivity_ViewBinding(TripDetailDialogActivity target) {
    // With no source given, the search starts at the window's decor view, so the content must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TripDetailDialogActivity_ViewBinding(TripDetailDialogActivity target, View source) {
    this.target = target;

    target.mTvOrderSn = Utils.findRequiredViewAsType(source, R.id.tv_item_order_sn, "field 'mTvOrderSn'", TextView.class);
    target.mTvCarLicensePlate = Utils.findRequiredViewAsType(source, R.id.tv_car_license_plate, "field 'mTvCarLicensePlate'", TextView.class);
    target.mTvPickUpTime = Utils.findRequiredViewAsType(source, R.id.tv_pick_up_time, "field 'mTvPickUpTime'", TextView.class);
    target.mTvUseTime = Utils.findRequiredViewAsType(source, R.id.tv_use_time, "field 'mTvUseTime'", TextView.class);
    target.mTvUseMileage = Utils.findRequiredViewAsType(source, R.id.tv_use_mileage, "field 'mTvUseMileage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TripDetailDialogActivity target = this.target;
    // Unbinding works only once: the first call clears target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvOrderSn = null;
    target.mTvCarLicensePlate = null;
    target.mTvPickUpTime = null;
    target.mTvUseTime = null;
    target.mTvUseMileage = null;
  }
}
