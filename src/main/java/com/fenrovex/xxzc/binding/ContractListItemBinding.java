/*
 * Binds the views of a contract list row into final public fields: a ConstraintLayout root with a
 * divider view, three tag labels and seven value texts. inflate never attaches through the
 * inflater, so layout params come from the parent when one is given; it adds the root to the
 * parent only on request and then hands the root to bind. bind looks up eleven IDs in a fixed
 * order and either returns a fully populated instance or throws, so callers never see a partial
 * binding.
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

public final class ContractListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tagCarDeposit;

  @NonNull
  public final TextView tagMonthlyPrice;

  @NonNull
  public final TextView tagServiceCharge;

  @NonNull
  public final TextView carCountText;

  @NonNull
  public final TextView carDepositText;

  @NonNull
  public final TextView carModelText;

  @NonNull
  public final TextView contractNumText;

  @NonNull
  public final TextView monthCountText;

  @NonNull
  public final TextView monthlyPriceText;

  @NonNull
  public final TextView serviceChargeText;

  /**
   * The constructor is private so instances come only from bind, which has already checked that
   * every argument was found.
   */
  private ContractListItemBinding(@NonNull ConstraintLayout rootView, @NonNull View line,
      @NonNull TextView tagCarDeposit, @NonNull TextView tagMonthlyPrice,
      @NonNull TextView tagServiceCharge, @NonNull TextView carCountText,
      @NonNull TextView carDepositText, @NonNull TextView carModelText,
      @NonNull TextView contractNumText, @NonNull TextView monthCountText,
      @NonNull TextView monthlyPriceText, @NonNull TextView serviceChargeText) {
    this.rootView = rootView;
    this.line = line;
    this.tagCarDeposit = tagCarDeposit;
    this.tagMonthlyPrice = tagMonthlyPrice;
    this.tagServiceCharge = tagServiceCharge;
    this.carCountText = carCountText;
    this.carDepositText = carDepositText;
    this.carModelText = carModelText;
    this.contractNumText = contractNumText;
    this.monthCountText = monthCountText;
    this.monthlyPriceText = monthlyPriceText;
    this.serviceChargeText = serviceChargeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContractListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container until one is added later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContractListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, because the inflater would otherwise
    // return the parent; addView below does the attaching, so bind always receives the inflated
    // row root.
    View root = inflater.inflate(R.layout.item_contract_list, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContractListItemBinding bind(@NonNull View rootView) {
    // Each lookup assigns id first, so a break leaves id at the failed lookup and the message
    // reports that view; IDs after it are never searched.
    int id;
    missingId: {
      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tag_car_deposit;
      TextView tagCarDeposit = rootView.findViewById(id);
      if (tagCarDeposit == null) {
        break missingId;
      }

      id = R.id.tag_monthly_price;
      TextView tagMonthlyPrice = rootView.findViewById(id);
      if (tagMonthlyPrice == null) {
        break missingId;
      }

      id = R.id.tag_service_charge;
      TextView tagServiceCharge = rootView.findViewById(id);
      if (tagServiceCharge == null) {
        break missingId;
      }

      id = R.id.tv_car_count;
      TextView carCountText = rootView.findViewById(id);
      if (carCountText == null) {
        break missingId;
      }

      id = R.id.tv_car_deposit;
      TextView carDepositText = rootView.findViewById(id);
      if (carDepositText == null) {
        break missingId;
      }

      id = R.id.tv_car_model;
      TextView carModelText = rootView.findViewById(id);
      if (carModelText == null) {
        break missingId;
      }

      id = R.id.tv_contract_num;
      TextView contractNumText = rootView.findViewById(id);
      if (contractNumText == null) {
        break missingId;
      }

      id = R.id.tv_month_count;
      TextView monthCountText = rootView.findViewById(id);
      if (monthCountText == null) {
        break missingId;
      }

      id = R.id.tv_monthly_price;
      TextView monthlyPriceText = rootView.findViewById(id);
      if (monthlyPriceText == null) {
        break missingId;
      }

      id = R.id.tv_service_charge;
      TextView serviceChargeText = rootView.findViewById(id);
      if (serviceChargeText == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; any other root type makes
      // bind throw ClassCastException after all the lookups have succeeded.
      return new ContractListItemBinding((ConstraintLayout) rootView, line, tagCarDeposit,
          tagMonthlyPrice, tagServiceCharge, carCountText, carDepositText, carModelText,
          contractNumText, monthCountText, monthlyPriceText, serviceChargeText);
    }
    // getResourceName turns the numeric ID into its resource name for the message, so the
    // NullPointerException names, for example, tv_car_model if that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
