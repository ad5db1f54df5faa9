/*
 * Binds a small layout with a LinearLayout root and exposes its single image view as a final
 * field. The inflate overloads create the layout and pass it to bind, which resolves that one
 * child and throws with its resource name when it is absent.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrovex.rental.R;

public final class ChatFunctionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView galleryImage;

  private ChatFunctionsBinding(@NonNull LinearLayout rootView, @NonNull ImageView galleryImage) {
    this.rootView = rootView;
    this.galleryImage = galleryImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatFunctionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatFunctionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned view is this layout's root; attaching, if
    // requested, happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_chat_functions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatFunctionsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_gallery;
      ImageView galleryImage = rootView.findViewById(id);
      if (galleryImage == null) {
        break missingId;
      }

      // The cast runs after the lookup, so a non-LinearLayout root fails here with
      // ClassCastException.
      return new ChatFunctionsBinding((LinearLayout) rootView, galleryImage);
    }
    // With only one lookup, this message can only name iv_gallery.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
