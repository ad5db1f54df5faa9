/*
 * Holds typed references to the views of the bill detail layout, so callers can fill them in
 * without looking up IDs themselves. Both inflate overloads inflate R.layout.activity_bill_detail
 * and pass the root to bind. bind finds each of the thirteen required children by ID in a fixed
 * order and builds the object only when all of them are present. bind casts the root to
 * LinearLayout without checking its type. Every field is final, so one instance stays tied to the
 * single view tree it was bound to.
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
import com.fenrovex.xxzc.view.CommonBottomButton;

public final class BillDetailBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final CommonBottomButton payNowButton;

  @NonNull
  public final TextView cycle;

  @NonNull
  public final TextView model;

  @NonNull
  public final TextView month;

  @NonNull
  public final TextView monthlyPrice;

  @NonNull
  public final TextView needAmount;

  @NonNull
  public final TextView paidAmount;

  @NonNull
  public final TextView payMethod;

  @NonNull
  public final TextView payStatus;

  @NonNull
  public final TextView payTime;

  @NonNull
  public final TextView plate;

  @NonNull
  public final TextView serviceCharge;

  @NonNull
  public final TextView totalAmount;

  /**
   * Private, so instances come only from bind, which has already checked that every argument
   * exists in the tree.
   */
  private BillDetailBinding(@NonNull LinearLayout root, @NonNull CommonBottomButton payNowButton,
      @NonNull TextView cycle, @NonNull TextView model, @NonNull TextView month,
      @NonNull TextView monthlyPrice, @NonNull TextView needAmount,
      @NonNull TextView paidAmount, @NonNull TextView payMethod, @NonNull TextView payStatus,
      @NonNull TextView payTime, @NonNull TextView plate, @NonNull TextView serviceCharge,
      @NonNull TextView totalAmount) {
    this.root = root;
    this.payNowButton = payNowButton;
    this.cycle = cycle;
    this.model = model;
    this.month = month;
    this.monthlyPrice = monthlyPrice;
    this.needAmount = needAmount;
    this.paidAmount = paidAmount;
    this.payMethod = payMethod;
    this.payStatus = payStatus;
    this.payTime = payTime;
    this.plate = plate;
    this.serviceCharge = serviceCharge;
    this.totalAmount = totalAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static BillDetailBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that after a break it still holds the ID whose lookup
    // returned null, for the error message below.
    int id;
    missingId: {
      id = R.id.bt_pay_now;
      // findViewById searches rootView and all of its descendants. The generic result is cast to
      // the type of the variable, so a view of another class under this ID throws
      // ClassCastException rather than giving null.
      CommonBottomButton payNowButton = rootView.findViewById(id);
      // The first null leaves the block at once and the later lookups are skipped, so only the
      // first missing ID is ever reported.
      if (payNowButton == null) {
        break missingId;
      }

      id = R.id.tv_cycle;
      TextView cycle = rootView.findViewById(id);
      if (cycle == null) {
        break missingId;
      }

      id = R.id.tv_model;
      TextView model = rootView.findViewById(id);
      if (model == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView month = rootView.findViewById(id);
      if (month == null) {
        break missingId;
      }

      id = R.id.tv_monthly_price;
      TextView monthlyPrice = rootView.findViewById(id);
      if (monthlyPrice == null) {
        break missingId;
      }

      id = R.id.tv_need_amount;
      TextView needAmount = rootView.findViewById(id);
      if (needAmount == null) {
        break missingId;
      }

      id = R.id.tv_paid_amount;
      TextView paidAmount = rootView.findViewById(id);
      if (paidAmount == null) {
        break missingId;
      }

      id = R.id.tv_pay_method;
      TextView payMethod = rootView.findViewById(id);
      if (payMethod == null) {
        break missingId;
      }

      id = R.id.tv_pay_status;
      TextView payStatus = rootView.findViewById(id);
      if (payStatus == null) {
        break missingId;
      }

      id = R.id.tv_pay_time;
      TextView payTime = rootView.findViewById(id);
      if (payTime == null) {
        break missingId;
      }

      id = R.id.tv_plate;
      TextView plate = rootView.findViewById(id);
      if (plate == null) {
        break missingId;
      }

      id = R.id.tv_service_charge;
      TextView serviceCharge = rootView.findViewById(id);
      if (serviceCharge == null) {
        break missingId;
      }

      id = R.id.tv_total_amount;
      TextView totalAmount = rootView.findViewById(id);
      if (totalAmount == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast throws ClassCastException if
      // the layout root is not a LinearLayout.
      return new BillDetailBinding((LinearLayout) rootView, payNowButton, cycle, model, month,
          monthlyPrice, needAmount, paidAmount, payMethod, payStatus, payTime, plate,
          serviceCharge, totalAmount);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so a missing
    // tv_plate is reported by name instead of as a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static BillDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BillDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the root is added by hand below. This way the
    // parent's layout params still apply, while bind receives the inflated root itself rather than
    // the parent.
    View root = inflater.inflate(R.layout.activity_bill_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
