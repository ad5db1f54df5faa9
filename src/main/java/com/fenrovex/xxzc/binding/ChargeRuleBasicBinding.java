/*
 * Wraps the charge_rule_basic layout so callers reach its sixteen text views through typed fields
 * instead of repeated findViewById calls. Either inflate overload builds the view tree and hands
 * its root to bind. bind looks up each child by resource id, casts it and passes them all to the
 * private constructor. bind can also be called directly on a tree inflated elsewhere. If a child
 * is absent, bind stops with a NullPointerException naming that id, so a returned binding has
 * every field filled, and the root must be a FrameLayout because bind casts it to one.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrovex.rental.R;

public final class ChargeRuleBasicBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the very view bind received, not a child found by id.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView comma;

  @NonNull
  public final TextView elePriceTitle;

  @NonNull
  public final TextView insuranceChargeDesc;

  @NonNull
  public final TextView insurancePriceMax;

  @NonNull
  public final TextView insuranceTitle;

  @NonNull
  public final TextView priceElectricity;

  @NonNull
  public final TextView priceElectricityDesc;

  @NonNull
  public final TextView priceElectricityUnit;

  @NonNull
  public final TextView priceInsurance;

  @NonNull
  public final TextView priceInsuranceMaxUnit;

  @NonNull
  public final TextView priceInsuranceUnit;

  @NonNull
  public final TextView priceTime;

  @NonNull
  public final TextView priceTimeDesc;

  @NonNull
  public final TextView priceTimeUnit;

  @NonNull
  public final TextView timePriceTitle;

  @NonNull
  public final TextView title;

  /**
   * Private, so bind is the only way to obtain an instance; it stores references bind already
   * checked for null, and because every field is final they stay fixed for the binding's life.
   */
  private ChargeRuleBasicBinding(@NonNull FrameLayout rootView, @NonNull TextView comma,
      @NonNull TextView elePriceTitle, @NonNull TextView insuranceChargeDesc,
      @NonNull TextView insurancePriceMax, @NonNull TextView insuranceTitle,
      @NonNull TextView priceElectricity, @NonNull TextView priceElectricityDesc,
      @NonNull TextView priceElectricityUnit, @NonNull TextView priceInsurance,
      @NonNull TextView priceInsuranceMaxUnit, @NonNull TextView priceInsuranceUnit,
      @NonNull TextView priceTime, @NonNull TextView priceTimeDesc,
      @NonNull TextView priceTimeUnit, @NonNull TextView timePriceTitle,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.comma = comma;
    this.elePriceTitle = elePriceTitle;
    this.insuranceChargeDesc = insuranceChargeDesc;
    this.insurancePriceMax = insurancePriceMax;
    this.insuranceTitle = insuranceTitle;
    this.priceElectricity = priceElectricity;
    this.priceElectricityDesc = priceElectricityDesc;
    this.priceElectricityUnit = priceElectricityUnit;
    this.priceInsurance = priceInsurance;
    this.priceInsuranceMaxUnit = priceInsuranceMaxUnit;
    this.priceInsuranceUnit = priceInsuranceUnit;
    this.priceTime = priceTime;
    this.priceTimeDesc = priceTimeDesc;
    this.priceTimeUnit = priceTimeUnit;
    this.timePriceTitle = timePriceTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the inflater has no container to build layout params from and the
   * root's layout attributes are not applied until it is added somewhere later.
   */
  @NonNull
  public static ChargeRuleBasicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, because with attach set it would return the parent
   * rather than the layout root that bind needs. A non-null parent with attachToParent false still
   * gives the root layout params built from that parent. When attachToParent is true, parent must
   * not be null, since addView is then called on it.
   */
  @NonNull
  public static ChargeRuleBasicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.charge_rule_basic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChargeRuleBasicBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing is reported by its resource name.
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the id just tried;
    // only a pass where every lookup succeeds reaches the return inside it.
    missingId: {
      // Lookups run in this order, which decides what is reported: if tv_comma and tv_title were
      // both absent, only tv_comma would be named. A view of another class under one of these ids
      // fails its cast with ClassCastException instead of the missing-view error.
      id = R.id.tv_comma;
      TextView comma = (TextView) rootView.findViewById(id);
      if (comma == null) {
        break missingId;
      }

      id = R.id.tv_ele_price_title;
      TextView elePriceTitle = (TextView) rootView.findViewById(id);
      if (elePriceTitle == null) {
        break missingId;
      }

      id = R.id.tv_insurance_charge_desc;
      TextView insuranceChargeDesc = (TextView) rootView.findViewById(id);
      if (insuranceChargeDesc == null) {
        break missingId;
      }

      id = R.id.tv_insurance_price_max;
      TextView insurancePriceMax = (TextView) rootView.findViewById(id);
      if (insurancePriceMax == null) {
        break missingId;
      }

      id = R.id.tv_insurance_title;
      TextView insuranceTitle = (TextView) rootView.findViewById(id);
      if (insuranceTitle == null) {
        break missingId;
      }

      id = R.id.tv_price_electricity;
      TextView priceElectricity = (TextView) rootView.findViewById(id);
      if (priceElectricity == null) {
        break missingId;
      }

      id = R.id.tv_price_electricity_desc;
      TextView priceElectricityDesc = (TextView) rootView.findViewById(id);
      if (priceElectricityDesc == null) {
        break missingId;
      }

      id = R.id.tv_price_electricity_unit;
      TextView priceElectricityUnit = (TextView) rootView.findViewById(id);
      if (priceElectricityUnit == null) {
        break missingId;
      }

      id = R.id.tv_price_insurance;
      TextView priceInsurance = (TextView) rootView.findViewById(id);
      if (priceInsurance == null) {
        break missingId;
      }

      id = R.id.tv_price_insurance_max_unit;
      TextView priceInsuranceMaxUnit = (TextView) rootView.findViewById(id);
      if (priceInsuranceMaxUnit == null) {
        break missingId;
      }

      id = R.id.tv_price_insurance_unit;
      TextView priceInsuranceUnit = (TextView) rootView.findViewById(id);
      if (priceInsuranceUnit == null) {
        break missingId;
      }

      id = R.id.tv_price_time;
      TextView priceTime = (TextView) rootView.findViewById(id);
      if (priceTime == null) {
        break missingId;
      }

      id = R.id.tv_price_time_desc;
      TextView priceTimeDesc = (TextView) rootView.findViewById(id);
      if (priceTimeDesc == null) {
        break missingId;
      }

      id = R.id.tv_price_time_unit;
      TextView priceTimeUnit = (TextView) rootView.findViewById(id);
      if (priceTimeUnit == null) {
        break missingId;
      }

      id = R.id.tv_time_price_title;
      TextView timePriceTitle = (TextView) rootView.findViewById(id);
      if (timePriceTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only after all children were found, so a root that is not a FrameLayout
      // fails here with ClassCastException.
      return new ChargeRuleBasicBinding((FrameLayout) rootView, comma, elePriceTitle,
          insuranceChargeDesc, insurancePriceMax, insuranceTitle, priceElectricity,
          priceElectricityDesc, priceElectricityUnit, priceInsurance, priceInsuranceMaxUnit,
          priceInsuranceUnit, priceTime, priceTimeDesc, priceTimeUnit, timePriceTitle, title);
    }
    // getResourceName yields the package-qualified type/entry name of the failed id, which is what
    // the exception message carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
