/*
 * Binds the activity_membership_level layout, rooted in a ScrollView, to eighteen public view
 * fields. Seventeen of these are found by id, and one, scrollView, is the root itself. bind
 * resolves the ids in a fixed order, and that order decides which id the exception names when
 * several are absent. The private constructor runs only after every lookup has returned a view, so
 * no field of a built binding is null.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.fenrovex.rental.R;
import com.fenrovex.xxzc.view.FullHeightListView;

import me.crosswall.lib.coverflow.core.PagerContainer;

public final class MembershipLevelBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final GridView gvPrivilege;

  @NonNull
  public final LinearLayout llContribution;

  @NonNull
  public final LinearLayout llCreditPoint;

  @NonNull
  public final LinearLayout llMemberUpgradeCondition;

  @NonNull
  public final LinearLayout llUseCarLength;

  @NonNull
  public final FullHeightListView lvTasksPreview;

  @NonNull
  public final TextView moreTask;

  @NonNull
  public final PagerContainer pgContainer;

  /**
   * Same instance as rootView, exposed under its own name. bind assigns it by casting the root,
   * with no id lookup.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvContributionValue;

  @NonNull
  public final TextView tvCreditPoint;

  @NonNull
  public final TextView tvIsContributionMeet;

  @NonNull
  public final TextView tvIsCreditMeet;

  @NonNull
  public final TextView tvIsUseTimeMeet;

  @NonNull
  public final TextView tvMemberUpgradeConditionTitle;

  @NonNull
  public final TextView tvUpgradeRuleDesc;

  @NonNull
  public final TextView tvUseCarTime;

  @NonNull
  public final ViewPager vpLevels;

  private MembershipLevelBinding(@NonNull ScrollView rootView, @NonNull GridView gvPrivilege,
      @NonNull LinearLayout llContribution, @NonNull LinearLayout llCreditPoint,
      @NonNull LinearLayout llMemberUpgradeCondition, @NonNull LinearLayout llUseCarLength,
      @NonNull FullHeightListView lvTasksPreview, @NonNull TextView moreTask,
      @NonNull PagerContainer pgContainer, @NonNull ScrollView scrollView,
      @NonNull TextView tvContributionValue, @NonNull TextView tvCreditPoint,
      @NonNull TextView tvIsContributionMeet, @NonNull TextView tvIsCreditMeet,
      @NonNull TextView tvIsUseTimeMeet, @NonNull TextView tvMemberUpgradeConditionTitle,
      @NonNull TextView tvUpgradeRuleDesc, @NonNull TextView tvUseCarTime,
      @NonNull ViewPager vpLevels) {
    this.rootView = rootView;
    this.gvPrivilege = gvPrivilege;
    this.llContribution = llContribution;
    this.llCreditPoint = llCreditPoint;
    this.llMemberUpgradeCondition = llMemberUpgradeCondition;
    this.llUseCarLength = llUseCarLength;
    this.lvTasksPreview = lvTasksPreview;
    this.moreTask = moreTask;
    this.pgContainer = pgContainer;
    this.scrollView = scrollView;
    this.tvContributionValue = tvContributionValue;
    this.tvCreditPoint = tvCreditPoint;
    this.tvIsContributionMeet = tvIsContributionMeet;
    this.tvIsCreditMeet = tvIsCreditMeet;
    this.tvIsUseTimeMeet = tvIsUseTimeMeet;
    this.tvMemberUpgradeConditionTitle = tvMemberUpgradeConditionTitle;
    this.tvUpgradeRuleDesc = tvUpgradeRuleDesc;
    this.tvUseCarTime = tvUseCarTime;
    this.vpLevels = vpLevels;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MembershipLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MembershipLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view itself. Attachment happens just below, only when asked,
    // and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_membership_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MembershipLevelBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    missingId: {
      // gv_privilege is the first id tried, so when the layout lacks several views the message
      // names this one before any later id.
      id = R.id.gv_privilege;
      GridView gvPrivilege = rootView.findViewById(id);
      if (gvPrivilege == null) {
        break missingId;
      }

      id = R.id.ll_contribution;
      LinearLayout llContribution = rootView.findViewById(id);
      if (llContribution == null) {
        break missingId;
      }

      id = R.id.ll_credit_point;
      LinearLayout llCreditPoint = rootView.findViewById(id);
      if (llCreditPoint == null) {
        break missingId;
      }

      id = R.id.ll_member_upgrade_condition;
      LinearLayout llMemberUpgradeCondition = rootView.findViewById(id);
      if (llMemberUpgradeCondition == null) {
        break missingId;
      }

      id = R.id.ll_use_car_length;
      LinearLayout llUseCarLength = rootView.findViewById(id);
      if (llUseCarLength == null) {
        break missingId;
      }

      id = R.id.lv_tasks_preview;
      // findViewById's generic return is cast to the declared field type on assignment. If the
      // layout declares a class for lv_tasks_preview that is not a FullHeightListView, bind throws
      // a ClassCastException rather than the missing-view exception.
      FullHeightListView lvTasksPreview = rootView.findViewById(id);
      if (lvTasksPreview == null) {
        break missingId;
      }

      id = R.id.more_task;
      TextView moreTask = rootView.findViewById(id);
      if (moreTask == null) {
        break missingId;
      }

      id = R.id.pg_container;
      PagerContainer pgContainer = rootView.findViewById(id);
      if (pgContainer == null) {
        break missingId;
      }

      // The root cast sits between lookups in field order, so a wrong root type is caught only
      // after the first eight lookups succeed. For example, a LinearLayout root that also lacks
      // gv_privilege produces the missing-view message for gv_privilege, not a ClassCastException.
      ScrollView scrollView = (ScrollView) rootView;

      id = R.id.tv_contribution_value;
      TextView tvContributionValue = rootView.findViewById(id);
      if (tvContributionValue == null) {
        break missingId;
      }

      id = R.id.tv_credit_point;
      TextView tvCreditPoint = rootView.findViewById(id);
      if (tvCreditPoint == null) {
        break missingId;
      }

      id = R.id.tv_is_contribution_meet;
      TextView tvIsContributionMeet = rootView.findViewById(id);
      if (tvIsContributionMeet == null) {
        break missingId;
      }

      id = R.id.tv_is_credit_meet;
      TextView tvIsCreditMeet = rootView.findViewById(id);
      if (tvIsCreditMeet == null) {
        break missingId;
      }

      id = R.id.tv_is_use_time_meet;
      TextView tvIsUseTimeMeet = rootView.findViewById(id);
      if (tvIsUseTimeMeet == null) {
        break missingId;
      }

      id = R.id.tv_member_upgrade_condition_title;
      TextView tvMemberUpgradeConditionTitle = rootView.findViewById(id);
      if (tvMemberUpgradeConditionTitle == null) {
        break missingId;
      }

      id = R.id.tv_upgrade_rule_desc;
      TextView tvUpgradeRuleDesc = rootView.findViewById(id);
      if (tvUpgradeRuleDesc == null) {
        break missingId;
      }

      id = R.id.tv_use_car_time;
      TextView tvUseCarTime = rootView.findViewById(id);
      if (tvUseCarTime == null) {
        break missingId;
      }

      id = R.id.vp_levels;
      ViewPager vpLevels = rootView.findViewById(id);
      if (vpLevels == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameters. Nine arguments are TextViews and
      // four are LinearLayouts, so swapping two of the same type would compile and silently bind
      // the wrong view.
      return new MembershipLevelBinding((ScrollView) rootView, gvPrivilege, llContribution,
          llCreditPoint, llMemberUpgradeCondition, llUseCarLength, lvTasksPreview, moreTask,
          pgContainer, scrollView, tvContributionValue, tvCreditPoint, tvIsContributionMeet,
          tvIsCreditMeet, tvIsUseTimeMeet, tvMemberUpgradeConditionTitle, tvUpgradeRuleDesc,
          tvUseCarTime, vpLevels);
    }
    // Reached only by a break, with id holding the failed lookup. If the first sixteen ids resolve
    // and vp_levels is missing, getResourceName returns a name of the form package:id/vp_levels,
    // and that name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
