/*
 * Binds a RelativeLayout row from R.layout.layout_mytask_status_item to its twelve child views:
 * three ImageViews, two LinearLayout containers and seven TextViews. bind looks the IDs up in
 * alphabetical order, from arrow to xiang_num, and stops at the first one that is absent, throwing
 * a NullPointerException that carries that ID's resource name. Only when every lookup succeeds
 * does it cast the root and call the private constructor. Both inflate overloads end in bind, so a
 * layout missing any of these IDs fails at inflation rather than later when a field is used.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrovex.rental.R;

public final class MytaskStatusItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView coupon;

  @NonNull
  public final TextView devoteNum;

  /**
   * getTask is a TextView field, not a method; the name comes from the get_task ID.
   */
  @NonNull
  public final TextView getTask;

  @NonNull
  public final LinearLayout rewardContainer;

  @NonNull
  public final TextView score;

  @NonNull
  public final LinearLayout taskContainer;

  @NonNull
  public final ImageView taskIcon;

  @NonNull
  public final ImageView taskQuestion;

  /**
   * The task_time and task_title IDs also appear in DevoteValueItemBinding. They are shared
   * resource constants, but each bind searches only the tree it is given.
   */
  @NonNull
  public final TextView taskTime;

  @NonNull
  public final TextView taskTitle;

  @NonNull
  public final TextView xiangNum;

  /**
   * Private; only bind calls this, after confirming that all twelve views exist.
   */
  private MytaskStatusItemBinding(@NonNull RelativeLayout root, @NonNull ImageView arrow,
      @NonNull TextView coupon, @NonNull TextView devoteNum, @NonNull TextView getTask,
      @NonNull LinearLayout rewardContainer, @NonNull TextView score,
      @NonNull LinearLayout taskContainer, @NonNull ImageView taskIcon,
      @NonNull ImageView taskQuestion, @NonNull TextView taskTime, @NonNull TextView taskTitle,
      @NonNull TextView xiangNum) {
    this.root = root;
    this.arrow = arrow;
    this.coupon = coupon;
    this.devoteNum = devoteNum;
    this.getTask = getTask;
    this.rewardContainer = rewardContainer;
    this.score = score;
    this.taskContainer = taskContainer;
    this.taskIcon = taskIcon;
    this.taskQuestion = taskQuestion;
    this.taskTime = taskTime;
    this.taskTitle = taskTitle;
    this.xiangNum = xiangNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static MytaskStatusItemBinding bind(@NonNull View rootView) {
    // Stays in scope after the labelled block, so a break leaves it holding the ID that was not
    // found.
    int id;
    missingId: {
      id = R.id.arrow;
      // The type of each lookup result is fixed by the variable it is assigned to, so an ID placed
      // on a view of another class throws ClassCastException instead of breaking out.
      ImageView arrow = rootView.findViewById(id);
      if (arrow == null) {
        // A null here skips all eleven remaining lookups, so the error names arrow even if other
        // IDs are missing too.
        break missingId;
      }

      id = R.id.coupon;
      TextView coupon = rootView.findViewById(id);
      if (coupon == null) {
        break missingId;
      }

      id = R.id.devote_num;
      TextView devoteNum = rootView.findViewById(id);
      if (devoteNum == null) {
        break missingId;
      }

      id = R.id.get_task;
      TextView getTask = rootView.findViewById(id);
      if (getTask == null) {
        break missingId;
      }

      id = R.id.reward_container;
      LinearLayout rewardContainer = rootView.findViewById(id);
      if (rewardContainer == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = rootView.findViewById(id);
      if (score == null) {
        break missingId;
      }

      id = R.id.task_container;
      LinearLayout taskContainer = rootView.findViewById(id);
      if (taskContainer == null) {
        break missingId;
      }

      id = R.id.task_icon;
      ImageView taskIcon = rootView.findViewById(id);
      if (taskIcon == null) {
        break missingId;
      }

      id = R.id.task_question;
      ImageView taskQuestion = rootView.findViewById(id);
      if (taskQuestion == null) {
        break missingId;
      }

      id = R.id.task_time;
      TextView taskTime = rootView.findViewById(id);
      if (taskTime == null) {
        break missingId;
      }

      id = R.id.task_title;
      TextView taskTitle = rootView.findViewById(id);
      if (taskTitle == null) {
        break missingId;
      }

      id = R.id.xiang_num;
      TextView xiangNum = rootView.findViewById(id);
      if (xiangNum == null) {
        break missingId;
      }

      // Reached only when all twelve views were found; the root must be a RelativeLayout or the
      // cast throws.
      return new MytaskStatusItemBinding((RelativeLayout) rootView, arrow, coupon, devoteNum,
          getTask, rewardContainer, score, taskContainer, taskIcon, taskQuestion, taskTime,
          taskTitle, xiangNum);
    }
    // Example: if reward_container is absent, arrow through get_task succeed, the break happens
    // there, and the message names reward_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MytaskStatusItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MytaskStatusItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached and added to the parent by hand, so bind sees the item root
    // rather than the parent.
    View root = inflater.inflate(R.layout.layout_mytask_status_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
