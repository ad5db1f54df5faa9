/*
 * Wraps the views of the payment dialog so callers reach them as fields instead of looking each
 * one up. An instance comes either from inflate, which builds dialog_pay and passes its root to
 * bind, or from bind on a view that is already inflated. bind looks up every child by id once, in
 * field order, and fails on the first one that is missing. Beyond these view references the
 * binding holds no state, so each call makes a fresh, independent instance.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrovex.rental.R;

/**
 * Binds dialog_pay, the bill payment sheet: the amount, three payment rows (icon, name, check box) and the pay button.
 */
public final class DialogPayBinding implements ViewBinding {
  /**
   * The layout's top view, reachable only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvAmount;

  /**
   * ll0, ll1 and ll2 are the three payment rows; the digit in each name links a row to its tv and
   * ivStatus fields, so row 1 pairs with tv1 and ivStatus1.
   */
  @NonNull
  public final LinearLayout ll0;

  @NonNull
  public final ImageView ivWcIcon;

  @NonNull
  public final TextView tv0;

  @NonNull
  public final ImageView ivStatus0;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final ImageView ivAlIcon;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final ImageView ivStatus1;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final ImageView ivBalanceIcon;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final ImageView ivStatus2;

  @NonNull
  public final TextView tvPay;

  /**
   * Private: instances come only from bind, after every argument has been found non-null.
   */
  private DialogPayBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose, @NonNull TextView tvAmount, @NonNull LinearLayout ll0, @NonNull ImageView ivWcIcon, @NonNull TextView tv0, @NonNull ImageView ivStatus0, @NonNull LinearLayout ll1, @NonNull ImageView ivAlIcon, @NonNull TextView tv1, @NonNull ImageView ivStatus1, @NonNull LinearLayout ll2, @NonNull ImageView ivBalanceIcon, @NonNull TextView tv2, @NonNull ImageView ivStatus2, @NonNull TextView tvPay) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvAmount = tvAmount;
    this.ll0 = ll0;
    this.ivWcIcon = ivWcIcon;
    this.tv0 = tv0;
    this.ivStatus0 = ivStatus0;
    this.ll1 = ll1;
    this.ivAlIcon = ivAlIcon;
    this.tv1 = tv1;
    this.ivStatus1 = ivStatus1;
    this.ll2 = ll2;
    this.ivBalanceIcon = ivBalanceIcon;
    this.tv2 = tv2;
    this.ivStatus2 = ivStatus2;
    this.tvPay = tvPay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout params from the XML are not resolved against any container.
   */
  @NonNull
  public static DialogPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the view afterwards, so the XML layout params are still
    // built for parent; parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPayBinding bind(@NonNull View rootView) {
    // Holds the last id tried, so after a break it names the view that was not found.
    int id;
    // Each break leaves this block at the first missing view; with iv_close present and tv_amount
    // absent, the error names tv_amount and no later id is checked.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.ll_0;
      LinearLayout ll0 = rootView.findViewById(id);
      if (ll0 == null) {
        break missingId;
      }

      id = R.id.iv_wc_icon;
      ImageView ivWcIcon = rootView.findViewById(id);
      if (ivWcIcon == null) {
        break missingId;
      }

      id = R.id.tv_0;
      TextView tv0 = rootView.findViewById(id);
      if (tv0 == null) {
        break missingId;
      }

      id = R.id.iv_status_0;
      ImageView ivStatus0 = rootView.findViewById(id);
      if (ivStatus0 == null) {
        break missingId;
      }

      id = R.id.ll_1;
      LinearLayout ll1 = rootView.findViewById(id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.iv_al_icon;
      ImageView ivAlIcon = rootView.findViewById(id);
      if (ivAlIcon == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.iv_status_1;
      ImageView ivStatus1 = rootView.findViewById(id);
      if (ivStatus1 == null) {
        break missingId;
      }

      id = R.id.ll_2;
      LinearLayout ll2 = rootView.findViewById(id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.iv_balance_icon;
      ImageView ivBalanceIcon = rootView.findViewById(id);
      if (ivBalanceIcon == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.iv_status_2;
      ImageView ivStatus2 = rootView.findViewById(id);
      if (ivStatus2 == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      TextView tvPay = rootView.findViewById(id);
      if (tvPay == null) {
        break missingId;
      }

      // The cast requires dialog_pay's root to be a LinearLayout; any other root type fails here
      // with ClassCastException.
      return new DialogPayBinding((LinearLayout) rootView, ivClose, tvAmount, ll0, ivWcIcon, tv0, ivStatus0, ll1, ivAlIcon, tv1, ivStatus1, ll2, ivBalanceIcon, tv2, ivStatus2, tvPay);
    }
    // Turns the numeric id into its resource name, such as package:id/tv_pay, so the message says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
