/*
 * Gives typed access to the five totals of the bill list header. inflate builds header_bill_list
 * and hands its root to bind; bind finds each total by id and stops at the first one absent. The
 * instance keeps only these view references, and callers set their text.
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

/**
 * Binds header_bill_list, the totals row over a contract's bills: deposit and charges, paid and to pay.
 */
public final class HeaderBillListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTotalDeposit;

  @NonNull
  public final TextView tvPaidDeposit;

  @NonNull
  public final TextView tvTotalCharge;

  @NonNull
  public final TextView tvPaidCharge;

  @NonNull
  public final TextView tvNeedToPayCharge;

  /**
   * Reached only from bind, once all five views are known to exist.
   */
  private HeaderBillListBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTotalDeposit, @NonNull TextView tvPaidDeposit, @NonNull TextView tvTotalCharge, @NonNull TextView tvPaidCharge, @NonNull TextView tvNeedToPayCharge) {
    this.rootView = rootView;
    this.tvTotalDeposit = tvTotalDeposit;
    this.tvPaidDeposit = tvPaidDeposit;
    this.tvTotalCharge = tvTotalCharge;
    this.tvPaidCharge = tvPaidCharge;
    this.tvNeedToPayCharge = tvNeedToPayCharge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderBillListBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's XML layout params are not applied to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderBillListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is done by hand after inflation; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.header_bill_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderBillListBinding bind(@NonNull View rootView) {
    // Records the id currently sought, so the message after a break names the absent view.
    int id;
    // Lookups follow field order, so when several views are missing only the first, starting from
    // tv_total_deposit, is reported.
    missingId: {
      id = R.id.tv_total_deposit;
      TextView tvTotalDeposit = rootView.findViewById(id);
      if (tvTotalDeposit == null) {
        break missingId;
      }

      id = R.id.tv_paid_deposit;
      TextView tvPaidDeposit = rootView.findViewById(id);
      if (tvPaidDeposit == null) {
        break missingId;
      }

      id = R.id.tv_total_charge;
      TextView tvTotalCharge = rootView.findViewById(id);
      if (tvTotalCharge == null) {
        break missingId;
      }

      id = R.id.tv_paid_charge;
      TextView tvPaidCharge = rootView.findViewById(id);
      if (tvPaidCharge == null) {
        break missingId;
      }

      id = R.id.tv_need_to_pay_charge;
      TextView tvNeedToPayCharge = rootView.findViewById(id);
      if (tvNeedToPayCharge == null) {
        break missingId;
      }

      // header_bill_list's root must be a LinearLayout, or this cast throws ClassCastException.
      return new HeaderBillListBinding((LinearLayout) rootView, tvTotalDeposit, tvPaidDeposit, tvTotalCharge, tvPaidCharge, tvNeedToPayCharge);
    }
    // The resource name replaces the bare number in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
