/*
 * Binds the layout_share_dialog layout and exposes only its LinearLayout root. There are no child
 * fields, so bind checks only for null and for the root's type.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrovex.rental.R;

public final class ShareDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ShareDialogBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the root itself is returned, and the parent only shapes its layout
    // parameters.
    View root = inflater.inflate(R.layout.layout_share_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareDialogBinding bind(@NonNull View rootView) {
    // Rejects null explicitly, because the cast below would accept it and leave rootView null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's top element is not a LinearLayout.
    return new ShareDialogBinding((LinearLayout) rootView);
  }
}
