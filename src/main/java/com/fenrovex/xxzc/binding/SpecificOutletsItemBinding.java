/*
 * Binds an item_specific_outlets row and exposes 23 of its child views, from car picture and
 * battery views to group-join texts and use-car buttons, as public final fields. inflate builds
 * the row from the layout, attaches it to a parent only on request, and passes the root to bind.
 * bind checks each of the 23 ids in the order the fields are declared. It returns a binding only
 * when all of them are found; otherwise it throws a NullPointerException naming the first missing
 * id. Callers read and update the row through the fields, and getRoot gives back the LinearLayout
 * root.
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

public final class SpecificOutletsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView carBatteryIcon;

  @NonNull
  public final ImageView carPic;

  @NonNull
  public final ImageView chargingIcon;

  /**
   * Declared as plain View, so any view class at line_under_group_info is accepted; it needs no
   * cast to a narrower type.
   */
  @NonNull
  public final View groupInfoLine;

  /**
   * batteryLayout, groupInfoLayout and groupJoinDescLayout must be LinearLayout instances at their
   * ids, otherwise the cast during lookup fails.
   */
  @NonNull
  public final LinearLayout batteryLayout;

  @NonNull
  public final LinearLayout groupInfoLayout;

  @NonNull
  public final LinearLayout groupJoinDescLayout;

  /**
   * Held as a TextView although its id is ll_return_outlets, so the view with that id has to be a
   * TextView or a subclass.
   */
  @NonNull
  public final TextView returnOutlets;

  @NonNull
  public final TextView availableTimePeriod;

  @NonNull
  public final TextView bottomGroupTips;

  @NonNull
  public final TextView carBatteryPercent;

  @NonNull
  public final TextView carGroupName;

  @NonNull
  public final TextView carModel;

  @NonNull
  public final TextView carPlate;

  @NonNull
  public final TextView carType;

  @NonNull
  public final TextView carUseStatus;

  @NonNull
  public final TextView chargeStandard;

  @NonNull
  public final TextView joinNow;

  @NonNull
  public final TextView rechargeMileage;

  /**
   * rechargeMileage and rechargeMileage2 come from two separate ids, tv_recharge_mileage and
   * tv_recharge_mileage_2, so each can be set on its own.
   */
  @NonNull
  public final TextView rechargeMileage2;

  @NonNull
  public final TextView redBagDesc;

  @NonNull
  public final TextView useCar;

  @NonNull
  public final TextView useCarApply;

  /**
   * Parameter order matches bind's lookup order and the field declarations; both have to change
   * together if a view is added.
   */
  private SpecificOutletsItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView carBatteryIcon, @NonNull ImageView carPic, @NonNull ImageView chargingIcon,
      @NonNull View groupInfoLine, @NonNull LinearLayout batteryLayout,
      @NonNull LinearLayout groupInfoLayout, @NonNull LinearLayout groupJoinDescLayout,
      @NonNull TextView returnOutlets, @NonNull TextView availableTimePeriod,
      @NonNull TextView bottomGroupTips, @NonNull TextView carBatteryPercent,
      @NonNull TextView carGroupName, @NonNull TextView carModel, @NonNull TextView carPlate,
      @NonNull TextView carType, @NonNull TextView carUseStatus, @NonNull TextView chargeStandard,
      @NonNull TextView joinNow, @NonNull TextView rechargeMileage,
      @NonNull TextView rechargeMileage2, @NonNull TextView redBagDesc, @NonNull TextView useCar,
      @NonNull TextView useCarApply) {
    this.rootView = rootView;
    this.carBatteryIcon = carBatteryIcon;
    this.carPic = carPic;
    this.chargingIcon = chargingIcon;
    this.groupInfoLine = groupInfoLine;
    this.batteryLayout = batteryLayout;
    this.groupInfoLayout = groupInfoLayout;
    this.groupJoinDescLayout = groupJoinDescLayout;
    this.returnOutlets = returnOutlets;
    this.availableTimePeriod = availableTimePeriod;
    this.bottomGroupTips = bottomGroupTips;
    this.carBatteryPercent = carBatteryPercent;
    this.carGroupName = carGroupName;
    this.carModel = carModel;
    this.carPlate = carPlate;
    this.carType = carType;
    this.carUseStatus = carUseStatus;
    this.chargeStandard = chargeStandard;
    this.joinNow = joinNow;
    this.rechargeMileage = rechargeMileage;
    this.rechargeMileage2 = rechargeMileage2;
    this.redBagDesc = redBagDesc;
    this.useCar = useCar;
    this.useCarApply = useCarApply;
  }

  /**
   * Returns the LinearLayout passed to bind, the same view that inflate built.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpecificOutletsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so layout attributes on the row's root are not applied
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpecificOutletsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent provides layout params here; with attachToRoot false the new row itself,
    // not the parent, is returned and passed to bind.
    View root = inflater.inflate(R.layout.item_specific_outlets, parent, false);
    // attachToParent true with a null parent reaches addView on null, so it needs a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpecificOutletsItemBinding bind(@NonNull View rootView) {
    // Keeps the id of each view looked up, so the first missing one can be reported.
    int id;
    // Every lookup sets id before testing, so at any break id names exactly the view that was not
    // found and no later view is searched for.
    missingId: {
      // Example: if iv_car_battery_icon and iv_car_pic resolve but iv_is_charging does not, the
      // block is left with id equal to R.id.iv_is_charging and the remaining 20 lookups are
      // skipped.
      id = R.id.iv_car_battery_icon;
      ImageView carBatteryIcon = rootView.findViewById(id);
      if (carBatteryIcon == null) {
        break missingId;
      }

      id = R.id.iv_car_pic;
      ImageView carPic = rootView.findViewById(id);
      if (carPic == null) {
        break missingId;
      }

      id = R.id.iv_is_charging;
      ImageView chargingIcon = rootView.findViewById(id);
      if (chargingIcon == null) {
        break missingId;
      }

      id = R.id.line_under_group_info;
      View groupInfoLine = rootView.findViewById(id);
      if (groupInfoLine == null) {
        break missingId;
      }

      id = R.id.ll_battery;
      LinearLayout batteryLayout = rootView.findViewById(id);
      if (batteryLayout == null) {
        break missingId;
      }

      id = R.id.ll_group_info;
      LinearLayout groupInfoLayout = rootView.findViewById(id);
      if (groupInfoLayout == null) {
        break missingId;
      }

      id = R.id.ll_group_join_desc;
      LinearLayout groupJoinDescLayout = rootView.findViewById(id);
      if (groupJoinDescLayout == null) {
        break missingId;
      }

      // The result is assigned to a TextView variable, so a non-TextView at this id fails with
      // ClassCastException rather than the missing-view error.
      id = R.id.ll_return_outlets;
      TextView returnOutlets = rootView.findViewById(id);
      if (returnOutlets == null) {
        break missingId;
      }

      id = R.id.tv_available_time_period;
      TextView availableTimePeriod = rootView.findViewById(id);
      if (availableTimePeriod == null) {
        break missingId;
      }

      id = R.id.tv_bottom_group_tips;
      TextView bottomGroupTips = rootView.findViewById(id);
      if (bottomGroupTips == null) {
        break missingId;
      }

      id = R.id.tv_car_battery_percent;
      TextView carBatteryPercent = rootView.findViewById(id);
      if (carBatteryPercent == null) {
        break missingId;
      }

      id = R.id.tv_car_group_name;
      TextView carGroupName = rootView.findViewById(id);
      if (carGroupName == null) {
        break missingId;
      }

      id = R.id.tv_car_model;
      TextView carModel = rootView.findViewById(id);
      if (carModel == null) {
        break missingId;
      }

      id = R.id.tv_car_plate;
      TextView carPlate = rootView.findViewById(id);
      if (carPlate == null) {
        break missingId;
      }

      id = R.id.tv_car_type;
      TextView carType = rootView.findViewById(id);
      if (carType == null) {
        break missingId;
      }

      id = R.id.tv_car_use_status;
      TextView carUseStatus = rootView.findViewById(id);
      if (carUseStatus == null) {
        break missingId;
      }

      id = R.id.tv_charge_standard;
      TextView chargeStandard = rootView.findViewById(id);
      if (chargeStandard == null) {
        break missingId;
      }

      id = R.id.tv_join_now;
      TextView joinNow = rootView.findViewById(id);
      if (joinNow == null) {
        break missingId;
      }

      id = R.id.tv_recharge_mileage;
      TextView rechargeMileage = rootView.findViewById(id);
      if (rechargeMileage == null) {
        break missingId;
      }

      // This lookup is distinct from tv_recharge_mileage above, and either id being absent stops
      // the bind.
      id = R.id.tv_recharge_mileage_2;
      TextView rechargeMileage2 = rootView.findViewById(id);
      if (rechargeMileage2 == null) {
        break missingId;
      }

      id = R.id.tv_red_bag_desc;
      TextView redBagDesc = rootView.findViewById(id);
      if (redBagDesc == null) {
        break missingId;
      }

      id = R.id.tv_use_car;
      TextView useCar = rootView.findViewById(id);
      if (useCar == null) {
        break missingId;
      }

      // This is the last of the 23 lookups; a row missing only tv_use_car_apply still reaches this
      // line before failing.
      id = R.id.tv_use_car_apply;
      TextView useCarApply = rootView.findViewById(id);
      if (useCarApply == null) {
        break missingId;
      }

      // Reached only after all 23 views were found; the root cast requires the row's root to be a
      // LinearLayout.
      return new SpecificOutletsItemBinding((LinearLayout) rootView, carBatteryIcon, carPic,
          chargingIcon, groupInfoLine, batteryLayout, groupInfoLayout, groupJoinDescLayout,
          returnOutlets, availableTimePeriod, bottomGroupTips, carBatteryPercent, carGroupName,
          carModel, carPlate, carType, carUseStatus, chargeStandard, joinNow, rechargeMileage,
          rechargeMileage2, redBagDesc, useCar, useCarApply);
    }
    // getResourceName gives text of the form package:id/entry for the id that failed, which tells
    // which element the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
