/*
 * Binds the activity_group_detail layout to typed fields. inflate builds the view tree and hands
 * its root to bind, which looks up the tab strip and the pager by id and wraps them, with the
 * root, in one object whose fields never change. bind checks each view in a fixed order and throws
 * on the first one it cannot find, so a binding that exists holds every view. The root must be a
 * LinearLayout for the final cast to succeed.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.fenrovex.rental.R;

public final class GroupDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout slidingTabs;

  @NonNull
  public final ViewPager viewPager;

  private GroupDetailBinding(@NonNull LinearLayout rootView, @NonNull TabLayout slidingTabs,
      @NonNull ViewPager viewPager) {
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
  public static GroupDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps inflate returning the layout's own root rather than parent, while
    // parent still supplies layout params. Attaching is done by hand below, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_group_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.sliding_tabs;
      TabLayout slidingTabs = (TabLayout) rootView.findViewById(id);
      if (slidingTabs == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = (ViewPager) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new GroupDetailBinding((LinearLayout) rootView, slidingTabs, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
