/*
 * Binds a RelativeLayout row from R.layout.layout_devote_value_item to its three TextViews under
 * the task_time, task_title and task_value IDs. bind checks them in that order and throws a
 * NullPointerException naming the first one absent. Otherwise it casts the root to RelativeLayout
 * and keeps all four references.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrovex.rental.R;

public final class DevoteValueItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final TextView taskTime;

  @NonNull
  public final TextView taskTitle;

  @NonNull
  public final TextView taskValue;

  private DevoteValueItemBinding(@NonNull RelativeLayout root, @NonNull TextView taskTime,
      @NonNull TextView taskTitle, @NonNull TextView taskValue) {
    this.root = root;
    this.taskTime = taskTime;
    this.taskTitle = taskTitle;
    this.taskValue = taskValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static DevoteValueItemBinding bind(@NonNull View rootView) {
    // Kept outside the labelled block so that its last value, the failing ID, survives a break.
    int id;
    missingId: {
      id = R.id.task_time;
      TextView taskTime = rootView.findViewById(id);
      if (taskTime == null) {
        // Leaving here means task_title and task_value are never checked, so the message names
        // only task_time.
        break missingId;
      }

      id = R.id.task_title;
      TextView taskTitle = rootView.findViewById(id);
      if (taskTitle == null) {
        break missingId;
      }

      id = R.id.task_value;
      TextView taskValue = rootView.findViewById(id);
      if (taskValue == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout and throws ClassCastException
      // otherwise.
      return new DevoteValueItemBinding((RelativeLayout) rootView, taskTime, taskTitle, taskValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DevoteValueItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DevoteValueItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view by hand makes bind receive the row itself even when a
    // parent is given.
    View root = inflater.inflate(R.layout.layout_devote_value_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
