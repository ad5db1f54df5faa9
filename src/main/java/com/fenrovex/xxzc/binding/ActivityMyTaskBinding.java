/*
 * Wraps the my-task layout's LinearLayout root, with no child fields. inflate inflates
 * R.layout.activity_my_task and passes the root to bind, which only checks that it is non-null and
 * casts it.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrovex.rental.R;

public final class ActivityMyTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityMyTaskBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_task, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyTaskBinding bind(@NonNull View rootView) {
    // This is the only check in bind, because there are no children to look up. A null root gets
    // its own message here instead of failing later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any LinearLayout root binds, whatever it contains. Any other root type throws a
    // ClassCastException.
    return new ActivityMyTaskBinding((LinearLayout) rootView);
  }
}
