/*
 * Binds the activity_myviolation layout, holding a TabLayout and a ViewPager resolved by ID from
 * the inflated root. inflate creates the tree and passes its root to bind, which fails with a
 * NullPointerException naming the first missing ID.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.fenrovex.rental.R;

public final class ActivityMyviolationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout slidingTabs;

  @NonNull
  public final ViewPager viewPager;

  private ActivityMyviolationBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout slidingTabs, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.slidingTabs = slidingTabs;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyviolationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyviolationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent supplies layout params for the root without attaching it, so bind receives
    // the inflated root, not the parent.
    View root = inflater.inflate(R.layout.activity_myviolation, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyviolationBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so the exception after this block reports the view that was
    // not found.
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

      // The cast happens only after both lookups succeed, and a root of any type other than
      // LinearLayout throws ClassCastException.
      return new ActivityMyviolationBinding((LinearLayout) rootView, slidingTabs, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
