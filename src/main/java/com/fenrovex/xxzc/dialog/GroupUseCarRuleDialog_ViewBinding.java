/*
 * Assigns GroupUseCarRuleDialog's eleven annotated view fields by id and clears them in unbind.
 * The dialog binds with its inflated root view, which reaches the two-argument constructor. No
 * click listeners are set here, because the dialog attaches them itself in showRuleInfo and in the
 * countdown.
 */
package com.fenrovex.xxzc.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrovex.rental.R;

@SuppressWarnings("ALL")
public class GroupUseCarRuleDialog_ViewBinding implements Unbinder {
  private GroupUseCarRuleDialog target;

  @UiThread
  public GroupUseCarRuleDialog_ViewBinding(GroupUseCarRuleDialog target) {
    // Falls back to the window's decor view when no source view is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupUseCarRuleDialog_ViewBinding(GroupUseCarRuleDialog target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has another type, so the layout
    // must contain all eleven views.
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
    target.mGroupPayTips = Utils.findRequiredViewAsType(source, R.id.pay_tips, "field 'mGroupPayTips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupUseCarRuleDialog target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fields are cleared; click listeners that the dialog set stay on the views.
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
    target.mGroupPayTips = null;
  }
}
