/*
 * Binds MemberEquityActivity's eleven annotated fields to views and clears them again. The
 * one-argument constructor searches the activity's window decor view. Each lookup is required, so
 * a missing id or wrong view type fails while binding rather than later. unbind nulls every field
 * and may run only once.
 */
package com.fenrovex.xxzc.activity;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrovex.rental.R;

public class MemberEquityActivity_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can reach the activity; null once bindings are cleared.
   */
  private MemberEquityActivity target;

  @androidx.annotation.UiThread
  public MemberEquityActivity_ViewBinding(MemberEquityActivity target) {
    // Uses the decor view so the whole window content is searched.
    this(target, target.getWindow().getDecorView());
  }

  @androidx.annotation.UiThread
  public MemberEquityActivity_ViewBinding(MemberEquityActivity target, View source) {
    this.target = target;

    // The string argument names the field in the exception message if the id is absent.
    target.mContainer = Utils.findRequiredView(source, R.id.container, "field 'mContainer'");
    target.mFreeTips = Utils.findRequiredViewAsType(source, R.id.free_tips, "field 'mFreeTips'", TextView.class);
    target.mScoreRate = Utils.findRequiredViewAsType(source, R.id.score_rate, "field 'mScoreRate'", TextView.class);
    target.mContributionRate = Utils.findRequiredViewAsType(source, R.id.contribution_rate, "field 'mContributionRate'", TextView.class);
    target.mUseCarRate = Utils.findRequiredViewAsType(source, R.id.usecar_rate, "field 'mUseCarRate'", TextView.class);
    target.mScoreState = Utils.findRequiredViewAsType(source, R.id.score_state, "field 'mScoreState'", TextView.class);
    target.mScoreProgress = Utils.findRequiredViewAsType(source, R.id.score_progress, "field 'mScoreProgress'", ProgressBar.class);
    target.mContributionState = Utils.findRequiredViewAsType(source, R.id.contribution_state, "field 'mContributionState'", TextView.class);
    target.mContributionProgress = Utils.findRequiredViewAsType(source, R.id.contribution_progress, "field 'mContributionProgress'", ProgressBar.class);
    target.mUseCarState = Utils.findRequiredViewAsType(source, R.id.usecar_state, "field 'mUseCarState'", TextView.class);
    target.mUserCarProgress = Utils.findRequiredViewAsType(source, R.id.usecar_progress, "field 'mUserCarProgress'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberEquityActivity target = this.target;
    // A second unbind fails here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the guard above trips on any later call.
    this.target = null;

    target.mContainer = null;
    target.mFreeTips = null;
    target.mScoreRate = null;
    target.mContributionRate = null;
    target.mUseCarRate = null;
    target.mScoreState = null;
    target.mScoreProgress = null;
    target.mContributionState = null;
    target.mContributionProgress = null;
    target.mUseCarState = null;
    target.mUserCarProgress = null;
  }
}
