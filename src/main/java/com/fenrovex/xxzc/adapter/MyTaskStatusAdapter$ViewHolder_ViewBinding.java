/*
 * Resolves the nine views of a task list row, from the title and reward texts to the time label,
 * type icon, coupon text and reward container, and assigns them to the holder, checking each by
 * id. unbind nulls every field and the stored holder, so the holder no longer keeps the row's
 * views.
 */
package com.fenrovex.xxzc.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrovex.rental.R;

public class MyTaskStatusAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyTaskStatusAdapter.ViewHolder target;

  @UiThread
  public MyTaskStatusAdapter$ViewHolder_ViewBinding(MyTaskStatusAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTaskTitle = Utils.findRequiredViewAsType(source, R.id.task_title, "field 'mTaskTitle'", TextView.class);
    target.mTaskQuestion = Utils.findRequiredViewAsType(source, R.id.task_question, "field 'mTaskQuestion'", ImageView.class);
    target.mXiangNum = Utils.findRequiredViewAsType(source, R.id.xiang_num, "field 'mXiangNum'", TextView.class);
    target.mDevoteNum = Utils.findRequiredViewAsType(source, R.id.devote_num, "field 'mDevoteNum'", TextView.class);
    target.mScoreNum = Utils.findRequiredViewAsType(source, R.id.score, "field 'mScoreNum'", TextView.class);
    target.mTaskTime = Utils.findRequiredViewAsType(source, R.id.task_time, "field 'mTaskTime'", TextView.class);
    target.mTaskIcon = Utils.findRequiredViewAsType(source, R.id.task_icon, "field 'mTaskIcon'", ImageView.class);
    target.mCouponView = Utils.findRequiredViewAsType(source, R.id.coupon, "field 'mCouponView'", TextView.class);
    // The reward container is looked up as a plain View with no class check; the adapter only
    // toggles its visibility.
    target.mRewardContainer = Utils.findRequiredView(source, R.id.reward_container, "field 'mRewardContainer'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MyTaskStatusAdapter.ViewHolder target = this.target;
    // Throws on a repeated unbind because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTaskTitle = null;
    target.mTaskQuestion = null;
    target.mXiangNum = null;
    target.mDevoteNum = null;
    target.mScoreNum = null;
    target.mTaskTime = null;
    target.mTaskIcon = null;
    target.mCouponView = null;
    target.mRewardContainer = null;
  }
}
