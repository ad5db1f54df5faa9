/*
 * Wraps the views of the task detail screen layout so callers reach each one through a typed,
 * non-null field instead of repeated lookups. Instances come only from inflate or bind. inflate
 * builds the view tree from the layout resource and hands its root to bind. bind looks up every
 * required child by id and passes them all to the private constructor. If any lookup comes back
 * null, bind stops at that id and throws, so a constructed binding always has every field set.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrovex.rental.R;
import com.fenrovex.xxzc.view.TaskDetailItem;

/**
 * Task detail
 */
public final class ActivityTaskDetailBinding implements ViewBinding {
  /**
   * Root of the inflated tree that getRoot returns; it is the same LinearLayout instance that
   * contentLayout holds.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TaskDetailItem cancelTime;

  /**
   * Set in bind by casting the root view itself rather than by an id lookup.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TaskDetailItem costDesc;

  @NonNull
  public final TaskDetailItem destination;

  @NonNull
  public final TaskDetailItem distance;

  @NonNull
  public final LinearLayout receiverContainer;

  @NonNull
  public final TextView receiverTask;

  @NonNull
  public final TaskDetailItem receiverTime;

  @NonNull
  public final TaskDetailItem taskCar;

  @NonNull
  public final TaskDetailItem taskContent;

  @NonNull
  public final TaskDetailItem taskDeductReward;

  @NonNull
  public final TaskDetailItem taskRemark;

  @NonNull
  public final TaskDetailItem taskReward;

  @NonNull
  public final TaskDetailItem taskStartTime;

  @NonNull
  public final TextView taskState;

  @NonNull
  public final TaskDetailItem taskType;

  @NonNull
  public final TaskDetailItem tvHeaderBottom;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private ActivityTaskDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TaskDetailItem cancelTime, @NonNull LinearLayout contentLayout,
      @NonNull TaskDetailItem costDesc, @NonNull TaskDetailItem destination,
      @NonNull TaskDetailItem distance, @NonNull LinearLayout receiverContainer,
      @NonNull TextView receiverTask, @NonNull TaskDetailItem receiverTime,
      @NonNull TaskDetailItem taskCar, @NonNull TaskDetailItem taskContent,
      @NonNull TaskDetailItem taskDeductReward, @NonNull TaskDetailItem taskRemark,
      @NonNull TaskDetailItem taskReward, @NonNull TaskDetailItem taskStartTime,
      @NonNull TextView taskState, @NonNull TaskDetailItem taskType,
      @NonNull TaskDetailItem tvHeaderBottom) {
    this.rootView = rootView;
    this.cancelTime = cancelTime;
    this.contentLayout = contentLayout;
    this.costDesc = costDesc;
    this.destination = destination;
    this.distance = distance;
    this.receiverContainer = receiverContainer;
    this.receiverTask = receiverTask;
    this.receiverTime = receiverTime;
    this.taskCar = taskCar;
    this.taskContent = taskContent;
    this.taskDeductReward = taskDeductReward;
    this.taskRemark = taskRemark;
    this.taskReward = taskReward;
    this.taskStartTime = taskStartTime;
    this.taskState = taskState;
    this.taskType = taskType;
    this.tvHeaderBottom = tvHeaderBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaskDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root from that container, while
    // false keeps it detached until the explicit addView below; parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_task_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskDetailBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break out of the labelled block it names
    // the first view that was missing.
    int id;
    missingId: {
      id = R.id.cancel_time;
      TaskDetailItem cancelTime = rootView.findViewById(id);
      if (cancelTime == null) {
        break missingId;
      }

      // The root itself serves as the content layout, so no lookup or null check is needed; a root
      // that is not a LinearLayout fails here with a ClassCastException.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.cost_desc;
      TaskDetailItem costDesc = rootView.findViewById(id);
      if (costDesc == null) {
        break missingId;
      }

      id = R.id.destination;
      TaskDetailItem destination = rootView.findViewById(id);
      if (destination == null) {
        break missingId;
      }

      id = R.id.distance;
      TaskDetailItem distance = rootView.findViewById(id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.receiver_container;
      LinearLayout receiverContainer = rootView.findViewById(id);
      if (receiverContainer == null) {
        break missingId;
      }

      id = R.id.receiver_task;
      TextView receiverTask = rootView.findViewById(id);
      if (receiverTask == null) {
        break missingId;
      }

      id = R.id.receiver_time;
      TaskDetailItem receiverTime = rootView.findViewById(id);
      if (receiverTime == null) {
        break missingId;
      }

      id = R.id.task_car;
      TaskDetailItem taskCar = rootView.findViewById(id);
      if (taskCar == null) {
        break missingId;
      }

      id = R.id.task_content;
      TaskDetailItem taskContent = rootView.findViewById(id);
      if (taskContent == null) {
        break missingId;
      }

      id = R.id.task_deduct_reward;
      TaskDetailItem taskDeductReward = rootView.findViewById(id);
      if (taskDeductReward == null) {
        break missingId;
      }

      id = R.id.task_remark;
      TaskDetailItem taskRemark = rootView.findViewById(id);
      if (taskRemark == null) {
        break missingId;
      }

      id = R.id.task_reward;
      TaskDetailItem taskReward = rootView.findViewById(id);
      if (taskReward == null) {
        break missingId;
      }

      id = R.id.task_start_time;
      TaskDetailItem taskStartTime = rootView.findViewById(id);
      if (taskStartTime == null) {
        break missingId;
      }

      id = R.id.task_state;
      TextView taskState = rootView.findViewById(id);
      if (taskState == null) {
        break missingId;
      }

      id = R.id.task_type;
      TaskDetailItem taskType = rootView.findViewById(id);
      if (taskType == null) {
        break missingId;
      }

      id = R.id.tv_header_bottom;
      TaskDetailItem tvHeaderBottom = rootView.findViewById(id);
      if (tvHeaderBottom == null) {
        break missingId;
      }

      return new ActivityTaskDetailBinding((LinearLayout) rootView, cancelTime, contentLayout,
          costDesc, destination, distance, receiverContainer, receiverTask, receiverTime, taskCar,
          taskContent, taskDeductReward, taskRemark, taskReward, taskStartTime, taskState, taskType,
          tvHeaderBottom);
    }
    // getResourceName turns the numeric id into its full resource name in the form
    // package:id/entry, so if the task_state lookup was the first to fail the message ends in
    // id/task_state and names the layout entry to check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
