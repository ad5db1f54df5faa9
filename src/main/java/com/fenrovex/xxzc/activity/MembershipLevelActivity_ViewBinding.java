/*
 * Injects the membership level screen's views into the activity's fields and routes clicks on four
 * of those views to the activity's single onClick. The constructors look each view up by id under
 * a root view, cast it to the declared type and store it on the target. Each required lookup fails
 * with an exception naming the field if its id is missing from the layout. unbind reverses this:
 * it drops the target, nulls every injected field and detaches the four click listeners, and a
 * second call throws.
 */
package com.fenrovex.xxzc.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrovex.xxzc.R;
import com.fenrovex.xxzc.view.FullHeightListView;

import me.crosswall.lib.coverflow.core.PagerContainer;

public class MembershipLevelActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards, which is how unbind detects a repeated call.
   */
  private MembershipLevelActivity target;

  /**
   * The four View fields below keep the clickable views so unbind can remove their listeners, even
   * for views with no matching activity field.
   */
  private View viewLlUseCarLength;

  private View viewLlCreditPoint;

  private View viewMoreTask;

  private View viewLlContribution;

  @UiThread
  public MembershipLevelActivity_ViewBinding(MembershipLevelActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MembershipLevelActivity_ViewBinding(final MembershipLevelActivity target, View source) {
    this.target = target;

    View view;
    target.mSvContainer = Utils.findRequiredViewAsType(source, R.id.sv_container, "field 'mSvContainer'", ScrollView.class);
    target.mVpLevels = Utils.findRequiredViewAsType(source, R.id.vp_levels, "field 'mVpLevels'", ViewPager.class);
    target.mPgContainer = Utils.findRequiredViewAsType(source, R.id.pg_container, "field 'mPgContainer'", PagerContainer.class);
    target.mTvUseCarTime = Utils.findRequiredViewAsType(source, R.id.tv_use_car_time, "field 'mTvUseCarTime'", TextView.class);
    target.mTvIsUseTimeMeet = Utils.findRequiredViewAsType(source, R.id.tv_is_use_time_meet, "field 'mTvIsUseTimeMeet'", TextView.class);
    // The description string names both the field and the method so a missing view is reported for
    // either use; the found view is then cast for the field and also given a listener.
    view = Utils.findRequiredView(source, R.id.ll_use_car_length, "field 'mLlUseCarTime' and method 'onClick'");
    target.mLlUseCarTime = Utils.castView(view, R.id.ll_use_car_length, "field 'mLlUseCarTime'", LinearLayout.class);
    viewLlUseCarLength = view;
    // ButterKnife's debouncing listener filters rapid repeat clicks; all four listeners pass the
    // clicked view to the same target.onClick, which must tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvCreditPoint = Utils.findRequiredViewAsType(source, R.id.tv_credit_point, "field 'mTvCreditPoint'", TextView.class);
    target.mTvIsCreditMeet = Utils.findRequiredViewAsType(source, R.id.tv_is_credit_meet, "field 'mTvIsCreditMeet'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_credit_point, "field 'mLlCreditPoint' and method 'onClick'");
    target.mLlCreditPoint = Utils.castView(view, R.id.ll_credit_point, "field 'mLlCreditPoint'", LinearLayout.class);
    viewLlCreditPoint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLlMemberUpgradeCondition = Utils.findRequiredViewAsType(source, R.id.ll_member_upgrade_condition, "field 'mLlMemberUpgradeCondition'", LinearLayout.class);
    target.mTvUpgradeRuleDesc = Utils.findRequiredViewAsType(source, R.id.tv_upgrade_rule_desc, "field 'mTvUpgradeRuleDesc'", TextView.class);
    target.mGvPrivilege = Utils.findRequiredViewAsType(source, R.id.gv_privilege, "field 'mGvPrivilege'", GridView.class);
    target.mTvMemberUpgradeConditionTitle = Utils.findRequiredViewAsType(source, R.id.tv_member_upgrade_condition_title, "field 'mTvMemberUpgradeConditionTitle'", TextView.class);
    target.mTasksPreview = Utils.findRequiredViewAsType(source, R.id.lv_tasks_preview, "field 'mTasksPreview'", FullHeightListView.class);
    target.mTvContributionValue = Utils.findRequiredViewAsType(source, R.id.tv_contribution_value, "field 'mTvContributionValue'", TextView.class);
    target.mTvContributionMeet = Utils.findRequiredViewAsType(source, R.id.tv_is_contribution_meet, "field 'mTvContributionMeet'", TextView.class);
    // more_task and ll_contribution get only a click listener and no activity field, so the view
    // is kept only in this binding.
    view = Utils.findRequiredView(source, R.id.more_task, "method 'onClick'");
    viewMoreTask = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_contribution, "method 'onClick'");
    viewLlContribution = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MembershipLevelActivity target = this.target;
    // Guards against unbinding twice: the first call nulls target, so a second call fails here
    // instead of touching cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the guard above trips on any later call.
    this.target = null;

    target.mSvContainer = null;
    target.mVpLevels = null;
    target.mPgContainer = null;
    target.mTvUseCarTime = null;
    target.mTvIsUseTimeMeet = null;
    target.mLlUseCarTime = null;
    target.mTvCreditPoint = null;
    target.mTvIsCreditMeet = null;
    target.mLlCreditPoint = null;
    target.mLlMemberUpgradeCondition = null;
    target.mTvUpgradeRuleDesc = null;
    target.mGvPrivilege = null;
    target.mTvMemberUpgradeConditionTitle = null;
    target.mTasksPreview = null;
    target.mTvContributionValue = null;
    target.mTvContributionMeet = null;

    // Detaching listeners breaks the link from each view back to the activity through the
    // anonymous listeners, then the stored view references are dropped.
    viewLlUseCarLength.setOnClickListener(null);
    viewLlUseCarLength = null;
    viewLlCreditPoint.setOnClickListener(null);
    viewLlCreditPoint = null;
    viewMoreTask.setOnClickListener(null);
    viewMoreTask = null;
    viewLlContribution.setOnClickListener(null);
    viewLlContribution = null;
  }
}
