/*
 * Binds the toolbar_transparent_customer_center layout: a RelativeLayout root with a FrameLayout
 * (titleBack) and an ImageView (titleSettings). Both inflate overloads end in bind. bind finds the
 * two children by id, throws naming the first one missing, and otherwise builds the binding with
 * the root cast to RelativeLayout.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrovex.rental.R;

public final class CustomerCenterToolbarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout titleBack;

  @NonNull
  public final ImageView titleSettings;

  private CustomerCenterToolbarBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout titleBack, @NonNull ImageView titleSettings) {
    this.rootView = rootView;
    this.titleBack = titleBack;
    this.titleSettings = titleSettings;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomerCenterToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached, so the caller must place the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerCenterToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attachToRoot is false lets the inflater create layout parameters
    // that suit the parent's type without adding the view to it.
    View root = inflater.inflate(R.layout.toolbar_transparent_customer_center, parent, false);
    // A null parent combined with a true flag throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomerCenterToolbarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.title_back;
      FrameLayout titleBack = rootView.findViewById(id);
      if (titleBack == null) {
        break missingId;
      }

      id = R.id.title_settings;
      ImageView titleSettings = rootView.findViewById(id);
      if (titleSettings == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other top element throws ClassCastException even
      // when both children exist.
      return new CustomerCenterToolbarBinding((RelativeLayout) rootView, titleBack, titleSettings);
    }
    // id holds whichever lookup returned null, and getResourceName gives its readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
