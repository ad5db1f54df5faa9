/*
 * Binds a header layout with a LinearLayout root and exposes two text views as final fields. The
 * inflate overloads create the header and call bind, which looks up both children in order and
 * throws naming the first one missing. Nothing is kept beyond the view references.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrovex.rental.R;

public final class SelectReturnPointHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView selectAll;

  @NonNull
  public final TextView selectNumber;

  private SelectReturnPointHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView selectAll, @NonNull TextView selectNumber) {
    this.rootView = rootView;
    this.selectAll = selectAll;
    this.selectNumber = selectNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectReturnPointHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached header with no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectReturnPointHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done manually below, so bind gets the header's own root; a true attachToParent
    // with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_select_return_point_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectReturnPointHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.select_all;
      TextView selectAll = rootView.findViewById(id);
      if (selectAll == null) {
        break missingId;
      }

      // This lookup runs only if select_all was found, and it replaces id so a failure here is
      // reported as select_number.
      id = R.id.select_number;
      TextView selectNumber = rootView.findViewById(id);
      if (selectNumber == null) {
        break missingId;
      }

      // The root cast follows both lookups, so a root of another type throws ClassCastException
      // only after the children are confirmed.
      return new SelectReturnPointHeaderBinding((LinearLayout) rootView, selectAll, selectNumber);
    }
    // Only the first absent view is named. If both are missing, the message names select_all.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
