/*
 * Binds the seven view fields of a TaskListAdapter.ViewHolder to the views with matching ids
 * inside one row view, and later clears them again. The constructor fills every field at once, and
 * unbind nulls the same fields and drops the stored holder. Because the holder is dropped, unbind
 * works once per binding and a second call throws IllegalStateException.
 */
package com.fenrovex.xxzc.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrovex.rental.R;

public class TaskListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private TaskListAdapter.ViewHolder target;

  @UiThread
  public TaskListAdapter$ViewHolder_ViewBinding(TaskListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of the wrong class fails here with the
    // quoted field name in the message, so a field is never silently left null.
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mIvTaskDesc = Utils.findRequiredViewAsType(source, R.id.iv_task_desc, "field 'mIvTaskDesc'", ImageView.class);
    target.mRlTaskDesc = Utils.findRequiredViewAsType(source, R.id.rl_task_desc, "field 'mRlTaskDesc'", RelativeLayout.class);
    target.mXiangNum = Utils.findRequiredViewAsType(source, R.id.xiang_num, "field 'mXiangNum'", TextView.class);
    target.mDevoteNum = Utils.findRequiredViewAsType(source, R.id.devote_num, "field 'mDevoteNum'", TextView.class);
    target.mScoreNum = Utils.findRequiredViewAsType(source, R.id.score, "field 'mScoreNum'", TextView.class);
  }

  @Override
  @androidx.annotation.CallSuper
  public void unbind() {
    TaskListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvIcon = null;
    target.mTvTitle = null;
    target.mIvTaskDesc = null;
    target.mRlTaskDesc = null;
    target.mXiangNum = null;
    target.mDevoteNum = null;
    target.mScoreNum = null;
  }
}
