/*
 * Wraps the layout_connect_tips layout, whose LinearLayout root is exposed both through getRoot
 * and as the container field, plus one TextView, fail_msg. bind casts the root first and then
 * requires fail_msg, so fail_msg is the only id its exception can name.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrovex.rental.R;

public final class LayoutConnectTipsBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView; bind fills both from the one root.
   */
  @androidx.annotation.NonNull
  public final LinearLayout container;

  @androidx.annotation.NonNull
  public final TextView failMsg;

  private LayoutConnectTipsBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull LinearLayout container, @androidx.annotation.NonNull TextView failMsg) {
    this.rootView = rootView;
    this.container = container;
    this.failMsg = failMsg;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static LayoutConnectTipsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Uses no parent, so the result is detached and has no parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static LayoutConnectTipsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_connect_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static LayoutConnectTipsBinding bind(@androidx.annotation.NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Done before any lookup, so a root that is not a LinearLayout throws ClassCastException
      // before fail_msg is even searched for; this step needs no id to be set.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.fail_msg;
      TextView failMsg = rootView.findViewById(id);
      if (failMsg == null) {
        break missingId;
      }

      return new LayoutConnectTipsBinding((LinearLayout) rootView, container, failMsg);
    }
    // Reached only through the fail_msg check, so id always holds fail_msg here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
