/*
 * Holds thirteen views of the fragment_charging_station_info layout under a RelativeLayout root: a
 * header LinearLayout, one ImageView and eleven TextViews. Both inflate overloads end in bind,
 * which finds each view by id in a fixed order and passes them all to the private constructor. The
 * binding is created only when every lookup succeeds. The first missing id ends the search and is
 * reported by resource name in a NullPointerException, so callers never see a binding with a null
 * field.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrovex.rental.R;

/**
 * Fields are public final and set once in the constructor, so callers read them directly after
 * inflation and cannot reassign them.
 */
public final class ChargingStationInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final ImageView ivPilePic;

  @NonNull
  public final TextView scan;

  @NonNull
  public final TextView tvBusinessHours;

  @NonNull
  public final TextView tvFastNum;

  @NonNull
  public final TextView tvOperator;

  @NonNull
  public final TextView tvParkingCharge;

  @NonNull
  public final TextView tvPileDistance;

  @NonNull
  public final TextView tvPileLocation;

  @NonNull
  public final TextView tvPileName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvServiceLine;

  @NonNull
  public final TextView tvSlowNum;

  /**
   * The constructor is private, so instances come only from bind, after every view has been found.
   */
  private ChargingStationInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout header, @NonNull ImageView ivPilePic, @NonNull TextView scan,
      @NonNull TextView tvBusinessHours, @NonNull TextView tvFastNum, @NonNull TextView tvOperator,
      @NonNull TextView tvParkingCharge, @NonNull TextView tvPileDistance,
      @NonNull TextView tvPileLocation, @NonNull TextView tvPileName, @NonNull TextView tvPrice,
      @NonNull TextView tvServiceLine, @NonNull TextView tvSlowNum) {
    this.rootView = rootView;
    this.header = header;
    this.ivPilePic = ivPilePic;
    this.scan = scan;
    this.tvBusinessHours = tvBusinessHours;
    this.tvFastNum = tvFastNum;
    this.tvOperator = tvOperator;
    this.tvParkingCharge = tvParkingCharge;
    this.tvPileDistance = tvPileDistance;
    this.tvPileLocation = tvPileLocation;
    this.tvPileName = tvPileName;
    this.tvPrice = tvPrice;
    this.tvServiceLine = tvServiceLine;
    this.tvSlowNum = tvSlowNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChargingStationInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChargingStationInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false gives the root layout params from that
    // parent while leaving the add to the next step. When attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_charging_station_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChargingStationInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the error can name the view that is missing.
    int id;
    // Lookups run as header, iv_pile_pic, scan, then the tv_ ids in alphabetical order. A break
    // leaves id at the lookup that failed. For example, if tv_price and tv_slow_num are both
    // absent, the tv_price check breaks first and the message names tv_price.
    missingId: {
      id = R.id.header;
      // findViewById searches the root and all its descendants, so a view nested at any depth
      // under the RelativeLayout is found.
      LinearLayout header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.iv_pile_pic;
      ImageView ivPilePic = rootView.findViewById(id);
      if (ivPilePic == null) {
        break missingId;
      }

      id = R.id.scan;
      TextView scan = rootView.findViewById(id);
      if (scan == null) {
        break missingId;
      }

      id = R.id.tv_business_hours;
      TextView tvBusinessHours = rootView.findViewById(id);
      if (tvBusinessHours == null) {
        break missingId;
      }

      id = R.id.tv_fast_num;
      TextView tvFastNum = rootView.findViewById(id);
      if (tvFastNum == null) {
        break missingId;
      }

      id = R.id.tv_operator;
      TextView tvOperator = rootView.findViewById(id);
      if (tvOperator == null) {
        break missingId;
      }

      id = R.id.tv_parking_charge;
      TextView tvParkingCharge = rootView.findViewById(id);
      if (tvParkingCharge == null) {
        break missingId;
      }

      id = R.id.tv_pile_distance;
      TextView tvPileDistance = rootView.findViewById(id);
      if (tvPileDistance == null) {
        break missingId;
      }

      id = R.id.tv_pile_location;
      TextView tvPileLocation = rootView.findViewById(id);
      if (tvPileLocation == null) {
        break missingId;
      }

      id = R.id.tv_pile_name;
      TextView tvPileName = rootView.findViewById(id);
      if (tvPileName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_service_line;
      TextView tvServiceLine = rootView.findViewById(id);
      if (tvServiceLine == null) {
        break missingId;
      }

      id = R.id.tv_slow_num;
      TextView tvSlowNum = rootView.findViewById(id);
      if (tvSlowNum == null) {
        break missingId;
      }

      // All thirteen lookups succeeded by this point. The root must be a RelativeLayout, or this
      // cast throws ClassCastException.
      return new ChargingStationInfoBinding((RelativeLayout) rootView, header, ivPilePic, scan,
          tvBusinessHours, tvFastNum, tvOperator, tvParkingCharge, tvPileDistance, tvPileLocation,
          tvPileName, tvPrice, tvServiceLine, tvSlowNum);
    }
    // getResourceName turns the int id into its package:type/entry name for the message. It throws
    // Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
