/*
 * Binds the item_photo_pager layout: a LinearLayout root holding one PhotoView from the chrisbanes
 * photoview library. inflate hands the view tree to bind, which looks up iv_image_slide and either
 * builds the binding or throws a NullPointerException that names that id. getRoot returns the
 * LinearLayout, and imageSlide gives direct access to the zoomable image.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.github.chrisbanes.photoview.PhotoView;
import com.fenrovex.rental.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class PhotoPagerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PhotoView imageSlide;

  private PhotoPagerItemBinding(@NonNull LinearLayout rootView, @NonNull PhotoView imageSlide) {
    this.rootView = rootView;
    this.imageSlide = imageSlide;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoPagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoPagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using parent only for layout params, then attaching separately, means attachToParent set to
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_photo_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoPagerItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the error can name the view that is missing.
    int id;
    // With a single lookup, any failure here reports iv_image_slide.
    missingId: {
      id = R.id.iv_image_slide;
      PhotoView imageSlide = rootView.findViewById(id);
      if (imageSlide == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new PhotoPagerItemBinding((LinearLayout) rootView, imageSlide);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
