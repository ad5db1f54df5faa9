/*
 * Binds a layout whose root is itself a TextView, so root and text are the same view object. bind
 * does no ID lookup: it rejects null and casts the view. Both inflate overloads load
 * R.layout.item_owner_group and feed its root to bind.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrovex.rental.R;

public final class ItemOwnerGroupBinding implements ViewBinding {
  @NonNull
  private final TextView root;

  @NonNull
  public final TextView text;

  private ItemOwnerGroupBinding(@NonNull TextView root, @NonNull TextView text) {
    this.root = root;
    this.text = text;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return root;
  }

  @NonNull
  public static ItemOwnerGroupBinding bind(@NonNull View rootView) {
    // Stands in for the ID lookups that other bindings use; a null argument fails here with the
    // message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here, before the constructor runs.
    TextView text = (TextView) rootView;

    return new ItemOwnerGroupBinding((TextView) rootView, text);
  }

  @NonNull
  public static ItemOwnerGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOwnerGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_owner_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
