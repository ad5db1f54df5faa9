/*
 * Binds the item_middle layout, a LinearLayout holding a middle description and a middle title
 * TextView, to typed fields. It follows the inflate-then-bind path and fails with an exception
 * naming the first view that is absent.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrovex.rental.R;

public final class ItemMiddleBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final TextView middleDesc;

  @androidx.annotation.NonNull
  public final TextView middleTitle;

  private ItemMiddleBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull TextView middleDesc, @androidx.annotation.NonNull TextView middleTitle) {
    this.rootView = rootView;
    this.middleDesc = middleDesc;
    this.middleTitle = middleTitle;
  }

  @androidx.annotation.NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ItemMiddleBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ItemMiddleBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView after inflation, never by the inflater, so a true flag
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_middle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ItemMiddleBinding bind(@androidx.annotation.NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // middle_desc is looked up before middle_title, so if both are missing the message names
      // middle_desc.
      id = R.id.middle_desc;
      TextView middleDesc = rootView.findViewById(id);
      if (middleDesc == null) {
        break missingId;
      }

      id = R.id.middle_title;
      TextView middleTitle = rootView.findViewById(id);
      if (middleTitle == null) {
        break missingId;
      }

      // Built only after both lookups return non-null, and the root must be a LinearLayout or the
      // cast throws.
      return new ItemMiddleBinding((LinearLayout) rootView, middleDesc, middleTitle);
    }
    // Resolves the failing id to its resource name so the exception names the missing view instead
    // of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
