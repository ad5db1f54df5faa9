/*
 * Binds a LinearLayout list item from R.layout.item_transaction_detail to three TextViews under
 * tv_left_bottom, tv_left_top and tv_right. bind looks them up in that order and fails with the
 * first missing ID's name. Otherwise it casts the root and keeps all four references.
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

public final class TransactionDetailItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView leftBottom;

  @NonNull
  public final TextView leftTop;

  @NonNull
  public final TextView right;

  private TransactionDetailItemBinding(@NonNull LinearLayout root, @NonNull TextView leftBottom,
      @NonNull TextView leftTop, @NonNull TextView right) {
    this.root = root;
    this.leftBottom = leftBottom;
    this.leftTop = leftTop;
    this.right = right;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static TransactionDetailItemBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up; after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.tv_left_bottom;
      TextView leftBottom = rootView.findViewById(id);
      if (leftBottom == null) {
        // Leaving here skips the other two lookups, so only tv_left_bottom is reported even if
        // more are absent.
        break missingId;
      }

      id = R.id.tv_left_top;
      TextView leftTop = rootView.findViewById(id);
      if (leftTop == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView right = rootView.findViewById(id);
      if (right == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the root must be a LinearLayout or the cast
      // throws.
      return new TransactionDetailItemBinding((LinearLayout) rootView, leftBottom, leftTop, right);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException with the full resource name, for
    // example the one for tv_right.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static TransactionDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransactionDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false, then added by hand, so the returned binding wraps this item
    // rather than the parent.
    View root = inflater.inflate(R.layout.item_transaction_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
