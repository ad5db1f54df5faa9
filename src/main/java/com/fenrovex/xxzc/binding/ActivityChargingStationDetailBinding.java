/*
 * Binds the charging station detail layout to typed references for its tab strip and its view
 * pager. Both inflate methods end in bind, and bind can also take a root that was inflated
 * elsewhere. bind looks up each child by id and builds the object only when both are found, so the
 * public fields are never null.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.fenrovex.rental.R;

/**
 * Holds the views found by one bind call, and holds no other state.
 */
public final class ActivityChargingStationDetailBinding implements androidx.viewbinding.ViewBinding {

  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final TabLayout slidingTabs;

  @androidx.annotation.NonNull
  public final ViewPager viewPager;

  /**
   * Private, so the only way to get an instance is through bind after every lookup has succeeded.
   */
  private ActivityChargingStationDetailBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull TabLayout slidingTabs, @androidx.annotation.NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.slidingTabs = slidingTabs;
    this.viewPager = viewPager;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ActivityChargingStationDetailBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ActivityChargingStationDetailBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToRoot false so that a given parent still supplies layout params, and
    // attaches separately below. A true attachToParent needs a non-null parent, or addView fails.
    View root = inflater.inflate(R.layout.acitivity_charging_station_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ActivityChargingStationDetailBinding bind(@androidx.annotation.NonNull View rootView) {
    // The first view that is missing breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.sliding_tabs;
      TabLayout slidingTabs = rootView.findViewById(id);
      if (slidingTabs == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; a root of another type fails here
      // with a ClassCastException.
      return new ActivityChargingStationDetailBinding((LinearLayout) rootView, slidingTabs,
          viewPager);
    }
    // Turns the id left by the failed lookup into its resource name for the message, for example
    // the name of viewPager when the tabs were found but the pager was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
