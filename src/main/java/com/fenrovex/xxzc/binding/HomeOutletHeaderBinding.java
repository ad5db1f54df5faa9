/*
 * Binds a header layout made of a MyBanner and a LinearLayout of points, under a LinearLayout
 * root. inflate creates the tree and bind resolves the children. container is not looked up,
 * because it is the root view itself.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrovex.rental.R;
import com.fenrovex.xxzc.view.MyBanner;

public final class HomeOutletHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyBanner banner;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout points;

  private HomeOutletHeaderBinding(@NonNull LinearLayout rootView, @NonNull MyBanner banner,
      @NonNull LinearLayout container, @NonNull LinearLayout points) {
    this.rootView = rootView;
    this.banner = banner;
    this.container = container;
    this.points = points;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeOutletHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeOutletHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes its layout params from parent without being attached; if attachToParent is
    // true, the next line adds it, and parent must not be null.
    View root = inflater.inflate(R.layout.layout_home_outlet_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeOutletHeaderBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.banner;
      MyBanner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      // container has no id lookup and so can never be reported missing; it is the same object as
      // getRoot() returns, and a root that is not a LinearLayout throws ClassCastException here.
      LinearLayout container = (LinearLayout) rootView;

      // Once this lookup runs, id holds the points id again, so a failure names points rather than
      // banner.
      id = R.id.points;
      LinearLayout points = rootView.findViewById(id);
      if (points == null) {
        break missingId;
      }

      return new HomeOutletHeaderBinding((LinearLayout) rootView, banner, container, points);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
