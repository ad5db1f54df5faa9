/*
 * Binds the dialog's annotated view fields for ButterKnife: each field is looked up by id in a
 * source view, cast to its type and assigned directly, so the dialog's fields cannot be private.
 * The lookup throws when a required view is missing, naming the field in its message. unbind
 * clears every field and the stored target, so a second call throws.
 */
package com.fenrovex.xxzc.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrovex.xxzc.R;

public class CarGroupDetailInfoDialog_ViewBinding implements Unbinder {
  private CarGroupDetailInfoDialog target;

  @UiThread
  public CarGroupDetailInfoDialog_ViewBinding(CarGroupDetailInfoDialog target) {
    // For an activity the source is the window's decor view, so ids anywhere in the content view
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarGroupDetailInfoDialog_ViewBinding(CarGroupDetailInfoDialog target, View source) {
    this.target = target;

    // Each id here must exist in the dialog layout, or this line throws before the dialog finishes
    // onCreate.
    target.mTvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
    target.mTvCarOwnerName = Utils.findRequiredViewAsType(source, R.id.tv_car_group_name, "field 'mTvCarOwnerName'", TextView.class);
    target.mTvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'mTvGroupName'", TextView.class);
    target.mTvAvailableTimePeriod = Utils.findRequiredViewAsType(source, R.id.tv_available_time_period, "field 'mTvAvailableTimePeriod'", TextView.class);
    target.mOverDueTips = Utils.findRequiredViewAsType(source, R.id.overdue_tip, "field 'mOverDueTips'", TextView.class);
    target.mTvReturnCarLocationDesc = Utils.findRequiredViewAsType(source, R.id.tv_return_car_location_desc, "field 'mTvReturnCarLocationDesc'", TextView.class);
    target.mLlTwoButton = Utils.findRequiredViewAsType(source, R.id.ll_two_button, "field 'mLlTwoButton'", LinearLayout.class);
    target.mTvAccept = Utils.findRequiredViewAsType(source, R.id.tv_accept, "field 'mTvAccept'", TextView.class);
    target.mTvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mLlReturnNote = Utils.findRequiredViewAsType(source, R.id.ll_return_note, "field 'mLlReturnNote'", LinearLayout.class);
    target.mNotSupportPackage = Utils.findRequiredViewAsType(source, R.id.support_package, "field 'mNotSupportPackage'", TextView.class);
    target.mGroupPayTips = Utils.findRequiredViewAsType(source, R.id.pay_tips, "field 'mGroupPayTips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarGroupDetailInfoDialog target = this.target;
    // Guards against unbinding twice; target is cleared before the fields, so the guard trips on
    // any repeat call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the views be released while the dialog object itself lives
    // on.
    target.mTvConfirm = null;
    target.mTvCarOwnerName = null;
    target.mTvGroupName = null;
    target.mTvAvailableTimePeriod = null;
    target.mOverDueTips = null;
    target.mTvReturnCarLocationDesc = null;
    target.mLlTwoButton = null;
    target.mTvAccept = null;
    target.mTvCancel = null;
    target.mTvTitle = null;
    target.mLlReturnNote = null;
    target.mNotSupportPackage = null;
    target.mGroupPayTips = null;
  }
}
