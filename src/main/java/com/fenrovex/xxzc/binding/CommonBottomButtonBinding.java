/*
 * Holds the bottom button layout's icon, inner button row and title text in typed fields. inflate
 * builds the tree from the common bottom button layout and bind fills the fields. bind checks the
 * three ids in order and throws on the first one not found, so every field of a built instance is
 * non-null.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrovex.rental.R;

/**
 * Bottom Button
 */
public final class CommonBottomButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final TextView buttonTitle;

  private CommonBottomButtonBinding(@NonNull FrameLayout rootView, @NonNull ImageView leftIcon,
      @NonNull LinearLayout buttonLayout, @NonNull TextView buttonTitle) {
    this.rootView = rootView;
    this.leftIcon = leftIcon;
    this.buttonLayout = buttonLayout;
    this.buttonTitle = buttonTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonBottomButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonBottomButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params; attaching happens
    // separately below and requires a non-null parent.
    View root = inflater.inflate(R.layout.common_bottom_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonBottomButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id is stored before each lookup so the failure path can report exactly which view was
      // absent.
      id = R.id.iv_left;
      ImageView leftIcon = rootView.findViewById(id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.ll_button;
      LinearLayout buttonLayout = rootView.findViewById(id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.tv_bt_title;
      TextView buttonTitle = rootView.findViewById(id);
      if (buttonTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; any other root type fails here with a
      // ClassCastException.
      return new CommonBottomButtonBinding((FrameLayout) rootView, leftIcon, buttonLayout,
          buttonTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
