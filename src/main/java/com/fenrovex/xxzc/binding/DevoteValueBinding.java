/*
 * Binds activity_devote_value, whose root is a SmartRefreshLayout wrapping a ListView. inflate
 * inflates the layout and hands the root to bind. bind finds the list by ID and reuses the root
 * itself as the refresh layout, so getRoot and refreshLayout return the same object.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrovex.rental.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class DevoteValueBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final ListView listView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private DevoteValueBinding(@NonNull SmartRefreshLayout rootView, @NonNull ListView listView,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.listView = listView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DevoteValueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DevoteValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_devote_value, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DevoteValueBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The list is the only child looked up by ID. If it is missing, the block is left and the
      // exception names listView.
      id = R.id.listView;
      ListView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      // There is no lookup here: the root is cast directly. A root of another type therefore
      // throws ClassCastException instead of the missing-ID error.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      return new DevoteValueBinding((SmartRefreshLayout) rootView, listView, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
