/*
 * Binds the activity_longrent_order_detail layout to 33 final view fields covering the cancel
 * control, car details, get and return addresses, times, payment and parking views. The
 * one-argument inflate delegates to the three-argument one, which inflates the tree and passes its
 * root to bind. bind finds 32 children by id in a fixed order, reuses the root itself as
 * rootContainer, and either builds the binding or throws for the first id it could not find. A
 * returned binding therefore never holds a null view, and since every field is final it keeps the
 * same views for its lifetime.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrovex.rental.R;
import com.fenrovex.xxzc.view.FullHeightListView;
import com.fenrovex.xxzc.view.StartAndEndTimePickerView;

public final class LongrentOrderDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot; it holds the same LinearLayout object as rootContainer, because bind
   * passes the cast root for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelOrder;

  @NonNull
  public final ImageView carCover;

  @NonNull
  public final TextView carPlate;

  @NonNull
  public final TextView carSize;

  @NonNull
  public final TextView carType;

  /**
   * A ScrollView found by id under the root, distinct from rootContainer, which is the root
   * itself.
   */
  @NonNull
  public final ScrollView contentContainer;

  @NonNull
  public final FullHeightListView costListView;

  @NonNull
  public final TextView createOrderTime;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final TextView finishGetcarAddress;

  @NonNull
  public final LinearLayout finishGetcarContainer;

  @NonNull
  public final TextView finishReturncarAddress;

  @NonNull
  public final LinearLayout finishReturncarContainer;

  @NonNull
  public final TextView getCarAddress;

  @NonNull
  public final LinearLayout carConditionLayout;

  @NonNull
  public final LinearLayout orderControllerContainer;

  @NonNull
  public final TextView orderSn;

  @NonNull
  public final TextView orderStatus;

  @NonNull
  public final LinearLayout orderStatusContainer;

  @NonNull
  public final TextView orderStatusDesc;

  @NonNull
  public final TextView parkingBill;

  @NonNull
  public final LinearLayout parkingBillContainer;

  @NonNull
  public final TextView parkingTips;

  @NonNull
  public final TextView payMoney;

  @NonNull
  public final TextView payTime;

  @NonNull
  public final TextView payType;

  @NonNull
  public final TextView startTime;

  /**
   * Bound to R.id.textView4, so look for this view in the layout under that id, not under the
   * field name.
   */
  @NonNull
  public final TextView infoText;

  @NonNull
  public final StartAndEndTimePickerView timePicker;

  @NonNull
  public final TextView totalMoney;

  @NonNull
  public final TextView returnTime;

  @NonNull
  public final LinearLayout waitGetcarContainer;

  /**
   * Not looked up by id: bind fills it with the root view cast to LinearLayout, so it is the same
   * object getRoot returns.
   */
  @NonNull
  public final LinearLayout rootContainer;

  /**
   * Takes 34 positional arguments, many of type TextView or LinearLayout. The call in bind must
   * match this order exactly, since swapping two of the same type compiles yet binds each field to
   * the other's view.
   */
  private LongrentOrderDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelOrder,
      @NonNull ImageView carCover, @NonNull TextView carPlate, @NonNull TextView carSize,
      @NonNull TextView carType, @NonNull ScrollView contentContainer,
      @NonNull FullHeightListView costListView, @NonNull TextView createOrderTime,
      @NonNull TextView endTime, @NonNull TextView finishGetcarAddress,
      @NonNull LinearLayout finishGetcarContainer, @NonNull TextView finishReturncarAddress,
      @NonNull LinearLayout finishReturncarContainer, @NonNull TextView getCarAddress,
      @NonNull LinearLayout carConditionLayout, @NonNull LinearLayout orderControllerContainer,
      @NonNull TextView orderSn, @NonNull TextView orderStatus,
      @NonNull LinearLayout orderStatusContainer, @NonNull TextView orderStatusDesc,
      @NonNull TextView parkingBill, @NonNull LinearLayout parkingBillContainer,
      @NonNull TextView parkingTips, @NonNull TextView payMoney, @NonNull TextView payTime,
      @NonNull TextView payType, @NonNull TextView startTime, @NonNull TextView infoText,
      @NonNull StartAndEndTimePickerView timePicker, @NonNull TextView totalMoney,
      @NonNull TextView returnTime, @NonNull LinearLayout waitGetcarContainer,
      @NonNull LinearLayout rootContainer) {
    this.rootView = rootView;
    this.cancelOrder = cancelOrder;
    this.carCover = carCover;
    this.carPlate = carPlate;
    this.carSize = carSize;
    this.carType = carType;
    this.contentContainer = contentContainer;
    this.costListView = costListView;
    this.createOrderTime = createOrderTime;
    this.endTime = endTime;
    this.finishGetcarAddress = finishGetcarAddress;
    this.finishGetcarContainer = finishGetcarContainer;
    this.finishReturncarAddress = finishReturncarAddress;
    this.finishReturncarContainer = finishReturncarContainer;
    this.getCarAddress = getCarAddress;
    this.carConditionLayout = carConditionLayout;
    this.orderControllerContainer = orderControllerContainer;
    this.orderSn = orderSn;
    this.orderStatus = orderStatus;
    this.orderStatusContainer = orderStatusContainer;
    this.orderStatusDesc = orderStatusDesc;
    this.parkingBill = parkingBill;
    this.parkingBillContainer = parkingBillContainer;
    this.parkingTips = parkingTips;
    this.payMoney = payMoney;
    this.payTime = payTime;
    this.payType = payType;
    this.startTime = startTime;
    this.infoText = infoText;
    this.timePicker = timePicker;
    this.totalMoney = totalMoney;
    this.returnTime = returnTime;
    this.waitGetcarContainer = waitGetcarContainer;
    this.rootContainer = rootContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LongrentOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so layout_
    // attributes on the root are dropped and the root is left unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LongrentOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params, and false keeps the inflater from attaching, so attachment
    // happens once, below, and only when requested. attachToParent true needs a non-null parent or
    // addView throws.
    View root = inflater.inflate(R.layout.activity_longrent_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root view, not only one made by inflate, as long as it is a LinearLayout holding
   * every id below; findViewById searches the root and its descendants.
   */
  @NonNull
  public static LongrentOrderDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error below.
    int id;
    // Lookups run in field order. With both car_plate and pay_time absent, the break fires at
    // car_plate first, so the message names car_plate and pay_time is never searched.
    missingId: {
      id = R.id.cancel_order;
      // findViewById infers its type from the assignment, so a view of another class under this id
      // throws ClassCastException here instead of the missing-view error.
      TextView cancelOrder = rootView.findViewById(id);
      if (cancelOrder == null) {
        break missingId;
      }

      id = R.id.car_cover;
      ImageView carCover = rootView.findViewById(id);
      if (carCover == null) {
        break missingId;
      }

      id = R.id.car_plate;
      TextView carPlate = rootView.findViewById(id);
      if (carPlate == null) {
        break missingId;
      }

      id = R.id.car_size;
      TextView carSize = rootView.findViewById(id);
      if (carSize == null) {
        break missingId;
      }

      id = R.id.car_type;
      TextView carType = rootView.findViewById(id);
      if (carType == null) {
        break missingId;
      }

      // The root itself becomes rootContainer. This cast runs before the remaining lookups, so a
      // root that is not a LinearLayout throws ClassCastException even when later ids are missing.
      LinearLayout rootContainer = (LinearLayout) rootView;

      id = R.id.content_container;
      ScrollView contentContainer = rootView.findViewById(id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.cost_listView;
      FullHeightListView costListView = rootView.findViewById(id);
      if (costListView == null) {
        break missingId;
      }

      id = R.id.create_order_time;
      TextView createOrderTime = rootView.findViewById(id);
      if (createOrderTime == null) {
        break missingId;
      }

      id = R.id.end_time;
      TextView endTime = rootView.findViewById(id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.finish_getcar_address;
      TextView finishGetcarAddress = rootView.findViewById(id);
      if (finishGetcarAddress == null) {
        break missingId;
      }

      id = R.id.finish_getcar_container;
      LinearLayout finishGetcarContainer = rootView.findViewById(id);
      if (finishGetcarContainer == null) {
        break missingId;
      }

      id = R.id.finish_returncar_address;
      TextView finishReturncarAddress = rootView.findViewById(id);
      if (finishReturncarAddress == null) {
        break missingId;
      }

      id = R.id.finish_returncar_container;
      LinearLayout finishReturncarContainer = rootView.findViewById(id);
      if (finishReturncarContainer == null) {
        break missingId;
      }

      id = R.id.get_car_address;
      TextView getCarAddress = rootView.findViewById(id);
      if (getCarAddress == null) {
        break missingId;
      }

      id = R.id.ll_car_condition;
      LinearLayout carConditionLayout = rootView.findViewById(id);
      if (carConditionLayout == null) {
        break missingId;
      }

      id = R.id.order_controller_container;
      LinearLayout orderControllerContainer = rootView.findViewById(id);
      if (orderControllerContainer == null) {
        break missingId;
      }

      id = R.id.order_sn;
      TextView orderSn = rootView.findViewById(id);
      if (orderSn == null) {
        break missingId;
      }

      id = R.id.order_status;
      TextView orderStatus = rootView.findViewById(id);
      if (orderStatus == null) {
        break missingId;
      }

      id = R.id.order_status_container;
      LinearLayout orderStatusContainer = rootView.findViewById(id);
      if (orderStatusContainer == null) {
        break missingId;
      }

      id = R.id.order_status_desc;
      TextView orderStatusDesc = rootView.findViewById(id);
      if (orderStatusDesc == null) {
        break missingId;
      }

      id = R.id.parking_bill;
      TextView parkingBill = rootView.findViewById(id);
      if (parkingBill == null) {
        break missingId;
      }

      id = R.id.parking_bill_container;
      LinearLayout parkingBillContainer = rootView.findViewById(id);
      if (parkingBillContainer == null) {
        break missingId;
      }

      id = R.id.parking_tips;
      TextView parkingTips = rootView.findViewById(id);
      if (parkingTips == null) {
        break missingId;
      }

      id = R.id.pay_money;
      TextView payMoney = rootView.findViewById(id);
      if (payMoney == null) {
        break missingId;
      }

      id = R.id.pay_time;
      TextView payTime = rootView.findViewById(id);
      if (payTime == null) {
        break missingId;
      }

      id = R.id.pay_type;
      TextView payType = rootView.findViewById(id);
      if (payType == null) {
        break missingId;
      }

      id = R.id.start_time;
      TextView startTime = rootView.findViewById(id);
      if (startTime == null) {
        break missingId;
      }

      // The id is textView4 while the field is infoText; renaming the id in the layout means
      // changing this line to match.
      id = R.id.textView4;
      TextView infoText = rootView.findViewById(id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.time_picker;
      StartAndEndTimePickerView timePicker = rootView.findViewById(id);
      if (timePicker == null) {
        break missingId;
      }

      id = R.id.total_money;
      TextView totalMoney = rootView.findViewById(id);
      if (totalMoney == null) {
        break missingId;
      }

      id = R.id.tv_return_time;
      TextView returnTime = rootView.findViewById(id);
      if (returnTime == null) {
        break missingId;
      }

      id = R.id.wait_getcar_container;
      LinearLayout waitGetcarContainer = rootView.findViewById(id);
      if (waitGetcarContainer == null) {
        break missingId;
      }

      // Reached only when all 32 lookups found a view. The cast here repeats the earlier one on
      // the same object, so rootView and rootContainer end up identical.
      return new LongrentOrderDetailBinding((LinearLayout) rootView, cancelOrder, carCover,
          carPlate, carSize, carType, contentContainer, costListView, createOrderTime, endTime,
          finishGetcarAddress, finishGetcarContainer, finishReturncarAddress,
          finishReturncarContainer, getCarAddress, carConditionLayout, orderControllerContainer,
          orderSn, orderStatus, orderStatusContainer, orderStatusDesc, parkingBill,
          parkingBillContainer, parkingTips, payMoney, payTime, payType, startTime, infoText,
          timePicker, totalMoney, returnTime, waitGetcarContainer, rootContainer);
    }
    // id still holds the value from the failed lookup; getResourceName turns it into the
    // package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no try block; it surfaces from inflate or bind when
    // the layout and this class disagree.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
