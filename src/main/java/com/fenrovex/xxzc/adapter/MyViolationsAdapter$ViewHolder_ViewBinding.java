/*
 * Resolves the eight views of a traffic violation row and assigns them to the holder: six text
 * views for time, location, deducted points, fine, handling status and payment status, and two
 * TaskDetailItem views for reason and plate. Each lookup is checked by id and by class, so a
 * layout without one of these ids fails at bind time. unbind nulls every field and the stored
 * holder.
 */
package com.fenrovex.xxzc.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrovex.rental.R;
import com.fenrovex.xxzc.view.TaskDetailItem;

public class MyViolationsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyViolationsAdapter.ViewHolder target;

  @UiThread
  public MyViolationsAdapter$ViewHolder_ViewBinding(MyViolationsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTvViolationTime = Utils.findRequiredViewAsType(source, R.id.tv_violation_time, "field 'mTvViolationTime'", TextView.class);
    target.mTvViolationLocation = Utils.findRequiredViewAsType(source, R.id.tv_violation_location, "field 'mTvViolationLocation'", TextView.class);
    // The reason view must be a TaskDetailItem rather than a TextView, since the adapter fills it
    // through setTaskDesc.
    target.mTvViolationReason = Utils.findRequiredViewAsType(source, R.id.tv_violation_reason, "field 'mTvViolationReason'", TaskDetailItem.class);
    target.mTvViolationDeductPoint = Utils.findRequiredViewAsType(source, R.id.tv_violation_deduct_point, "field 'mTvViolationDeductPoint'", TextView.class);
    target.mTvViolationFine = Utils.findRequiredViewAsType(source, R.id.tv_violation_fine, "field 'mTvViolationFine'", TextView.class);
    target.mTvTreatStatus = Utils.findRequiredViewAsType(source, R.id.tv_treat_status, "field 'mTvTreatStatus'", TextView.class);
    target.mTvPaymentStatus = Utils.findRequiredViewAsType(source, R.id.tv_payment_status, "field 'mTvPaymentStatus'", TextView.class);
    target.mTvViolationPlate = Utils.findRequiredViewAsType(source, R.id.tv_violation_plate, "field 'mTvViolationPlate'", TaskDetailItem.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyViolationsAdapter.ViewHolder target = this.target;
    // A second call throws because target was already nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvViolationTime = null;
    target.mTvViolationLocation = null;
    target.mTvViolationReason = null;
    target.mTvViolationDeductPoint = null;
    target.mTvViolationFine = null;
    target.mTvTreatStatus = null;
    target.mTvPaymentStatus = null;
    target.mTvViolationPlate = null;
  }
}
