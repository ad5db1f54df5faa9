/*
 * Binds the home map layout, rooted at a CoordinatorLayout, to four image views. inflate turns
 * R.layout.activity_home_map into views, and bind finds the four children by ID, in order, failing
 * on the first one that is missing. Only then does the private constructor store them as final
 * fields that the caller reads.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.fenrovex.rental.R;

/**
 * Holds the four image views of R.layout.activity_home_map under a CoordinatorLayout root (they
 * stand in layout_home_map_controls, which the home's content includes below its title bar).
 */
public final class ActivityHomeMapBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView ivCarList;

  @NonNull
  public final ImageView ivFloatIcon;

  @NonNull
  public final ImageView ibMyLocation;

  @NonNull
  public final ImageView ivSearch;

  /**
   * Only bind calls this, and only with four non-null views. The parameters are all ImageView, so
   * their order must match the call in bind.
   */
  private ActivityHomeMapBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView ivCarList,
      @NonNull ImageView ivFloatIcon, @NonNull ImageView ibMyLocation, @NonNull ImageView ivSearch) {
    this.rootView = rootView;
    this.ivCarList = ivCarList;
    this.ivFloatIcon = ivFloatIcon;
    this.ibMyLocation = ibMyLocation;
    this.ivSearch = ivSearch;
  }

  @NonNull
  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is never delegated to the inflater. When attachToParent is true, the parent must
    // be non-null for the addView call below.
    View root = inflater.inflate(R.layout.activity_home_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeMapBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // The IDs car_list and float_icon map to fields with an iv prefix. Since id is set first, a
      // failed lookup leaves it at this ID for the error message.
      id = R.id.car_list;
      ImageView ivCarList = rootView.findViewById(id);
      if (ivCarList == null) {
        break missingId;
      }

      id = R.id.float_icon;
      ImageView ivFloatIcon = rootView.findViewById(id);
      if (ivFloatIcon == null) {
        break missingId;
      }

      id = R.id.ib_my_location;
      ImageView ibMyLocation = rootView.findViewById(id);
      if (ibMyLocation == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      // A root that is not a CoordinatorLayout fails here with a ClassCastException.
      return new ActivityHomeMapBinding((CoordinatorLayout) rootView, ivCarList, ivFloatIcon,
          ibMyLocation, ivSearch);
    }
    // For example, if only iv_search is absent, three lookups succeed and the message names
    // iv_search by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
