/*
 * Binds the activity_group_my_car layout: a LinearLayout root holding a required ListView and a
 * required SmartRefreshLayout. The one-argument inflate delegates to the three-argument form with
 * no parent. Both reach bind, which is also the entry point for a root inflated elsewhere.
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

public final class GroupMyCarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView lvCars;

  /**
   * Found by the id srl_container beneath the root. The root itself is the LinearLayout, not this
   * refresh layout.
   */
  @NonNull
  public final SmartRefreshLayout srlContainer;

  private GroupMyCarBinding(@NonNull LinearLayout rootView, @NonNull ListView lvCars,
      @NonNull SmartRefreshLayout srlContainer) {
    this.rootView = rootView;
    this.lvCars = lvCars;
    this.srlContainer = srlContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupMyCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupMyCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_group_my_car, parent, false);
    // parent is used only here, and only when attachToParent is true, so that combination needs a
    // non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupMyCarBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.lv_cars;
      ListView lvCars = rootView.findViewById(id);
      // lv_cars is checked first, so if both children are missing the exception names lv_cars.
      if (lvCars == null) {
        break missingId;
      }

      id = R.id.srl_container;
      SmartRefreshLayout srlContainer = rootView.findViewById(id);
      if (srlContainer == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails on this cast with a ClassCastException, and only
      // after both lookups have succeeded.
      return new GroupMyCarBinding((LinearLayout) rootView, lvCars, srlContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
