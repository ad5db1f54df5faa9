/*
 * Wraps the item_base_head_image layout, whose only view is its CircleImageView root. inflate
 * delegates to bind, which checks for null and casts the root instead of searching by id, so one
 * object serves as both the root and headImage.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrovex.rental.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class BaseHeadImageBinding implements ViewBinding {
  @NonNull
  private final CircleImageView rootView;

  @NonNull
  public final CircleImageView headImage;

  private BaseHeadImageBinding(@NonNull CircleImageView rootView, @NonNull CircleImageView headImage) {
    this.rootView = rootView;
    this.headImage = headImage;
  }

  @Override
  @NonNull
  public CircleImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseHeadImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseHeadImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because the next step calls addView on
    // it.
    View root = inflater.inflate(R.layout.item_base_head_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseHeadImageBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout's root is the image view itself.
    CircleImageView headImage = (CircleImageView) rootView;

    // Both constructor arguments are the same object. A root of any other type throws
    // ClassCastException at the cast above.
    return new BaseHeadImageBinding((CircleImageView) rootView, headImage);
  }
}
