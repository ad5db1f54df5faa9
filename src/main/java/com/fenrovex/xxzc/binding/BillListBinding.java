/*
 * Wraps the inflated content_bill_list layout and exposes its nine TextViews as final fields, so
 * callers reach them without repeated lookups. Both inflate overloads end in bind. That method
 * resolves every view under the given root in a fixed order. It then either builds the binding
 * through the private constructor or throws, naming the first id it could not find. Instances hold
 * no state beyond these references, which are set once and never change.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenrovex.rental.R;

public final class BillListBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts the passed view to
   * ConstraintLayout, so a root of any other type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tagBillMonth;

  @NonNull
  public final TextView tagCarCnt;

  @NonNull
  public final TextView tagCarModel;

  @NonNull
  public final TextView tagCarPlate;

  @NonNull
  public final TextView tvBillMonth;

  @NonNull
  public final TextView tvCarModel;

  @NonNull
  public final TextView tvCarPlate;

  @NonNull
  public final TextView tvPayStatus;

  @NonNull
  public final TextView tvTotalCost;

  /**
   * Private so that bind is the only caller; every argument comes from a lookup that already
   * returned non-null.
   */
  private BillListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tagBillMonth,
      @NonNull TextView tagCarCnt, @NonNull TextView tagCarModel, @NonNull TextView tagCarPlate,
      @NonNull TextView tvBillMonth, @NonNull TextView tvCarModel, @NonNull TextView tvCarPlate,
      @NonNull TextView tvPayStatus, @NonNull TextView tvTotalCost) {
    this.rootView = rootView;
    this.tagBillMonth = tagBillMonth;
    this.tagCarCnt = tagCarCnt;
    this.tagCarModel = tagCarModel;
    this.tagCarPlate = tagCarPlate;
    this.tvBillMonth = tvBillMonth;
    this.tvCarModel = tvCarModel;
    this.tvCarPlate = tvCarPlate;
    this.tvPayStatus = tvPayStatus;
    this.tvTotalCost = tvTotalCost;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BillListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the returned binding's root is left detached
    // for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BillListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, which is
    // the view bind needs; the parent only supplies layout params here.
    View root = inflater.inflate(R.layout.content_bill_list, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BillListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the exception names the missing view.
    int id;
    missingId: {
      id = R.id.tag_bill_month;
      TextView tagBillMonth = rootView.findViewById(id);
      if (tagBillMonth == null) {
        // Leaving the block skips every later lookup, so when several views are absent only the
        // first one in this order is reported.
        break missingId;
      }

      id = R.id.tag_car_cnt;
      TextView tagCarCnt = rootView.findViewById(id);
      if (tagCarCnt == null) {
        break missingId;
      }

      id = R.id.tag_car_model;
      TextView tagCarModel = rootView.findViewById(id);
      if (tagCarModel == null) {
        break missingId;
      }

      id = R.id.tag_car_plate;
      TextView tagCarPlate = rootView.findViewById(id);
      if (tagCarPlate == null) {
        break missingId;
      }

      id = R.id.tv_bill_month;
      TextView tvBillMonth = rootView.findViewById(id);
      if (tvBillMonth == null) {
        break missingId;
      }

      id = R.id.tv_car_model;
      TextView tvCarModel = rootView.findViewById(id);
      if (tvCarModel == null) {
        break missingId;
      }

      id = R.id.tv_car_plate;
      TextView tvCarPlate = rootView.findViewById(id);
      if (tvCarPlate == null) {
        break missingId;
      }

      id = R.id.tv_pay_status;
      TextView tvPayStatus = rootView.findViewById(id);
      if (tvPayStatus == null) {
        break missingId;
      }

      id = R.id.tv_total_cost;
      TextView tvTotalCost = rootView.findViewById(id);
      if (tvTotalCost == null) {
        break missingId;
      }

      // The cast runs only after all nine lookups succeed, so a missing child is reported before a
      // wrong root type would be.
      return new BillListBinding((ConstraintLayout) rootView, tagBillMonth, tagCarCnt, tagCarModel,
          tagCarPlate, tvBillMonth, tvCarModel, tvCarPlate, tvPayStatus, tvTotalCost);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
