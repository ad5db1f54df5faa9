/*
 * Collects the fifteen child views of the packs header layout into typed fields: car image and
 * info, battery reading, prices, mileage, plate and the return-point section. inflate builds the
 * header from its layout resource and passes the root to bind. bind looks each child up by id in a
 * fixed order and either builds the binding with all of them or throws, naming the first id that
 * did not resolve. Since the constructor is private and bind rejects any null lookup, every public
 * field of an instance refers to a real view in the tree.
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
 * Packs Header
 */
public final class HeaderPacksBinding implements ViewBinding {
  /**
   * Root of the header tree returned by getRoot; bind requires it to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView batteryImg;

  @NonNull
  public final ImageView carImg;

  @NonNull
  public final ImageView rentTypeImg;

  @NonNull
  public final LinearLayout carInfoLayout;

  @NonNull
  public final LinearLayout returnOutletsLayout;

  @NonNull
  public final TextView batteryValue;

  @NonNull
  public final TextView carModel;

  @NonNull
  public final TextView carType;

  @NonNull
  public final TextView elePrice;

  @NonNull
  public final TextView mileage;

  @NonNull
  public final TextView plate;

  @NonNull
  public final TextView returnPointCount;

  @NonNull
  public final TextView returnPointTitle;

  @NonNull
  public final TextView someDesc;

  @NonNull
  public final TextView timePrice;

  /**
   * Arguments arrive in the same order bind looks them up, and bind has already checked that each
   * one is non-null.
   */
  private HeaderPacksBinding(@NonNull LinearLayout rootView, @NonNull ImageView batteryImg,
      @NonNull ImageView carImg, @NonNull ImageView rentTypeImg, @NonNull LinearLayout carInfoLayout,
      @NonNull LinearLayout returnOutletsLayout, @NonNull TextView batteryValue,
      @NonNull TextView carModel, @NonNull TextView carType, @NonNull TextView elePrice,
      @NonNull TextView mileage, @NonNull TextView plate, @NonNull TextView returnPointCount,
      @NonNull TextView returnPointTitle, @NonNull TextView someDesc, @NonNull TextView timePrice) {
    this.rootView = rootView;
    this.batteryImg = batteryImg;
    this.carImg = carImg;
    this.rentTypeImg = rentTypeImg;
    this.carInfoLayout = carInfoLayout;
    this.returnOutletsLayout = returnOutletsLayout;
    this.batteryValue = batteryValue;
    this.carModel = carModel;
    this.carType = carType;
    this.elePrice = elePrice;
    this.mileage = mileage;
    this.plate = plate;
    this.returnPointCount = returnPointCount;
    this.returnPointTitle = returnPointTitle;
    this.someDesc = someDesc;
    this.timePrice = timePrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderPacksBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for building the header on its own, with no container and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderPacksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and attaching manually keeps the inflated root as the
    // returned view; with true, inflate would return the parent instead, and bind would search
    // from and cast the wrong view.
    View root = inflater.inflate(R.layout.header_packs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderPacksBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so when a break exits the labelled block it still holds the id
    // that failed; for example, if only tv_plate is absent, id ends as the plate id and the
    // exception names it.
    int id;
    missingId: {
      // findViewById searches the root and all its descendants, so these views may sit at any
      // depth in the header, not just directly under the root.
      id = R.id.iv_battery_img;
      ImageView batteryImg = rootView.findViewById(id);
      if (batteryImg == null) {
        break missingId;
      }

      id = R.id.iv_car_img;
      ImageView carImg = rootView.findViewById(id);
      if (carImg == null) {
        break missingId;
      }

      id = R.id.iv_rent_type;
      ImageView rentTypeImg = rootView.findViewById(id);
      if (rentTypeImg == null) {
        break missingId;
      }

      id = R.id.ll_car_info;
      LinearLayout carInfoLayout = rootView.findViewById(id);
      if (carInfoLayout == null) {
        break missingId;
      }

      id = R.id.ll_return_outlets;
      LinearLayout returnOutletsLayout = rootView.findViewById(id);
      if (returnOutletsLayout == null) {
        break missingId;
      }

      id = R.id.tv_battery_value;
      TextView batteryValue = rootView.findViewById(id);
      if (batteryValue == null) {
        break missingId;
      }

      id = R.id.tv_car_model;
      TextView carModel = rootView.findViewById(id);
      if (carModel == null) {
        break missingId;
      }

      id = R.id.tv_car_type;
      TextView carType = rootView.findViewById(id);
      if (carType == null) {
        break missingId;
      }

      id = R.id.tv_ele_price;
      TextView elePrice = rootView.findViewById(id);
      if (elePrice == null) {
        break missingId;
      }

      id = R.id.tv_mileage;
      TextView mileage = rootView.findViewById(id);
      if (mileage == null) {
        break missingId;
      }

      id = R.id.tv_plate;
      TextView plate = rootView.findViewById(id);
      if (plate == null) {
        break missingId;
      }

      id = R.id.tv_return_point_count;
      TextView returnPointCount = rootView.findViewById(id);
      if (returnPointCount == null) {
        break missingId;
      }

      id = R.id.tv_return_point_title;
      TextView returnPointTitle = rootView.findViewById(id);
      if (returnPointTitle == null) {
        break missingId;
      }

      id = R.id.tv_some_desc;
      TextView someDesc = rootView.findViewById(id);
      if (someDesc == null) {
        break missingId;
      }

      id = R.id.tv_time_price;
      TextView timePrice = rootView.findViewById(id);
      if (timePrice == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the root cast fails with
      // ClassCastException if the layout's root is not a LinearLayout.
      return new HeaderPacksBinding((LinearLayout) rootView, batteryImg, carImg, rentTypeImg,
          carInfoLayout, returnOutletsLayout, batteryValue, carModel, carType, elePrice, mileage,
          plate, returnPointCount, returnPointTitle, someDesc, timePrice);
    }
    // getResourceName expands the numeric id into its full resource name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
