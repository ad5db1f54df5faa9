/*
 * Binds the item_order_payment_detail layout: a FullHeightListView and three TextViews below a
 * LinearLayout root. inflate builds the tree and passes it to bind. bind checks
 * lv_payment_detail_desc, tv_outer_left, tv_outer_right and tv_yuan in that order, then either
 * returns a binding with every field filled or throws a NullPointerException naming the first id
 * it could not find.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrovex.rental.R;
import com.fenrovex.xxzc.view.FullHeightListView;

public final class ItemOrderPaymentDetailBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  /**
   * Typed as FullHeightListView, so the view under lv_payment_detail_desc must be of that class or
   * a subclass; a view of another class there makes the assignment in bind throw
   * ClassCastException.
   */
  @androidx.annotation.NonNull
  public final FullHeightListView lvPaymentDetailDesc;

  @androidx.annotation.NonNull
  public final TextView tvOuterLeft;

  @androidx.annotation.NonNull
  public final TextView tvOuterRight;

  @androidx.annotation.NonNull
  public final TextView tvYuan;

  private ItemOrderPaymentDetailBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull FullHeightListView lvPaymentDetailDesc,
      @androidx.annotation.NonNull TextView tvOuterLeft, @androidx.annotation.NonNull TextView tvOuterRight,
      @androidx.annotation.NonNull TextView tvYuan) {
    this.rootView = rootView;
    this.lvPaymentDetailDesc = lvPaymentDetailDesc;
    this.tvOuterLeft = tvOuterLeft;
    this.tvOuterRight = tvOuterRight;
    this.tvYuan = tvYuan;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ItemOrderPaymentDetailBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is neither attached nor given layout
    // parameters from a parent.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ItemOrderPaymentDetailBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the root take layout parameters from it without being
    // attached; attachToParent true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_order_payment_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ItemOrderPaymentDetailBinding bind(@androidx.annotation.NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.lv_payment_detail_desc;
      FullHeightListView lvPaymentDetailDesc = rootView.findViewById(id);
      if (lvPaymentDetailDesc == null) {
        break missingId;
      }

      id = R.id.tv_outer_left;
      TextView tvOuterLeft = rootView.findViewById(id);
      if (tvOuterLeft == null) {
        break missingId;
      }

      id = R.id.tv_outer_right;
      TextView tvOuterRight = rootView.findViewById(id);
      if (tvOuterRight == null) {
        break missingId;
      }

      // tv_yuan is checked last, so it can be reported only when the three views before it were
      // all found.
      id = R.id.tv_yuan;
      TextView tvYuan = rootView.findViewById(id);
      if (tvYuan == null) {
        break missingId;
      }

      return new ItemOrderPaymentDetailBinding((LinearLayout) rootView, lvPaymentDetailDesc,
          tvOuterLeft, tvOuterRight, tvYuan);
    }
    // With tv_outer_left absent, the block is left at its check and the message names
    // tv_outer_left, even if tv_yuan is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
