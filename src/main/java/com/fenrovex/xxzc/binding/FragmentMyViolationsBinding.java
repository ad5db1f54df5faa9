/*
 * Gives typed access to the fragment_my_violations layout: an empty-state LinearLayout, a ListView
 * of entries and a SmartRefreshLayout, under a LinearLayout root. inflate creates the tree and
 * delegates to bind. bind checks that all three children exist before it builds the instance, so a
 * returned binding never holds a null field.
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

public final class FragmentMyViolationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout noInfoLayout;

  @NonNull
  public final ListView violationsList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FragmentMyViolationsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout noInfoLayout, @NonNull ListView violationsList,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.noInfoLayout = noInfoLayout;
    this.violationsList = violationsList;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout given to bind, not a new or copied view.
    return rootView;
  }

  @NonNull
  public static FragmentMyViolationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyViolationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params can be built from it; attaching
    // happens separately through addView, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_my_violations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyViolationsBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Lookups run in the order ll_no_info, lv_my_violations, srl_container and stop at the first
    // miss. If both the list and the refresh layout are absent, only lv_my_violations is reported.
    missingId: {
      id = R.id.ll_no_info;
      LinearLayout noInfoLayout = rootView.findViewById(R.id.ll_no_info);
      if (noInfoLayout == null) {
        break missingId;
      }

      id = R.id.lv_my_violations;
      ListView violationsList = rootView.findViewById(R.id.lv_my_violations);
      if (violationsList == null) {
        break missingId;
      }

      id = R.id.srl_container;
      // findViewById searches the whole subtree under rootView, so the refresh layout need not be
      // a direct child of the root.
      SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.srl_container);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentMyViolationsBinding((LinearLayout) rootView, noInfoLayout, violationsList,
          refreshLayout);
    }
    // id holds the last id assigned before the break, which is exactly the lookup that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
