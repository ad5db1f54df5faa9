/*
 * Attaches the ShareModeActivity layout's views to the activity's fields by id and detaches them
 * again in unbind(). Only fields are bound here; the activity registers its own click and switch
 * listeners in setupListeners(), so nothing in this class touches listeners. Each lookup is
 * required, so a layout missing one of these ids fails during binding rather than leaving a null
 * field for later code.
 */
package com.fenrovex.xxzc.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrovex.xxzc.R;
import com.fenrovex.xxzc.view.MySwitchButton;

public class ShareModeActivity_ViewBinding implements Unbinder {
  private ShareModeActivity target;

  @UiThread
  public ShareModeActivity_ViewBinding(ShareModeActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set, as
    // onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareModeActivity_ViewBinding(ShareModeActivity target, View source) {
    this.target = target;

    target.mSwitchButton = Utils.findRequiredViewAsType(source, R.id.switch_button, "field 'mSwitchButton'", MySwitchButton.class);
    target.mTvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'mTvLeft'", TextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.mRlAvailableTimePeriod = Utils.findRequiredViewAsType(source, R.id.rl_available_time_period, "field 'mRlAvailableTimePeriod'", RelativeLayout.class);
    target.mTvAvailableTimePeriod = Utils.findRequiredViewAsType(source, R.id.tv_available_time_period, "field 'mTvAvailableTimePeriod'", TextView.class);
    target.mTvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
    // The divider is bound as a plain View with no type cast.
    target.mVLineUnderTimePeriod = Utils.findRequiredView(source, R.id.line_under_time_period, "field 'mVLineUnderTimePeriod'");
    target.mTvCarCurrentLocation = Utils.findRequiredViewAsType(source, R.id.tv_car_current_location, "field 'mTvCarCurrentLocation'", TextView.class);
    target.mTvCarReturnPoint = Utils.findRequiredViewAsType(source, R.id.tv_car_return_point, "field 'mTvCarReturnPoint'", TextView.class);
    target.mRlReturnPoint = Utils.findRequiredViewAsType(source, R.id.rl_return_point, "field 'mRlReturnPoint'", RelativeLayout.class);
    target.mLlGoneWhenNotShare = Utils.findRequiredViewAsType(source, R.id.ll_gone_when_not_share, "field 'mLlGoneWhenNotShare'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareModeActivity target = this.target;
    // Calling unbind() twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, every bound view field of the activity is null until it is bound again.
    target.mSwitchButton = null;
    target.mTvLeft = null;
    target.mTvRight = null;
    target.mRlAvailableTimePeriod = null;
    target.mTvAvailableTimePeriod = null;
    target.mTvConfirm = null;
    target.mVLineUnderTimePeriod = null;
    target.mTvCarCurrentLocation = null;
    target.mTvCarReturnPoint = null;
    target.mRlReturnPoint = null;
    target.mLlGoneWhenNotShare = null;
  }
}
