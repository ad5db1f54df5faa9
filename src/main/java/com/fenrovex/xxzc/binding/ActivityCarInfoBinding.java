/*
 * Gives typed access to the car-info screen's layout, rooted at a ScrollView, whose children are
 * three rows, two arrow images and ten text views. Either inflate overload inflates
 * R.layout.activity_car_info and passes the root to bind. bind looks up all fifteen children by
 * ID, in a fixed order, before the private constructor stores them. The object is therefore only
 * built when every required view exists. Each field is final and is set once, so the binding
 * always refers to the views of the one inflated tree.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrovex.rental.R;

public final class ActivityCarInfoBinding implements ViewBinding {
  /**
   * Kept private and returned only through getRoot, which narrows the ViewBinding return type to
   * ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivArrow1;

  @NonNull
  public final RelativeLayout rlAssociateWithGroup;

  @NonNull
  public final RelativeLayout rlChargeStandard;

  @NonNull
  public final RelativeLayout rlRentalMode;

  @NonNull
  public final TextView tvBatteryPct;

  @NonNull
  public final TextView tvCarLocation;

  @NonNull
  public final TextView tvCarLocationTag;

  @NonNull
  public final TextView tvCarMachineStatus;

  @NonNull
  public final TextView tvCarModel;

  @NonNull
  public final TextView tvGroupAssociated;

  @NonNull
  public final TextView tvPlateNum;

  @NonNull
  public final TextView tvRechargeMileage;

  @NonNull
  public final TextView tvRentStatus;

  @NonNull
  public final TextView tvRentalMode;

  /**
   * Private, so bind is the only way to get an instance, and every argument it receives has
   * already been checked for null. Arguments are matched by position, so swapping two of the same
   * type (such as tvCarModel and tvPlateNum) would still compile but would bind the wrong views.
   */
  private ActivityCarInfoBinding(@NonNull ScrollView rootView, @NonNull ImageView ivArrow,
      @NonNull ImageView ivArrow1, @NonNull RelativeLayout rlAssociateWithGroup,
      @NonNull RelativeLayout rlChargeStandard, @NonNull RelativeLayout rlRentalMode,
      @NonNull TextView tvBatteryPct, @NonNull TextView tvCarLocation, @NonNull TextView tvCarLocationTag,
      @NonNull TextView tvCarMachineStatus, @NonNull TextView tvCarModel, @NonNull TextView tvGroupAssociated,
      @NonNull TextView tvPlateNum, @NonNull TextView tvRechargeMileage, @NonNull TextView tvRentStatus,
      @NonNull TextView tvRentalMode) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivArrow1 = ivArrow1;
    this.rlAssociateWithGroup = rlAssociateWithGroup;
    this.rlChargeStandard = rlChargeStandard;
    this.rlRentalMode = rlRentalMode;
    this.tvBatteryPct = tvBatteryPct;
    this.tvCarLocation = tvCarLocation;
    this.tvCarLocationTag = tvCarLocationTag;
    this.tvCarMachineStatus = tvCarMachineStatus;
    this.tvCarModel = tvCarModel;
    this.tvGroupAssociated = tvGroupAssociated;
    this.tvPlateNum = tvPlateNum;
    this.tvRechargeMileage = tvRechargeMileage;
    this.tvRentStatus = tvRentStatus;
    this.tvRentalMode = tvRentalMode;
  }

  @NonNull
  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCarInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the inflated root gets no layout params from a
    // container and must be added by the caller, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCarInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed so that its layout params apply to the root, but attaching is always
    // false here and is done by hand below, so bind runs on the root view itself and not on the
    // parent.
    View root = inflater.inflate(R.layout.activity_car_info, parent, false);
    // A caller that passes true must also pass a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCarInfoBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call straight to the
    // error code after the block.
    missingId: {
      // id is set before each lookup, so on a break it still holds the ID that was not found.
      id = R.id.iv_arrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      // This ID differs from the one bound to ivArrow, so each arrow needs its own view in the
      // layout.
      id = R.id.iv_arrow_1;
      ImageView ivArrow1 = rootView.findViewById(id);
      if (ivArrow1 == null) {
        break missingId;
      }

      id = R.id.rl_associate_with_group;
      RelativeLayout rlAssociateWithGroup = rootView.findViewById(id);
      if (rlAssociateWithGroup == null) {
        break missingId;
      }

      id = R.id.rl_charge_standard;
      RelativeLayout rlChargeStandard = rootView.findViewById(id);
      if (rlChargeStandard == null) {
        break missingId;
      }

      id = R.id.rl_rental_mode;
      RelativeLayout rlRentalMode = rootView.findViewById(id);
      if (rlRentalMode == null) {
        break missingId;
      }

      id = R.id.tv_battery_pct;
      TextView tvBatteryPct = rootView.findViewById(id);
      if (tvBatteryPct == null) {
        break missingId;
      }

      id = R.id.tv_car_location;
      TextView tvCarLocation = rootView.findViewById(id);
      if (tvCarLocation == null) {
        break missingId;
      }

      id = R.id.tv_car_location_tag;
      TextView tvCarLocationTag = rootView.findViewById(id);
      if (tvCarLocationTag == null) {
        break missingId;
      }

      id = R.id.tv_car_machine_status;
      TextView tvCarMachineStatus = rootView.findViewById(id);
      if (tvCarMachineStatus == null) {
        break missingId;
      }

      id = R.id.tv_car_model;
      TextView tvCarModel = rootView.findViewById(id);
      if (tvCarModel == null) {
        break missingId;
      }

      id = R.id.tv_group_associated;
      TextView tvGroupAssociated = rootView.findViewById(id);
      if (tvGroupAssociated == null) {
        break missingId;
      }

      id = R.id.tv_plate_num;
      TextView tvPlateNum = rootView.findViewById(id);
      if (tvPlateNum == null) {
        break missingId;
      }

      id = R.id.tv_recharge_mileage;
      TextView tvRechargeMileage = rootView.findViewById(id);
      if (tvRechargeMileage == null) {
        break missingId;
      }

      id = R.id.tv_rent_status;
      TextView tvRentStatus = rootView.findViewById(id);
      if (tvRentStatus == null) {
        break missingId;
      }

      id = R.id.tv_rental_mode;
      TextView tvRentalMode = rootView.findViewById(id);
      if (tvRentalMode == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ScrollView. Any other root type fails here with a
      // ClassCastException and not with the missing-view error.
      return new ActivityCarInfoBinding((ScrollView) rootView, ivArrow, ivArrow1,
          rlAssociateWithGroup, rlChargeStandard, rlRentalMode, tvBatteryPct, tvCarLocation,
          tvCarLocationTag, tvCarMachineStatus, tvCarModel, tvGroupAssociated, tvPlateNum,
          tvRechargeMileage, tvRentStatus, tvRentalMode);
    }
    // This turns the last tried ID into its full resource name. For example, if tv_plate_num is
    // absent, the first eleven lookups succeed and the break leaves id at R.id.tv_plate_num, so
    // the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
