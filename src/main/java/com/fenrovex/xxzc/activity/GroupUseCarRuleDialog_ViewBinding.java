/*
 * Assigns each bound field of GroupUseCarRuleDialog from a source view by id, checking its type,
 * and clears the fields again on unbind. The dialog's own ButterKnife.bind(this, view) call
 * supplies the inflated content view; the one-argument constructor uses the window's decor view
 * instead. unbind works once: it drops the target, nulls every field, and a repeat call throws
 * IllegalStateException.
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

public class GroupUseCarRuleDialog_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null as its already-cleared marker.
   */
  private GroupUseCarRuleDialog target;

  @UiThread
  public GroupUseCarRuleDialog_ViewBinding(GroupUseCarRuleDialog target) {
    // Searches under the dialog window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupUseCarRuleDialog_ViewBinding(GroupUseCarRuleDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the requested class; the quoted
    // field name appears in that error.
    target.mTvConfirm = Utils.findRequiredViewAsType(source, R.id.bt_confirm, "field 'mTvConfirm'", TextView.class);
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
    target.mGroupPayTips = Utils.findRequiredViewAsType(source, R.id.pay_tips, "field 'mGroupPayTips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupUseCarRuleDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a second call fails at the check above.
    this.target = null;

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
    target.mGroupPayTips = null;
  }
}
