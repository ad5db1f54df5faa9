/*
 * Binds a task detail item layout that is added into an existing parent instead of being built as
 * its own root. inflateInto inflates the layout straight into the parent and binds against the
 * parent itself. bind then finds the desc and title text views anywhere below the view it is
 * given.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.fenrovex.rental.R;

public final class TaskDetailItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView title;

  private TaskDetailItemBinding(@NonNull View rootView, @NonNull TextView desc,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.desc = desc;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskDetailItemBinding inflateInto(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Unlike the nullable-parent inflate methods, this path has nothing to attach to without a
    // parent, so null is rejected before inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    // The two-argument inflate attaches to the parent, so bind receives the parent and getRoot
    // returns it. findViewById returns the first desc and title in that parent's tree; when
    // several items share one parent, these belong to the earliest item.
    inflater.inflate(R.layout.layout_task_detail_item, parent);
    return bind(parent);
  }

  @NonNull
  public static TaskDetailItemBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.desc;
      TextView desc = rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // rootView is kept as a plain View with no cast, so any root class binds as long as both ids
      // are found beneath it.
      return new TaskDetailItemBinding(rootView, desc, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
