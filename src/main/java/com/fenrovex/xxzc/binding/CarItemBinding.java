/*
 * Binds the views of a single car list item whose root is a FrameLayout and exposes eleven
 * children (three images, one LinearLayout and seven text views) as final fields. The inflate
 * overloads create the layout and delegate to bind, and bind can also be called directly on an
 * existing view, for example one recycled by a list. bind checks the children in a fixed order and
 * reports only the first one that is missing. The fields are assigned once in the private
 * constructor, so a binding always refers to the views it was built from.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrovex.rental.R;

public final class CarItemBinding implements ViewBinding {
  /**
   * This is the inflated item's top-level view, returned by getRoot so callers can place or
   * recycle the whole item.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView batteryImg;

  @NonNull
  public final ImageView carImg;

  @NonNull
  public final ImageView rentTypeImg;

  @NonNull
  public final LinearLayout carInfo;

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
  public final TextView timePrice;

  private CarItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView batteryImg,
      @NonNull ImageView carImg, @NonNull ImageView rentTypeImg, @NonNull LinearLayout carInfo,
      @NonNull TextView batteryValue, @NonNull TextView carModel, @NonNull TextView carType,
      @NonNull TextView elePrice, @NonNull TextView mileage, @NonNull TextView plate,
      @NonNull TextView timePrice) {
    this.rootView = rootView;
    this.batteryImg = batteryImg;
    this.carImg = carImg;
    this.rentTypeImg = rentTypeImg;
    this.carInfo = carInfo;
    this.batteryValue = batteryValue;
    this.carModel = carModel;
    this.carType = carType;
    this.elePrice = elePrice;
    this.mileage = mileage;
    this.plate = plate;
    this.timePrice = timePrice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the item is detached and has no container layout parameters
    // until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept separate from inflation so the returned root is always the item's
    // FrameLayout, never the parent. Passing the parent still lets its layout parameters apply to
    // the item.
    View root = inflater.inflate(R.layout.item_car, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The lookups run in declaration order. A view that is found but has another type fails with
      // ClassCastException at its assignment rather than falling through to the missing-view
      // message.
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
      LinearLayout carInfo = rootView.findViewById(id);
      if (carInfo == null) {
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

      id = R.id.tv_time_price;
      TextView timePrice = rootView.findViewById(id);
      if (timePrice == null) {
        break missingId;
      }

      // The root is cast only after all eleven lookups succeed. A root that is not a FrameLayout
      // therefore passes every check and fails here with ClassCastException.
      return new CarItemBinding((FrameLayout) rootView, batteryImg, carImg, rentTypeImg, carInfo,
          batteryValue, carModel, carType, elePrice, mileage, plate, timePrice);
    }
    // id still holds the lookup that failed. If tv_mileage is the first absent view, the eight ids
    // before it have passed and the message names tv_mileage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
