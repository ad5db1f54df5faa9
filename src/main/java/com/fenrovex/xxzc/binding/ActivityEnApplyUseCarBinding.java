/*
 * Binds the apply-to-use-car layout: a LinearLayout root with car details, battery and mileage
 * text, price text, start and end time rows, business and personal choice rows, a reason tag flow
 * with a free-text EditText, and a CommonBottomButton for applying. inflate inflates the layout
 * and passes the result to bind. bind looks up each child in a fixed order and stops at the first
 * absent one. A returned instance therefore has every field filled, while a layout missing any id
 * fails with a NullPointerException naming that id.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrovex.rental.R;
import com.fenrovex.xxzc.view.CommonBottomButton;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class ActivityEnApplyUseCarBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout only after every child lookup succeeds. A root of another
   * type therefore passes all the lookups, then fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A custom view type. The view under bt_apply must be a CommonBottomButton or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CommonBottomButton applyButton;

  @NonNull
  public final LinearLayout applyReasonLayout;

  /**
   * Comes from the imported TagFlowLayout library. As with every typed field here, findViewById's
   * generic result is cast on assignment, so a view of another class under tfl_apply_reasons fails
   * with ClassCastException.
   */
  @NonNull
  public final TagFlowLayout applyReasonsFlow;

  @NonNull
  public final TextView batteryValue;

  @NonNull
  public final ImageView batteryImage;

  @NonNull
  public final ImageView carImage;

  @NonNull
  public final TextView carModel;

  @NonNull
  public final TextView carType;

  /**
   * An EditText, so callers can read typed text from it, unlike the TextView fields, which only
   * display values.
   */
  @NonNull
  public final EditText otherReason;

  @NonNull
  public final TextView elePrice;

  @NonNull
  public final ImageView forBusinessImage;

  @NonNull
  public final LinearLayout forBusinessLayout;

  @NonNull
  public final ImageView forPersonalImage;

  @NonNull
  public final LinearLayout forPersonalLayout;

  @NonNull
  public final TextView mileage;

  @NonNull
  public final TextView plate;

  @NonNull
  public final TextView reservationDesc;

  @NonNull
  public final LinearLayout returnOutletsLayout;

  @NonNull
  public final TextView returnPointCount;

  /**
   * Typed as plain View, so only View methods such as visibility are available without a cast.
   * bind accepts a view of any class under this id.
   */
  @NonNull
  public final View timeBeginLine;

  @NonNull
  public final LinearLayout timeBeginLayout;

  @NonNull
  public final TextView timeBegin;

  /**
   * Plain View, like timeBeginLine; any class of view satisfies the lookup.
   */
  @NonNull
  public final View timeEndLine;

  @NonNull
  public final LinearLayout timeEndLayout;

  @NonNull
  public final TextView timeEnd;

  @NonNull
  public final TextView timePrice;

  /**
   * Plain View as well; the lookup under line_under_use_type only needs the id to exist.
   */
  @NonNull
  public final View useTypeLine;

  @NonNull
  public final LinearLayout useTypeLayout;

  /**
   * The order of the arguments must match the call at the end of bind exactly. Many arguments
   * share a type (TextView, LinearLayout, ImageView), so two swapped positions still compile but
   * wire fields to the wrong views.
   */
  private ActivityEnApplyUseCarBinding(@NonNull LinearLayout rootView,
      @NonNull CommonBottomButton applyButton, @NonNull LinearLayout applyReasonLayout,
      @NonNull TagFlowLayout applyReasonsFlow, @NonNull TextView batteryValue,
      @NonNull ImageView batteryImage, @NonNull ImageView carImage, @NonNull TextView carModel,
      @NonNull TextView carType, @NonNull EditText otherReason, @NonNull TextView elePrice,
      @NonNull ImageView forBusinessImage, @NonNull LinearLayout forBusinessLayout,
      @NonNull ImageView forPersonalImage, @NonNull LinearLayout forPersonalLayout,
      @NonNull TextView mileage, @NonNull TextView plate, @NonNull TextView reservationDesc,
      @NonNull LinearLayout returnOutletsLayout, @NonNull TextView returnPointCount,
      @NonNull View timeBeginLine, @NonNull LinearLayout timeBeginLayout,
      @NonNull TextView timeBegin, @NonNull View timeEndLine, @NonNull LinearLayout timeEndLayout,
      @NonNull TextView timeEnd, @NonNull TextView timePrice, @NonNull View useTypeLine,
      @NonNull LinearLayout useTypeLayout) {
    this.rootView = rootView;
    this.applyButton = applyButton;
    this.applyReasonLayout = applyReasonLayout;
    this.applyReasonsFlow = applyReasonsFlow;
    this.batteryValue = batteryValue;
    this.batteryImage = batteryImage;
    this.carImage = carImage;
    this.carModel = carModel;
    this.carType = carType;
    this.otherReason = otherReason;
    this.elePrice = elePrice;
    this.forBusinessImage = forBusinessImage;
    this.forBusinessLayout = forBusinessLayout;
    this.forPersonalImage = forPersonalImage;
    this.forPersonalLayout = forPersonalLayout;
    this.mileage = mileage;
    this.plate = plate;
    this.reservationDesc = reservationDesc;
    this.returnOutletsLayout = returnOutletsLayout;
    this.returnPointCount = returnPointCount;
    this.timeBeginLine = timeBeginLine;
    this.timeBeginLayout = timeBeginLayout;
    this.timeBegin = timeBegin;
    this.timeEndLine = timeEndLine;
    this.timeEndLayout = timeEndLayout;
    this.timeEnd = timeEnd;
    this.timePrice = timePrice;
    this.useTypeLine = useTypeLine;
    this.useTypeLayout = useTypeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEnApplyUseCarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes are not resolved against a container. Prefer
    // the three-argument overload when the view goes into a known ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnApplyUseCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout root that bind expects.
    // Attaching happens separately, below.
    View root = inflater.inflate(R.layout.activity_en_apply_use_car, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException, because parent is
    // only used here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnApplyUseCarBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Lookups follow the ids in alphabetical order (bt_, et_, iv_, line_, ll_, tfl_, tv_), not
      // field order. When several views are missing, the one reported is the one that comes first
      // in this order.
      id = R.id.bt_apply;
      CommonBottomButton applyButton = rootView.findViewById(id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.et_other_reason;
      EditText otherReason = rootView.findViewById(id);
      if (otherReason == null) {
        break missingId;
      }

      id = R.id.iv_battery_img;
      ImageView batteryImage = rootView.findViewById(id);
      if (batteryImage == null) {
        break missingId;
      }

      id = R.id.iv_car_img;
      ImageView carImage = rootView.findViewById(id);
      if (carImage == null) {
        break missingId;
      }

      id = R.id.iv_for_business;
      ImageView forBusinessImage = rootView.findViewById(id);
      if (forBusinessImage == null) {
        break missingId;
      }

      id = R.id.iv_for_personal;
      ImageView forPersonalImage = rootView.findViewById(id);
      if (forPersonalImage == null) {
        break missingId;
      }

      // The three divider lines are fetched as View, so any view class is accepted for these ids.
      id = R.id.line_under_time_begin;
      View timeBeginLine = rootView.findViewById(id);
      if (timeBeginLine == null) {
        break missingId;
      }

      id = R.id.line_under_time_end;
      View timeEndLine = rootView.findViewById(id);
      if (timeEndLine == null) {
        break missingId;
      }

      id = R.id.line_under_use_type;
      View useTypeLine = rootView.findViewById(id);
      if (useTypeLine == null) {
        break missingId;
      }

      id = R.id.ll_apply_reason;
      LinearLayout applyReasonLayout = rootView.findViewById(id);
      if (applyReasonLayout == null) {
        break missingId;
      }

      id = R.id.ll_for_business;
      LinearLayout forBusinessLayout = rootView.findViewById(id);
      if (forBusinessLayout == null) {
        break missingId;
      }

      id = R.id.ll_for_personal;
      LinearLayout forPersonalLayout = rootView.findViewById(id);
      if (forPersonalLayout == null) {
        break missingId;
      }

      id = R.id.ll_return_outlets;
      LinearLayout returnOutletsLayout = rootView.findViewById(id);
      if (returnOutletsLayout == null) {
        break missingId;
      }

      id = R.id.ll_time_begin;
      LinearLayout timeBeginLayout = rootView.findViewById(id);
      if (timeBeginLayout == null) {
        break missingId;
      }

      id = R.id.ll_time_end;
      LinearLayout timeEndLayout = rootView.findViewById(id);
      if (timeEndLayout == null) {
        break missingId;
      }

      id = R.id.ll_use_type;
      LinearLayout useTypeLayout = rootView.findViewById(id);
      if (useTypeLayout == null) {
        break missingId;
      }

      // The tag flow lookup comes between the ll_ and tv_ groups, so a missing tag flow is
      // reported before any missing tv_ text.
      id = R.id.tfl_apply_reasons;
      TagFlowLayout applyReasonsFlow = rootView.findViewById(id);
      if (applyReasonsFlow == null) {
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

      id = R.id.tv_reservation_desc;
      TextView reservationDesc = rootView.findViewById(id);
      if (reservationDesc == null) {
        break missingId;
      }

      id = R.id.tv_return_point_count;
      TextView returnPointCount = rootView.findViewById(id);
      if (returnPointCount == null) {
        break missingId;
      }

      id = R.id.tv_time_begin;
      TextView timeBegin = rootView.findViewById(id);
      if (timeBegin == null) {
        break missingId;
      }

      id = R.id.tv_time_end;
      TextView timeEnd = rootView.findViewById(id);
      if (timeEnd == null) {
        break missingId;
      }

      id = R.id.tv_time_price;
      TextView timePrice = rootView.findViewById(id);
      if (timePrice == null) {
        break missingId;
      }

      // Every local variable here has passed its null check. The only remaining way to fail is the
      // LinearLayout cast of the root.
      return new ActivityEnApplyUseCarBinding((LinearLayout) rootView, applyButton,
          applyReasonLayout, applyReasonsFlow, batteryValue, batteryImage, carImage, carModel,
          carType, otherReason, elePrice, forBusinessImage, forBusinessLayout, forPersonalImage,
          forPersonalLayout, mileage, plate, reservationDesc, returnOutletsLayout, returnPointCount,
          timeBeginLine, timeBeginLayout, timeBegin, timeEndLine, timeEndLayout, timeEnd, timePrice,
          useTypeLine, useTypeLayout);
    }
    // id holds the id that failed. For example, if tv_plate is absent, the earlier ids pass, id
    // equals R.id.tv_plate, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
