/*
 * Binds the activity_withdraw_log layout, whose root is a SmartRefreshLayout holding a
 * RecyclerView. bind exposes the root twice, as getRoot() and as refreshLayout, and looks up only
 * the list by ID.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenrovex.rental.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityWithdrawLogBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView logsList;

  private ActivityWithdrawLogBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView logsList) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.logsList = logsList;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets parent supply layout params while bind still gets the
    // layout's own root.
    View root = inflater.inflate(R.layout.activity_withdraw_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawLogBinding bind(@NonNull View rootView) {
    // The root is cast before any lookup, so a root of another type throws ClassCastException
    // ahead of the missing-view check. refreshLayout and rootView end up being the same object.
    SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

    int id = R.id.rv_logs;
    RecyclerView logsList = rootView.findViewById(id);
    // With only one required child there is no labeled block, and this check throws directly with
    // the resource name of rv_logs.
    if (logsList == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ActivityWithdrawLogBinding((SmartRefreshLayout) rootView, refreshLayout, logsList);
  }
}
