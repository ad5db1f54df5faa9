/*
 * Fills TaskDrivingActivity's annotated view fields by looking up each id under a root view and
 * casting it to the field's type, then sets them back to null on unbind. chargingPilesText has no
 * binding here.
 */
package com.fenrovex.xxzc.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrovex.rental.R;
import com.fenrovex.xxzc.view.ImageTextView;
import com.fenrovex.xxzc.view.stepview.StepView;

public class TaskDrivingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind then throws.
   */
  private TaskDrivingActivity target;

  @UiThread
  public TaskDrivingActivity_ViewBinding(TaskDrivingActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set; onCreate
    // calls setContentView before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskDrivingActivity_ViewBinding(TaskDrivingActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has a different type; the
    // quoted field name appears in that error.
    target.mTotalCost = Utils.findRequiredViewAsType(source, R.id.total_cost, "field 'mTotalCost'", TextView.class);
    target.mRemainMileage = Utils.findRequiredViewAsType(source, R.id.mileage_remain, "field 'mRemainMileage'", TextView.class);
    target.mRemainBattery = Utils.findRequiredViewAsType(source, R.id.battery_remain, "field 'mRemainBattery'", TextView.class);
    target.mSwitchButton = Utils.findRequiredViewAsType(source, R.id.switch_button, "field 'mSwitchButton'", ToggleButton.class);
    target.mStepView = Utils.findRequiredViewAsType(source, R.id.stepview, "field 'mStepView'", StepView.class);
    target.mRemainTime = Utils.findRequiredViewAsType(source, R.id.remain_time, "field 'mRemainTime'", TextView.class);
    // Bound as a plain View, so no cast is needed.
    target.mGetCarContainer = Utils.findRequiredView(source, R.id.get_car_container, "field 'mGetCarContainer'");
    target.mLicensePlate = Utils.findRequiredViewAsType(source, R.id.license_plate, "field 'mLicensePlate'", TextView.class);
    target.mReturnCarAddr = Utils.findRequiredViewAsType(source, R.id.return_car_addr, "field 'mReturnCarAddr'", TextView.class);
    target.mDestination = Utils.findRequiredViewAsType(source, R.id.destination, "field 'mDestination'", ImageTextView.class);
    target.mChargeFlag = Utils.findRequiredViewAsType(source, R.id.charge_flag, "field 'mChargeFlag'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskDrivingActivity target = this.target;
    // A second unbind call throws instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each field to null drops the activity's references to its views after unbind.
    target.mTotalCost = null;
    target.mRemainMileage = null;
    target.mRemainBattery = null;
    target.mSwitchButton = null;
    target.mStepView = null;
    target.mRemainTime = null;
    target.mGetCarContainer = null;
    target.mLicensePlate = null;
    target.mReturnCarAddr = null;
    target.mDestination = null;
    target.mChargeFlag = null;
  }
}
