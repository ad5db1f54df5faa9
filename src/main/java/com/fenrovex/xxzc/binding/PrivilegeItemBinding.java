/*
 * Binds the item_privilege layout, which consists of a single TextView. The root and the text
 * field are the same view, so bind performs no child lookups and only checks for null and casts.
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

public final class PrivilegeItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text;

  private PrivilegeItemBinding(@NonNull TextView rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivilegeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivilegeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_privilege, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivilegeItemBinding bind(@NonNull View rootView) {
    // A cast of null would pass silently and build a binding with null fields, so null is rejected
    // here with an exception naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // text and the root alias one view; if the root is not a TextView, ClassCastException is
    // thrown here.
    TextView text = (TextView) rootView;

    return new PrivilegeItemBinding((TextView) rootView, text);
  }
}
