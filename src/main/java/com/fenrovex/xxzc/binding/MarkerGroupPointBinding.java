/*
 * Binds the marker_group_point layout, a LinearLayout with a single group_icon ImageView, to typed
 * fields. inflate creates the tree and bind checks that the icon is present, throwing with the
 * id's resource name if it is not.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.fenrovex.rental.R;

public final class MarkerGroupPointBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final ImageView groupIcon;

  private MarkerGroupPointBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull ImageView groupIcon) {
    this.rootView = rootView;
    this.groupIcon = groupIcon;
  }

  @androidx.annotation.NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static MarkerGroupPointBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static MarkerGroupPointBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. A true flag is handled by addView, so the parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.marker_group_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static MarkerGroupPointBinding bind(@androidx.annotation.NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // The only required child; if it is missing, id already holds group_icon when the block
      // breaks.
      id = R.id.group_icon;
      ImageView groupIcon = rootView.findViewById(id);
      if (groupIcon == null) {
        break missingId;
      }

      // The root cast needs the layout's top element to be a LinearLayout.
      return new MarkerGroupPointBinding((LinearLayout) rootView, groupIcon);
    }
    // Only reached when group_icon was not found, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
