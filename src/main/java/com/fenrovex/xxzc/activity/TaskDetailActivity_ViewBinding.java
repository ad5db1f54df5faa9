/*
 * Looks up the task detail screen's eight text views and its container and stores them in the
 * activity's fields. The one-argument constructor searches the window's decor view, so the layout
 * must already be set. Each lookup throws if its id is missing or if the view has the wrong type.
 * No listeners are attached, so unbind only nulls the fields.
 */
package com.fenrovex.xxzc.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrovex.rental.R;

public class TaskDetailActivity_ViewBinding implements Unbinder {
  private TaskDetailActivity target;

  @UiThread
  public TaskDetailActivity_ViewBinding(TaskDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskDetailActivity_ViewBinding(TaskDetailActivity target, View source) {
    this.target = target;

    target.mTaskState = Utils.findRequiredViewAsType(source, R.id.task_state, "field 'mTaskState'", TextView.class);
    target.mTaskTitle = Utils.findRequiredViewAsType(source, R.id.task_title, "field 'mTaskTitle'", TextView.class);
    target.mTaskCar = Utils.findRequiredViewAsType(source, R.id.task_car, "field 'mTaskCar'", TextView.class);
    target.mTaskStartTime = Utils.findRequiredViewAsType(source, R.id.task_start_time, "field 'mTaskStartTime'", TextView.class);
    target.mTaskEndTime = Utils.findRequiredViewAsType(source, R.id.task_end_time, "field 'mTaskEndTime'", TextView.class);
    target.mTaskReturnAddr = Utils.findRequiredViewAsType(source, R.id.task_return_addr, "field 'mTaskReturnAddr'", TextView.class);
    target.mTaskContent = Utils.findRequiredViewAsType(source, R.id.task_content, "field 'mTaskContent'", TextView.class);
    target.mTaskReward = Utils.findRequiredViewAsType(source, R.id.task_reward, "field 'mTaskReward'", TextView.class);
    // mContainer is bound as a plain View with no cast, so a view of any type with this id is
    // accepted.
    target.mContainer = Utils.findRequiredView(source, R.id.container, "field 'mContainer'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskDetailActivity target = this.target;
    // Guards against a second unbind, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTaskState = null;
    target.mTaskTitle = null;
    target.mTaskCar = null;
    target.mTaskStartTime = null;
    target.mTaskEndTime = null;
    target.mTaskReturnAddr = null;
    target.mTaskContent = null;
    target.mTaskReward = null;
    target.mContainer = null;
  }
}
