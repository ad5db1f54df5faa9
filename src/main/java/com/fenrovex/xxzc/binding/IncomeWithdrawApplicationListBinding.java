/*
 * Binds a list screen whose root is a SmartRefreshLayout that wraps a RecyclerView. inflate builds
 * the tree and bind resolves the list by id; the refresh layout field is the root itself. The
 * binding's fields stay fixed once the private constructor runs.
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

public final class IncomeWithdrawApplicationListBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView applicationList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private IncomeWithdrawApplicationListBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView applicationList, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.applicationList = applicationList;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncomeWithdrawApplicationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncomeWithdrawApplicationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params; if attachToParent is true, parent.addView
    // does the attaching and parent must be non-null.
    View root = inflater.inflate(R.layout.activity_income_withdraw_application_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncomeWithdrawApplicationListBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      // The root itself is the refresh layout, so no lookup is done and refreshLayout and
      // getRoot() return the same object. This cast runs before id is set, and a root of another
      // type throws ClassCastException here rather than the missing-view exception.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      // This is the only id lookup in bind, so it is the only id the exception can name.
      id = R.id.rv_application_list;
      RecyclerView applicationList = rootView.findViewById(id);
      if (applicationList == null) {
        break missingId;
      }

      return new IncomeWithdrawApplicationListBinding((SmartRefreshLayout) rootView, applicationList,
          refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
