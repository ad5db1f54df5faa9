/*
 * Binds a refund amount header whose root is a RelativeLayout. It holds an ImageView, an
 * AutofitTextView from the me.grantland widget library for the amount, and a TextView title. Both
 * inflate overloads load R.layout.refund_amount_header and pass its root to bind. bind resolves
 * the three IDs in order and throws an exception naming the first missing one.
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

import me.grantland.widget.AutofitTextView;

public final class RefundAmountHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView manLeaveIcon;

  /**
   * Typed as AutofitTextView, so the view under R.id.tv_amount must be that class or a subclass; a
   * plain TextView there would throw ClassCastException in bind.
   */
  @NonNull
  public final AutofitTextView amount;

  @NonNull
  public final TextView refundAmountTitle;

  private RefundAmountHeaderBinding(@NonNull RelativeLayout root, @NonNull ImageView manLeaveIcon,
      @NonNull AutofitTextView amount, @NonNull TextView refundAmountTitle) {
    this.root = root;
    this.manLeaveIcon = manLeaveIcon;
    this.amount = amount;
    this.refundAmountTitle = refundAmountTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static RefundAmountHeaderBinding bind(@NonNull View rootView) {
    // Declared before the block so that the failure path can still read the ID whose lookup
    // returned null.
    int id;
    missingId: {
      id = R.id.iv_man_leave;
      ImageView manLeaveIcon = rootView.findViewById(id);
      if (manLeaveIcon == null) {
        // Stops at the first absent view; later IDs are not checked or reported.
        break missingId;
      }

      id = R.id.tv_amount;
      AutofitTextView amount = rootView.findViewById(id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.tv_refund_amount_title;
      TextView refundAmountTitle = rootView.findViewById(id);
      if (refundAmountTitle == null) {
        break missingId;
      }

      // All three views were found; the root is cast to RelativeLayout without a prior type check.
      return new RefundAmountHeaderBinding((RelativeLayout) rootView, manLeaveIcon, amount,
          refundAmountTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static RefundAmountHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefundAmountHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done manually after inflation, so the value passed to bind is always the header
    // root.
    View root = inflater.inflate(R.layout.refund_amount_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
