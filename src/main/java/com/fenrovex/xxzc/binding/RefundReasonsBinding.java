/*
 * Wraps the activity_refund_reasons layout in a binding that holds one child reference. inflate
 * builds the tree and passes its root to bind, which finds the ExpandableListView by id and pairs
 * it with the root cast to LinearLayout. When the list view is absent, bind throws a
 * NullPointerException naming the id instead of returning a partial binding.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrovex.rental.R;

public final class RefundReasonsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExpandableListView expandListView;

  private RefundReasonsBinding(@NonNull LinearLayout rootView,
      @NonNull ExpandableListView expandListView) {
    this.rootView = rootView;
    this.expandListView = expandListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RefundReasonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefundReasonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root, not parent. The addView below
    // does the attaching instead and therefore needs a parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_refund_reasons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefundReasonsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.expandListView;
      ExpandableListView expandListView = (ExpandableListView) rootView.findViewById(id);
      if (expandListView == null) {
        break missingId;
      }

      return new RefundReasonsBinding((LinearLayout) rootView, expandListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
