/*
 * Binds the empty-state view: a LinearLayout root with an image and a description text. bind looks
 * up the image, takes the root itself as container, then looks up the description. It returns an
 * instance only when both children exist, and otherwise throws a NullPointerException naming the
 * missing id.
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

public final class NoInfoWithoutBgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, because bind assigns it from a cast of the root and not from a
   * lookup.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ImageView image;

  private NoInfoWithoutBgBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull TextView desc, @NonNull ImageView image) {
    this.rootView = rootView;
    this.container = container;
    this.desc = desc;
    this.image = image;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoInfoWithoutBgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoInfoWithoutBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.no_info_without_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The layout is inflated with attachToRoot false so the inflater returns the root itself for
    // bind. A true flag needs a non-null parent, or addView throws.
    return bind(root);
  }

  @NonNull
  public static NoInfoWithoutBgBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_no_data_image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      // Taking the root as container needs no lookup, so it cannot fail as missing. A root that is
      // not a LinearLayout throws ClassCastException here, after the image lookup has passed.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.tv_no_data_desc;
      TextView desc = rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      return new NoInfoWithoutBgBinding((LinearLayout) rootView, container, desc, image);
    }
    // If the image is absent, id still holds iv_no_data_image. If only the description is absent,
    // id holds tv_no_data_desc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
