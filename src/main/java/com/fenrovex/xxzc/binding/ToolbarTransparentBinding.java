/*
 * Binds a toolbar layout with a RelativeLayout root and exposes a FrameLayout and two text views
 * as final fields. The inflate overloads build the toolbar and pass it to bind, which can also
 * wrap a toolbar already present in a larger hierarchy. bind checks the three children in order
 * and throws with the resource name of the first that is absent.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrovex.rental.R;

public final class ToolbarTransparentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is a FrameLayout container rather than an image or button, so click handling or child
   * content goes through this layout.
   */
  @NonNull
  public final FrameLayout titleBack;

  @NonNull
  public final TextView titleRight;

  @NonNull
  public final TextView toolbarTitle;

  private ToolbarTransparentBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout titleBack, @NonNull TextView titleRight,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.titleBack = titleBack;
    this.titleRight = titleRight;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarTransparentBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached toolbar without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarTransparentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, so the value passed to bind is always this
    // toolbar's RelativeLayout and not the parent.
    View root = inflater.inflate(R.layout.toolbar_transparent_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarTransparentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.title_back;
      // A view with this id of any type other than FrameLayout makes the assignment throw
      // ClassCastException instead of the missing-view exception.
      FrameLayout titleBack = rootView.findViewById(id);
      if (titleBack == null) {
        break missingId;
      }

      id = R.id.title_right;
      TextView titleRight = rootView.findViewById(id);
      if (titleRight == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The root cast runs last, so a toolbar included under a non-RelativeLayout root fails here
      // after all three lookups succeed.
      return new ToolbarTransparentBinding((RelativeLayout) rootView, titleBack, titleRight,
          toolbarTitle);
    }
    // For example, if title_back and title_right are found but toolbar_title is not, the message
    // names toolbar_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
