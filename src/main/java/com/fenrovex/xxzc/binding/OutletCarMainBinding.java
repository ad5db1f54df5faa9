/*
 * Collects the twenty-four child views of the outlet_car_main layout, plus the root, into final
 * fields that stay fixed for the life of the binding. inflate creates the layout and calls bind,
 * and bind can also wrap a view that already exists. bind checks the children in the order the
 * constructor takes them, assigning id before each lookup so a failed search leaves that id for
 * the NullPointerException message. rootView and rootLayout name the same root LinearLayout, while
 * arrow and arrowImage are separate views bound from different ids.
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
 * 网点车辆
 */
public final class OutletCarMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound to the view with id arrow. It is a different view from arrowImage, which comes from
   * iv_arrow, so changing one leaves the other untouched.
   */
  @NonNull
  public final ImageView arrow;

  /**
   * 车主车
   */
  @NonNull
  public final TextView carOwner;

  @NonNull
  public final ImageView arrowImage;

  /**
   * Bound to iv_battery_img. Like every ImageView field here, the view under that id must be an
   * ImageView or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView batteryImage;

  /**
   * 车图片
   */
  @NonNull
  public final ImageView carImage;

  /**
   * Bound to iv_rent_type.
   */
  @NonNull
  public final ImageView rentTypeImage;

  /**
   * 整个主体
   */
  @NonNull
  public final LinearLayout mainLayout;

  /**
   * 根布局
   */
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Bound to ll_share_footer and required to be a LinearLayout.
   */
  @NonNull
  public final LinearLayout shareFooter;

  /**
   * Bound to ll_share_header. Despite the ll_ prefix, bind requires a RelativeLayout under this
   * id.
   */
  @NonNull
  public final RelativeLayout shareHeader;

  /**
   * 归还车点
   */
  @NonNull
  public final TextView returnNumber;

  /**
   * Bound to tv_battery_value.
   */
  @NonNull
  public final TextView batteryValue;

  /**
   * 车型号
   */
  @NonNull
  public final TextView carModel;

  /**
   * 车类型
   */
  @NonNull
  public final TextView carType;

  /**
   * 电价
   */
  @NonNull
  public final TextView elePrice;

  /**
   * Bound to tv_group_action.
   */
  @NonNull
  public final TextView groupAction;

  /**
   * 拼团信息
   */
  @NonNull
  public final TextView groupMsg;

  /**
   * 拼团名称
   */
  @NonNull
  public final TextView groupName;

  /**
   * Bound to tv_mileage.
   */
  @NonNull
  public final TextView mileage;

  /**
   * 车牌号
   */
  @NonNull
  public final TextView plate;

  /**
   * 预约提示信息
   */
  @NonNull
  public final TextView reservationDesc;

  /**
   * 分时结束时间
   */
  @NonNull
  public final TextView shareEndTime;

  /**
   * 时租价格
   */
  @NonNull
  public final TextView timePrice;

  /**
   * 状态
   */
  @NonNull
  public final TextView useStatus;

  /**
   * 底部线
   */
  @NonNull
  public final View footerDivider;

  /**
   * Only bind calls this private constructor, and only after every lookup has succeeded, so no
   * field is null. rootView and rootLayout receive the same object.
   */
  private OutletCarMainBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrow,
      @NonNull TextView carOwner, @NonNull ImageView arrowImage, @NonNull ImageView batteryImage,
      @NonNull ImageView carImage, @NonNull ImageView rentTypeImage,
      @NonNull LinearLayout mainLayout, @NonNull LinearLayout rootLayout,
      @NonNull LinearLayout shareFooter, @NonNull RelativeLayout shareHeader,
      @NonNull TextView returnNumber, @NonNull TextView batteryValue, @NonNull TextView carModel,
      @NonNull TextView carType, @NonNull TextView elePrice, @NonNull TextView groupAction,
      @NonNull TextView groupMsg, @NonNull TextView groupName, @NonNull TextView mileage,
      @NonNull TextView plate, @NonNull TextView reservationDesc, @NonNull TextView shareEndTime,
      @NonNull TextView timePrice, @NonNull TextView useStatus, @NonNull View footerDivider) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.carOwner = carOwner;
    this.arrowImage = arrowImage;
    this.batteryImage = batteryImage;
    this.carImage = carImage;
    this.rentTypeImage = rentTypeImage;
    this.mainLayout = mainLayout;
    this.rootLayout = rootLayout;
    this.shareFooter = shareFooter;
    this.shareHeader = shareHeader;
    this.returnNumber = returnNumber;
    this.batteryValue = batteryValue;
    this.carModel = carModel;
    this.carType = carType;
    this.elePrice = elePrice;
    this.groupAction = groupAction;
    this.groupMsg = groupMsg;
    this.groupName = groupName;
    this.mileage = mileage;
    this.plate = plate;
    this.reservationDesc = reservationDesc;
    this.shareEndTime = shareEndTime;
    this.timePrice = timePrice;
    this.useStatus = useStatus;
    this.footerDivider = footerDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OutletCarMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating against parent lets the root's layout attributes become layout params of parent's
   * type, even when the view is not attached. If attachToParent is true, parent must not be null,
   * because addView is called on it.
   */
  @NonNull
  public static OutletCarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.outlet_car_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OutletCarMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.arrow;
      ImageView arrow = rootView.findViewById(R.id.arrow);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.car_owner;
      TextView carOwner = rootView.findViewById(R.id.car_owner);
      if (carOwner == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView arrowImage = rootView.findViewById(R.id.iv_arrow);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.iv_battery_img;
      ImageView batteryImage = rootView.findViewById(R.id.iv_battery_img);
      if (batteryImage == null) {
        break missingId;
      }

      id = R.id.iv_car_img;
      ImageView carImage = rootView.findViewById(R.id.iv_car_img);
      if (carImage == null) {
        break missingId;
      }

      id = R.id.iv_rent_type;
      ImageView rentTypeImage = rootView.findViewById(R.id.iv_rent_type);
      if (rentTypeImage == null) {
        break missingId;
      }

      id = R.id.ll_main;
      LinearLayout mainLayout = rootView.findViewById(R.id.ll_main);
      if (mainLayout == null) {
        break missingId;
      }

      // No id is needed, because it is the root cast to LinearLayout. It is assigned here, between
      // ll_main and ll_share_footer, which matches its place in the constructor's parameter list.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.ll_share_footer;
      LinearLayout shareFooter = rootView.findViewById(R.id.ll_share_footer);
      if (shareFooter == null) {
        break missingId;
      }

      id = R.id.ll_share_header;
      RelativeLayout shareHeader = rootView.findViewById(R.id.ll_share_header);
      if (shareHeader == null) {
        break missingId;
      }

      id = R.id.return_number;
      TextView returnNumber = rootView.findViewById(R.id.return_number);
      if (returnNumber == null) {
        break missingId;
      }

      id = R.id.tv_battery_value;
      TextView batteryValue = rootView.findViewById(R.id.tv_battery_value);
      if (batteryValue == null) {
        break missingId;
      }

      id = R.id.tv_car_model;
      TextView carModel = rootView.findViewById(R.id.tv_car_model);
      if (carModel == null) {
        break missingId;
      }

      id = R.id.tv_car_type;
      TextView carType = rootView.findViewById(R.id.tv_car_type);
      if (carType == null) {
        break missingId;
      }

      id = R.id.tv_ele_price;
      TextView elePrice = rootView.findViewById(R.id.tv_ele_price);
      if (elePrice == null) {
        break missingId;
      }

      id = R.id.tv_group_action;
      TextView groupAction = rootView.findViewById(R.id.tv_group_action);
      if (groupAction == null) {
        break missingId;
      }

      id = R.id.tv_group_msg;
      TextView groupMsg = rootView.findViewById(R.id.tv_group_msg);
      if (groupMsg == null) {
        break missingId;
      }

      id = R.id.tv_group_name;
      TextView groupName = rootView.findViewById(R.id.tv_group_name);
      if (groupName == null) {
        break missingId;
      }

      id = R.id.tv_mileage;
      TextView mileage = rootView.findViewById(R.id.tv_mileage);
      if (mileage == null) {
        break missingId;
      }

      id = R.id.tv_plate;
      TextView plate = rootView.findViewById(R.id.tv_plate);
      if (plate == null) {
        break missingId;
      }

      id = R.id.tv_reservation_desc;
      TextView reservationDesc = rootView.findViewById(R.id.tv_reservation_desc);
      if (reservationDesc == null) {
        break missingId;
      }

      id = R.id.tv_share_end_time;
      TextView shareEndTime = rootView.findViewById(R.id.tv_share_end_time);
      if (shareEndTime == null) {
        break missingId;
      }

      id = R.id.tv_time_price;
      TextView timePrice = rootView.findViewById(R.id.tv_time_price);
      if (timePrice == null) {
        break missingId;
      }

      id = R.id.tv_use_status;
      TextView useStatus = rootView.findViewById(R.id.tv_use_status);
      if (useStatus == null) {
        break missingId;
      }

      // Typed as a plain View, so any widget with v_footer_divider satisfies this lookup; only its
      // absence makes bind fail.
      id = R.id.v_footer_divider;
      View footerDivider = rootView.findViewById(R.id.v_footer_divider);
      if (footerDivider == null) {
        break missingId;
      }

      return new OutletCarMainBinding((LinearLayout) rootView, arrow, carOwner, arrowImage,
          batteryImage, carImage, rentTypeImage, mainLayout, rootLayout, shareFooter, shareHeader,
          returnNumber, batteryValue, carModel, carType, elePrice, groupAction, groupMsg, groupName,
          mileage, plate, reservationDesc, shareEndTime, timePrice, useStatus, footerDivider);
    }
    // Suppose only tv_plate is absent: the eighteen lookups before it succeed, the nineteenth
    // breaks with id still equal to tv_plate, and getResourceName gives its full name for the
    // message. The lookups after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
