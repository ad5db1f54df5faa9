/*
 * Binds the four TextViews of the layout_map_nav_dialog layout, three whose names end in Nav plus
 * cancel, to fields on one object rooted at a LinearLayout. inflate creates the tree and hands it
 * to bind. bind looks the views up in the alphabetical order of their field names and throws a
 * NullPointerException naming the first id that is missing.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrovex.rental.R;

public final class LayoutMapNavDialogBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final TextView baiduNav;

  @androidx.annotation.NonNull
  public final TextView cancel;

  @androidx.annotation.NonNull
  public final TextView gaodeNav;

  @androidx.annotation.NonNull
  public final TextView tencentNav;

  private LayoutMapNavDialogBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull TextView baiduNav, @androidx.annotation.NonNull TextView cancel,
      @androidx.annotation.NonNull TextView gaodeNav, @androidx.annotation.NonNull TextView tencentNav) {
    this.rootView = rootView;
    this.baiduNav = baiduNav;
    this.cancel = cancel;
    this.gaodeNav = gaodeNav;
    this.tencentNav = tencentNav;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static LayoutMapNavDialogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false), giving a detached root with no parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static LayoutMapNavDialogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout parameters here; attaching happens in the addView below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_map_nav_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static LayoutMapNavDialogBinding bind(@androidx.annotation.NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.baidu_nav;
      TextView baiduNav = rootView.findViewById(id);
      if (baiduNav == null) {
        break missingId;
      }

      // cancel is checked second, so with both cancel and tencent_nav absent, the message names
      // cancel.
      id = R.id.cancel;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.gaode_nav;
      TextView gaodeNav = rootView.findViewById(id);
      if (gaodeNav == null) {
        break missingId;
      }

      id = R.id.tencent_nav;
      TextView tencentNav = rootView.findViewById(id);
      if (tencentNav == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed, so a non-LinearLayout root fails
      // with ClassCastException here rather than with the missing-view message.
      return new LayoutMapNavDialogBinding((LinearLayout) rootView, baiduNav, cancel, gaodeNav,
          tencentNav);
    }
    // id holds the value assigned just before the check that failed, which getResourceName turns
    // into a "package:id/entry" name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
