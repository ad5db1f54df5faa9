/*
 * Binds the activity_cancel_long_order_new layout: a RecyclerView of reasons and a cancel TextView
 * under a LinearLayout root. inflate inflates the layout and optionally attaches it, then bind
 * resolves both views by id and builds the instance. bind throws if either view is absent, so both
 * fields are non-null once constructed.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenrovex.rental.R;

public final class CancelLongOrderBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView reasonsList;

  @NonNull
  public final TextView tvCancelOrder;

  private CancelLongOrderBinding2(@NonNull LinearLayout rootView,
      @NonNull RecyclerView reasonsList, @NonNull TextView tvCancelOrder) {
    this.rootView = rootView;
    this.reasonsList = reasonsList;
    this.tvCancelOrder = tvCancelOrder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CancelLongOrderBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CancelLongOrderBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root layout params from the parent without
    // adding it. addView below adds it only on request, and then parent must not be null.
    View root = inflater.inflate(R.layout.activity_cancel_long_order_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CancelLongOrderBinding2 bind(@NonNull View rootView) {
    // Each lookup records its id first, so the error can name the view that is missing.
    int id;
    // rv_reasons is checked before tv_cancel_order, so if both are missing the exception names
    // rv_reasons.
    missingId: {
      id = R.id.rv_reasons;
      RecyclerView reasonsList = rootView.findViewById(id);
      if (reasonsList == null) {
        break missingId;
      }

      id = R.id.tv_cancel_order;
      TextView tvCancelOrder = rootView.findViewById(id);
      if (tvCancelOrder == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new CancelLongOrderBinding2((LinearLayout) rootView, reasonsList, tvCancelOrder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
