/*
 * Gives typed access to the title bar in the layout_toolbar layout: a right-side text and icon, a
 * back icon, a title text, and the root RelativeLayout itself. inflate builds the tree and passes
 * its root to bind. bind looks up four children by id and throws, naming the first one missing.
 * titleBarLayout is not looked up but taken from the root, so it always refers to the same object
 * that getRoot returns.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrovex.rental.R;

public final class LayoutToolbarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView rightTitleText;

  @NonNull
  public final ImageView rightViewIcon;

  @NonNull
  public final ImageView titleBackIcon;

  /**
   * Holds the root view itself, assigned in bind without any id lookup.
   */
  @NonNull
  public final RelativeLayout titleBarLayout;

  @NonNull
  public final TextView toolbarTitleText;

  private LayoutToolbarBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView rightTitleText, @NonNull ImageView rightViewIcon,
      @NonNull ImageView titleBackIcon, @NonNull RelativeLayout titleBarLayout,
      @NonNull TextView toolbarTitleText) {
    this.rootView = rootView;
    this.rightTitleText = rightTitleText;
    this.rightViewIcon = rightViewIcon;
    this.titleBackIcon = titleBackIcon;
    this.titleBarLayout = titleBarLayout;
    this.toolbarTitleText = toolbarTitleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout that is also stored in titleBarLayout.
    return rootView;
  }

  @NonNull
  public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the toolbar's own root; addView attaches it
    // when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToolbarBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Order of checks: right_title, right_view, title_back, then toolbar_title after the root is
    // taken as the title bar. If title_back is missing, the break comes before the root cast, and
    // the message names title_back.
    missingId: {
      id = R.id.right_title;
      TextView rightTitleText = rootView.findViewById(R.id.right_title);
      if (rightTitleText == null) {
        break missingId;
      }

      id = R.id.right_view;
      ImageView rightViewIcon = rootView.findViewById(R.id.right_view);
      if (rightViewIcon == null) {
        break missingId;
      }

      id = R.id.title_back;
      ImageView titleBackIcon = rootView.findViewById(R.id.title_back);
      if (titleBackIcon == null) {
        break missingId;
      }

      // The title bar is the root itself, so there is no lookup that could fail and id is not
      // updated. A non-RelativeLayout root throws ClassCastException here.
      RelativeLayout titleBarLayout = (RelativeLayout) rootView;

      id = R.id.toolbar_title;
      TextView toolbarTitleText = rootView.findViewById(R.id.toolbar_title);
      if (toolbarTitleText == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as titleBarLayout.
      return new LayoutToolbarBinding((RelativeLayout) rootView, rightTitleText, rightViewIcon,
          titleBackIcon, titleBarLayout, toolbarTitleText);
    }
    // Resolves the id of the missing child into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
