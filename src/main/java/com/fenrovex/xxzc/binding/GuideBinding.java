/*
 * Binds the activity_guide layout, a RelativeLayout root with three looked-up children, to typed
 * final fields. Both inflate overloads lead into bind, which resolves the children in order and
 * throws a NullPointerException naming the first absent id.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.fenrovex.rental.R;

public final class GuideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the same object as rootView, because bind passes the root for both arguments.
   */
  @NonNull
  public final RelativeLayout guideRoot;

  @NonNull
  public final LinearLayout llDots;

  @NonNull
  public final TextView tvStartUse;

  @NonNull
  public final ViewPager vpGuide;

  private GuideBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout guideRoot,
      @NonNull LinearLayout llDots, @NonNull TextView tvStartUse, @NonNull ViewPager vpGuide) {
    this.rootView = rootView;
    this.guideRoot = guideRoot;
    this.llDots = llDots;
    this.tvStartUse = tvStartUse;
    this.vpGuide = vpGuide;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than by the inflater, so a true attachToParent requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of the wrong type raises ClassCastException
      // even when every child id is present.
      RelativeLayout guideRoot = (RelativeLayout) rootView;

      id = R.id.ll_dots;
      LinearLayout llDots = (LinearLayout) rootView.findViewById(id);
      if (llDots == null) {
        break missingId;
      }

      id = R.id.tv_start_use;
      TextView tvStartUse = (TextView) rootView.findViewById(id);
      if (tvStartUse == null) {
        break missingId;
      }

      id = R.id.vp_guide;
      ViewPager vpGuide = (ViewPager) rootView.findViewById(id);
      if (vpGuide == null) {
        break missingId;
      }

      return new GuideBinding(guideRoot, guideRoot, llDots, tvStartUse, vpGuide);
    }
    // Reached only through a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
