/*
 * Binds the activity_renewal_log layout, whose root is a SmartRefreshLayout wrapping a required
 * RecyclerView. Only the RecyclerView is looked up by id. The refresh layout is the root itself,
 * reachable both through getRoot and through the refreshLayout field.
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

public final class RenewalLogBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Same instance as rootView, filled by casting the root in bind rather than by id.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private RenewalLogBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RenewalLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RenewalLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, so parent only supplies layout parameters here. It must
    // be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_renewal_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RenewalLogBinding bind(@NonNull View rootView) {
    // The required child is looked up; a missing id is reported below.
    int id;
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast runs after the lookup, so a missing recycler_view is reported before a wrong root
      // type would surface as a ClassCastException.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      return new RenewalLogBinding((SmartRefreshLayout) rootView, recyclerView, refreshLayout);
    }
    // recycler_view is the only id looked up, so whenever this line runs the message names
    // recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
