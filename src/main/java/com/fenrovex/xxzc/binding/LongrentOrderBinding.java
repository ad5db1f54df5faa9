/*
 * Wraps trees from R.layout.item_longrent_order that have a ConstraintLayout root, and holds
 * twelve TextView references: five with tag_ ids and seven with tv_ ids. inflate delegates to
 * bind, which fetches the twelve views in a fixed order and returns a binding only when all are
 * found; otherwise it throws, naming the first absent id. Callers reach the views through the
 * public fields and add getRoot to their own hierarchy.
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

public final class LongrentOrderBinding implements ViewBinding {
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
  public final TextView tagFirstPayment;

  @NonNull
  public final TextView tvBillMonth;

  @NonNull
  public final TextView tvCarCnt;

  @NonNull
  public final TextView tvCarModel;

  @NonNull
  public final TextView tvContractStatus;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvFirstCost;

  @NonNull
  public final TextView tvPayStatus;

  private LongrentOrderBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tagBillMonth,
      @NonNull TextView tagCarCnt, @NonNull TextView tagCarModel, @NonNull TextView tagCarPlate,
      @NonNull TextView tagFirstPayment, @NonNull TextView tvBillMonth,
      @NonNull TextView tvCarCnt, @NonNull TextView tvCarModel, @NonNull TextView tvContractStatus,
      @NonNull TextView tvDuration, @NonNull TextView tvFirstCost,
      @NonNull TextView tvPayStatus) {
    this.rootView = rootView;
    this.tagBillMonth = tagBillMonth;
    this.tagCarCnt = tagCarCnt;
    this.tagCarModel = tagCarModel;
    this.tagCarPlate = tagCarPlate;
    this.tagFirstPayment = tagFirstPayment;
    this.tvBillMonth = tvBillMonth;
    this.tvCarCnt = tvCarCnt;
    this.tvCarModel = tvCarModel;
    this.tvContractStatus = tvContractStatus;
    this.tvDuration = tvDuration;
    this.tvFirstCost = tvFirstCost;
    this.tvPayStatus = tvPayStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no ViewGroup from which to build layout params for the root,
   * so layout_ attributes on the root element are not applied until a parent assigns its own.
   */
  @NonNull
  public static LongrentOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches directly; attaching happens only afterwards through addView, which
   * requires a non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static LongrentOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_longrent_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LongrentOrderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The id variable is reassigned before each findViewById, so after a break it identifies the
    // view that failed; with twelve sequential checks, a layout missing both tv_duration and
    // tv_pay_status reports only tv_duration.
    missingId: {
      id = R.id.tag_bill_month;
      TextView tagBillMonth = rootView.findViewById(id);
      if (tagBillMonth == null) {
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

      id = R.id.tag_first_payment;
      TextView tagFirstPayment = rootView.findViewById(id);
      if (tagFirstPayment == null) {
        break missingId;
      }

      id = R.id.tv_bill_month;
      TextView tvBillMonth = rootView.findViewById(id);
      if (tvBillMonth == null) {
        break missingId;
      }

      id = R.id.tv_car_cnt;
      TextView tvCarCnt = rootView.findViewById(id);
      if (tvCarCnt == null) {
        break missingId;
      }

      id = R.id.tv_car_model;
      TextView tvCarModel = rootView.findViewById(id);
      if (tvCarModel == null) {
        break missingId;
      }

      id = R.id.tv_contract_status;
      TextView tvContractStatus = rootView.findViewById(id);
      if (tvContractStatus == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = rootView.findViewById(id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_first_cost;
      TextView tvFirstCost = rootView.findViewById(id);
      if (tvFirstCost == null) {
        break missingId;
      }

      id = R.id.tv_pay_status;
      TextView tvPayStatus = rootView.findViewById(id);
      if (tvPayStatus == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null; the cast requires the root itself
      // to be a ConstraintLayout.
      return new LongrentOrderBinding((ConstraintLayout) rootView, tagBillMonth, tagCarCnt,
          tagCarModel, tagCarPlate, tagFirstPayment, tvBillMonth, tvCarCnt, tvCarModel,
          tvContractStatus, tvDuration, tvFirstCost, tvPayStatus);
    }
    // getResourceName turns the numeric id into a string of the form package:id/entry, so the
    // message names the view instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
