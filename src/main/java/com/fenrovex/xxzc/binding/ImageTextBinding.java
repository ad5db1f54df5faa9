/*
 * Binds an icon and a name view that the layout_image_text layout places directly into a parent
 * the caller supplies. There is no separate root, so the binding's root is that parent. Callers
 * either inflate into a parent or call bind on a view that already contains both IDs.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.fenrovex.rental.R;

public final class ImageTextBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView name;

  private ImageTextBinding(@NonNull View rootView, @NonNull ImageView icon,
      @NonNull TextView name) {
    this.rootView = rootView;
    this.icon = icon;
    this.name = name;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageTextBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parameter is marked @NonNull, but that is not checked at run time. Without a parent
    // there would be nowhere for the content to go.
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    // The two-argument inflate attaches the inflated content to parent and returns parent. bind
    // therefore searches from the parent, and getRoot later returns the caller's own view, not a
    // newly created one.
    inflater.inflate(R.layout.layout_image_text, parent);
    return bind(parent);
  }

  @NonNull
  public static ImageTextBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.item_icon;
      ImageView icon = rootView.findViewById(R.id.item_icon);
      if (icon == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView name = rootView.findViewById(R.id.item_name);
      if (name == null) {
        break missingId;
      }

      return new ImageTextBinding(rootView, icon, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
