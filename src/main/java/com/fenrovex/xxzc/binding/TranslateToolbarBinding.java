/*
 * Binds the layout_translate_toolbar layout: bind resolves the back and setting icons, a
 * status-bar view and a title label under the root. toolbarLayout is the root LinearLayout itself
 * rather than a child. inflate creates the tree and delegates to bind, and the first missing ID
 * aborts with a NullPointerException that names it.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrovex.rental.R;

public final class TranslateToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final LinearLayout toolbarLayout;

  @NonNull
  public final ImageView settingButton;

  @NonNull
  public final View statusBar;

  @NonNull
  public final TextView titleText;

  private TranslateToolbarBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton,
      @NonNull LinearLayout toolbarLayout, @NonNull ImageView settingButton,
      @NonNull View statusBar, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.toolbarLayout = toolbarLayout;
    this.settingButton = settingButton;
    this.statusBar = statusBar;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TranslateToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TranslateToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only shapes the root's layout params here, and attaching is left to the step
    // below, so bind receives the toolbar root itself.
    View root = inflater.inflate(R.layout.layout_translate_toolbar, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, since addView is called on it without
      // a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TranslateToolbarBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every search, so a break leaves the ID of the view that came back
    // null for the exception below.
    missingId: {
      id = R.id.back;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      // The cast runs right after the first lookup, so a non-LinearLayout root throws
      // ClassCastException once back is found, before the remaining IDs are checked.
      LinearLayout toolbarLayout = (LinearLayout) rootView;

      id = R.id.setting;
      ImageView settingButton = rootView.findViewById(id);
      if (settingButton == null) {
        break missingId;
      }

      id = R.id.statusbar;
      // Typed as plain View, so a view of any class with this ID satisfies the lookup.
      View statusBar = rootView.findViewById(id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      return new TranslateToolbarBinding((LinearLayout) rootView, backButton, toolbarLayout,
          settingButton, statusBar, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
