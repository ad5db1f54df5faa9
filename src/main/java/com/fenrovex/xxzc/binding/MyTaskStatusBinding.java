/*
 * Binds the tree of R.layout.fragment_mytask_status, whose LinearLayout root must contain a
 * ListView with id listView, a LinearLayout with id ll_no_info and a SmartRefreshLayout with id
 * refresh_container. Inflating goes through bind, which resolves the three ids in turn and throws
 * on the first one not found. A returned binding therefore always has all three views.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrovex.rental.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class MyTaskStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listView;

  @NonNull
  public final LinearLayout llNoInfo;

  @NonNull
  public final SmartRefreshLayout refreshContainer;

  private MyTaskStatusBinding(@NonNull LinearLayout rootView, @NonNull ListView listView,
      @NonNull LinearLayout llNoInfo, @NonNull SmartRefreshLayout refreshContainer) {
    this.rootView = rootView;
    this.listView = listView;
    this.llNoInfo = llNoInfo;
    this.refreshContainer = refreshContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyTaskStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; when it is true, addView is called on
   * parent after inflation.
   */
  @NonNull
  public static MyTaskStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_mytask_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyTaskStatusBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.listView;
      ListView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.ll_no_info;
      LinearLayout llNoInfo = rootView.findViewById(id);
      if (llNoInfo == null) {
        break missingId;
      }

      // Checked last, so a layout lacking both listView and refresh_container reports only
      // listView.
      id = R.id.refresh_container;
      SmartRefreshLayout refreshContainer = rootView.findViewById(id);
      if (refreshContainer == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException here
      // even though all three children were found.
      return new MyTaskStatusBinding((LinearLayout) rootView, listView, llNoInfo, refreshContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
