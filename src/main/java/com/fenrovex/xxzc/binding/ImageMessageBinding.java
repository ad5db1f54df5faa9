/*
 * Binds the item_image_message layout, whose whole layout is a single ImageView. The root and the
 * image field are that same view, so bind does no id lookup and cannot report a missing child; it
 * only checks for null and casts.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrovex.rental.R;

public final class ImageMessageBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView image;

  private ImageMessageBinding(@NonNull ImageView rootView, @NonNull ImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_image_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageMessageBinding bind(@NonNull View rootView) {
    // This explicit check is needed because casting null succeeds. Without it, a null root would
    // produce a binding whose fields are null despite their annotations.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // image and the root are the same view; a root that is not an ImageView throws
    // ClassCastException here.
    ImageView image = (ImageView) rootView;

    return new ImageMessageBinding((ImageView) rootView, image);
  }
}
