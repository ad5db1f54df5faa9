/*
 * Binds the activity_photo_view layout, a RelativeLayout root, to a PhotoViewPager and a
 * LinearLayout named pointContainer. Each inflate overload creates the tree and calls bind. bind
 * finds both views by id and returns a binding only when both exist; otherwise it throws for the
 * first id missing.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrovex.rental.R;
import com.fenrovex.xxzc.view.PhotoViewPager;

public final class PhotoViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout pointContainer;

  @NonNull
  public final PhotoViewPager photoViewPager;

  private PhotoViewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout pointContainer, @NonNull PhotoViewPager photoViewPager) {
    this.rootView = rootView;
    this.pointContainer = pointContainer;
    this.photoViewPager = photoViewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false defers attachment to the check below, where attachToParent true with a null parent
    // throws at addView; parent is still passed so the root gets layout params from it.
    View root = inflater.inflate(R.layout.activity_photo_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error below.
    int id;
    // point_container is checked first, so when both views are absent the message names
    // point_container.
    missingId: {
      id = R.id.point_container;
      LinearLayout pointContainer = rootView.findViewById(id);
      if (pointContainer == null) {
        break missingId;
      }

      id = R.id.vp_photo_view;
      PhotoViewPager photoViewPager = rootView.findViewById(id);
      if (photoViewPager == null) {
        break missingId;
      }

      // The cast runs after both lookups; a root that is not a RelativeLayout throws
      // ClassCastException.
      return new PhotoViewBinding((RelativeLayout) rootView, pointContainer, photoViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
