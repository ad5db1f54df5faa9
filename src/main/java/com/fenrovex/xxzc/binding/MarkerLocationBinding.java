/*
 * Inflates or wraps the map location marker view and exposes its image and its car-count text
 * under a LinearLayout root. inflate always delegates to bind, and bind returns a holder only when
 * both views are found; otherwise it throws with the missing view's resource name.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrovex.rental.R;

public final class MarkerLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMarkerOutlets;

  @NonNull
  public final TextView tvMarkerOutletsCarNum;

  private MarkerLocationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivMarkerOutlets, @NonNull TextView tvMarkerOutletsCarNum) {
    this.rootView = rootView;
    this.ivMarkerOutlets = ivMarkerOutlets;
    this.tvMarkerOutletsCarNum = tvMarkerOutletsCarNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkerLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkerLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets parent-based layout params without being attached by the inflater, so the
    // returned view is the marker root; attaching with a null parent fails at addView.
    View root = inflater.inflate(R.layout.marker_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkerLocationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The image is checked first, so if both views are absent the exception names
      // iv_marker_outlets.
      id = R.id.iv_marker_outlets;
      ImageView ivMarkerOutlets = (ImageView) rootView.findViewById(id);
      if (ivMarkerOutlets == null) {
        break missingId;
      }

      id = R.id.tv_marker_outlets_car_num;
      TextView tvMarkerOutletsCarNum = (TextView) rootView.findViewById(id);
      if (tvMarkerOutletsCarNum == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and throws ClassCastException for any other root
      // type.
      return new MarkerLocationBinding((LinearLayout) rootView, ivMarkerOutlets,
          tvMarkerOutletsCarNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
