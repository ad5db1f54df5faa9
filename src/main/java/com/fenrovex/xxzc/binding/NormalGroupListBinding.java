/*
 * Binds activity_normal_group_list: a FrameLayout root with a RecyclerView and a
 * SmartRefreshLayout found by ID. inflate inflates the layout and hands the root to bind. bind
 * finds both children in order and builds the instance, or throws naming the first ID not found.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenrovex.rental.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class NormalGroupListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvCarList;

  @NonNull
  public final SmartRefreshLayout srlCarList;

  private NormalGroupListBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvCarList,
      @NonNull SmartRefreshLayout srlCarList) {
    this.rootView = rootView;
    this.rvCarList = rvCarList;
    this.srlCarList = srlCarList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NormalGroupListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NormalGroupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching comes from addView below, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_normal_group_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NormalGroupListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The list is searched before its refresh layout, so if both are missing the message names
      // rv_car_list.
      id = R.id.rv_car_list;
      RecyclerView rvCarList = rootView.findViewById(id);
      if (rvCarList == null) {
        break missingId;
      }

      id = R.id.srl_car_list;
      SmartRefreshLayout srlCarList = rootView.findViewById(id);
      if (srlCarList == null) {
        break missingId;
      }

      // Unlike activity_devote_value, the refresh layout here is a child rather than the root. The
      // root must be a FrameLayout for this cast to succeed.
      return new NormalGroupListBinding((FrameLayout) rootView, rvCarList, srlCarList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
