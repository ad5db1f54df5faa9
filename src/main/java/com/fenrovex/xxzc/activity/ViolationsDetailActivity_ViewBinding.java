/*
 * Assigns the seven TextView fields of ViolationsDetailActivity from its layout and nulls them
 * again on unbind. The activity binds right after setContentView and before loadIntentInfo writes
 * into these fields, so every lookup has already succeeded by then. No click listeners are
 * involved.
 */
package com.fenrovex.xxzc.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrovex.rental.R;

public class ViolationsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; its null state is what makes a second unbind fail.
   */
  private ViolationsDetailActivity target;

  @UiThread
  public ViolationsDetailActivity_ViewBinding(ViolationsDetailActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ViolationsDetailActivity_ViewBinding(ViolationsDetailActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view is not a TextView, so a layout
    // mismatch shows up as soon as binding happens.
    target.mTvViolationDetailTime = Utils.findRequiredViewAsType(source, R.id.tv_violation_detail_time, "field 'mTvViolationDetailTime'", TextView.class);
    target.mTvViolationDetailLocation = Utils.findRequiredViewAsType(source, R.id.tv_violation_detail_location, "field 'mTvViolationDetailLocation'", TextView.class);
    target.mTvViolationDetailPoint = Utils.findRequiredViewAsType(source, R.id.tv_violation_detail_point, "field 'mTvViolationDetailPoint'", TextView.class);
    target.mTvViolationDetailFine = Utils.findRequiredViewAsType(source, R.id.tv_violation_detail_fine, "field 'mTvViolationDetailFine'", TextView.class);
    target.mTvViolationDetailReason = Utils.findRequiredViewAsType(source, R.id.tv_violation_detail_reason, "field 'mTvViolationDetailReason'", TextView.class);
    target.mTvTreatStatus = Utils.findRequiredViewAsType(source, R.id.tv_treat_status, "field 'mTvTreatStatus'", TextView.class);
    target.mTvPaymentStatus = Utils.findRequiredViewAsType(source, R.id.tv_payment_status, "field 'mTvPaymentStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViolationsDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields so that a repeated unbind fails at the check above instead of
    // clearing again.
    this.target = null;

    target.mTvViolationDetailTime = null;
    target.mTvViolationDetailLocation = null;
    target.mTvViolationDetailPoint = null;
    target.mTvViolationDetailFine = null;
    target.mTvViolationDetailReason = null;
    target.mTvTreatStatus = null;
    target.mTvPaymentStatus = null;
  }
}
