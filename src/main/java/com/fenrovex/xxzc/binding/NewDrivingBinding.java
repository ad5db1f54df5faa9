/*
 * Binds a large driving screen laid out under a LinearLayout root. The screen has five image
 * buttons, a toggle, a scroll view, several containers and many text fields. inflate creates the
 * tree and bind resolves twenty-five children by id. bind stops at the first one that is missing
 * and throws with its resource name. Otherwise it passes them all to the private constructor,
 * whose parameter order differs from the lookup order. Callers reach the views only through the
 * public final fields, which point into the tree under getRoot().
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrovex.rental.R;

public final class NewDrivingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView battery;

  @NonNull
  public final TextView conditionReport;

  @NonNull
  public final LinearLayout carInfoContainer;

  @NonNull
  public final LinearLayout fineTip;

  @NonNull
  public final TextView fineTipText;

  @NonNull
  public final LinearLayout left;

  @NonNull
  public final TextView leftTitle;

  @NonNull
  public final TextView leftValue;

  @NonNull
  public final TextView mileage;

  @NonNull
  public final TextView moreFunctions;

  @NonNull
  public final TextView parkingFeeTip;

  @NonNull
  public final ImageButton ignite;

  @NonNull
  public final ImageButton lock;

  @NonNull
  public final RelativeLayout returnOutlets;

  @NonNull
  public final TextView returnPointCount;

  @NonNull
  public final TextView returnPointTitle;

  @NonNull
  public final LinearLayout returnOutletsContainer;

  @NonNull
  public final TextView returnCar;

  @NonNull
  public final TextView returnTime;

  @NonNull
  public final RelativeLayout panelContainer;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ToggleButton switchButton;

  @NonNull
  public final ImageButton unignite;

  @NonNull
  public final ImageButton unlock;

  @NonNull
  public final ImageButton whistle;

  /**
   * Parameters follow field order, not the alphabetical id order bind uses, so the return in bind
   * must list locals in exactly this positional order. Swapping two arguments of the same type,
   * such as two TextViews, would still compile but would wire the wrong views.
   */
  private NewDrivingBinding(@NonNull LinearLayout rootView, @NonNull TextView battery,
      @NonNull TextView conditionReport, @NonNull LinearLayout carInfoContainer,
      @NonNull LinearLayout fineTip, @NonNull TextView fineTipText, @NonNull LinearLayout left,
      @NonNull TextView leftTitle, @NonNull TextView leftValue, @NonNull TextView mileage,
      @NonNull TextView moreFunctions, @NonNull TextView parkingFeeTip, @NonNull ImageButton ignite,
      @NonNull ImageButton lock, @NonNull RelativeLayout returnOutlets,
      @NonNull TextView returnPointCount, @NonNull TextView returnPointTitle,
      @NonNull LinearLayout returnOutletsContainer, @NonNull TextView returnCar,
      @NonNull TextView returnTime, @NonNull RelativeLayout panelContainer,
      @NonNull ScrollView scrollView, @NonNull ToggleButton switchButton,
      @NonNull ImageButton unignite, @NonNull ImageButton unlock, @NonNull ImageButton whistle) {
    this.rootView = rootView;
    this.battery = battery;
    this.conditionReport = conditionReport;
    this.carInfoContainer = carInfoContainer;
    this.fineTip = fineTip;
    this.fineTipText = fineTipText;
    this.left = left;
    this.leftTitle = leftTitle;
    this.leftValue = leftValue;
    this.mileage = mileage;
    this.moreFunctions = moreFunctions;
    this.parkingFeeTip = parkingFeeTip;
    this.ignite = ignite;
    this.lock = lock;
    this.returnOutlets = returnOutlets;
    this.returnPointCount = returnPointCount;
    this.returnPointTitle = returnPointTitle;
    this.returnOutletsContainer = returnOutletsContainer;
    this.returnCar = returnCar;
    this.returnTime = returnTime;
    this.panelContainer = panelContainer;
    this.scrollView = scrollView;
    this.switchButton = switchButton;
    this.unignite = unignite;
    this.unlock = unlock;
    this.whistle = whistle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewDrivingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewDrivingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params during inflation; the optional addView below performs the
    // attach and needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_new_driving, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewDrivingBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Lookups run in alphabetical order of id names: ib_, then ll_, return_car, rl_, scroll_view,
    // switch_button and tv_. If ib_lock and tv_battery are both missing, the message names only
    // ib_lock.
    missingId: {
      id = R.id.ib_ignite;
      ImageButton ignite = rootView.findViewById(id);
      if (ignite == null) {
        break missingId;
      }

      id = R.id.ib_lock;
      ImageButton lock = rootView.findViewById(id);
      if (lock == null) {
        break missingId;
      }

      id = R.id.ib_unignite;
      ImageButton unignite = rootView.findViewById(id);
      if (unignite == null) {
        break missingId;
      }

      id = R.id.ib_unlock;
      ImageButton unlock = rootView.findViewById(id);
      if (unlock == null) {
        break missingId;
      }

      id = R.id.ib_whistle;
      ImageButton whistle = rootView.findViewById(id);
      if (whistle == null) {
        break missingId;
      }

      id = R.id.ll_car_info_container;
      LinearLayout carInfoContainer = rootView.findViewById(id);
      if (carInfoContainer == null) {
        break missingId;
      }

      id = R.id.ll_fine_tip;
      LinearLayout fineTip = rootView.findViewById(id);
      if (fineTip == null) {
        break missingId;
      }

      id = R.id.ll_left;
      LinearLayout left = rootView.findViewById(id);
      if (left == null) {
        break missingId;
      }

      id = R.id.ll_return_outlets;
      // The generic findViewById result is cast to the declared local type, so a view of another
      // class at this id would throw ClassCastException instead of the missing-view exception.
      RelativeLayout returnOutlets = rootView.findViewById(id);
      if (returnOutlets == null) {
        break missingId;
      }

      id = R.id.ll_return_outlets_container;
      LinearLayout returnOutletsContainer = rootView.findViewById(id);
      if (returnOutletsContainer == null) {
        break missingId;
      }

      id = R.id.return_car;
      TextView returnCar = rootView.findViewById(id);
      if (returnCar == null) {
        break missingId;
      }

      id = R.id.rl_panel_container;
      RelativeLayout panelContainer = rootView.findViewById(id);
      if (panelContainer == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.switch_button;
      // As with every lookup here, a view of the wrong class at this id fails in the cast, before
      // the null check runs.
      ToggleButton switchButton = rootView.findViewById(id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.tv_battery;
      TextView battery = rootView.findViewById(id);
      if (battery == null) {
        break missingId;
      }

      id = R.id.tv_condition_report;
      TextView conditionReport = rootView.findViewById(id);
      if (conditionReport == null) {
        break missingId;
      }

      id = R.id.tv_fine_tip;
      // This id is separate from ll_fine_tip above, and it fills fineTipText, not fineTip; the two
      // fields refer to different views.
      TextView fineTipText = rootView.findViewById(id);
      if (fineTipText == null) {
        break missingId;
      }

      id = R.id.tv_left_title;
      TextView leftTitle = rootView.findViewById(id);
      if (leftTitle == null) {
        break missingId;
      }

      id = R.id.tv_left_value;
      TextView leftValue = rootView.findViewById(id);
      if (leftValue == null) {
        break missingId;
      }

      id = R.id.tv_mileage;
      TextView mileage = rootView.findViewById(id);
      if (mileage == null) {
        break missingId;
      }

      id = R.id.tv_more_functions;
      TextView moreFunctions = rootView.findViewById(id);
      if (moreFunctions == null) {
        break missingId;
      }

      id = R.id.tv_parking_fee_tip;
      TextView parkingFeeTip = rootView.findViewById(id);
      if (parkingFeeTip == null) {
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

      id = R.id.tv_return_time;
      TextView returnTime = rootView.findViewById(id);
      if (returnTime == null) {
        break missingId;
      }

      // Arguments are matched to constructor parameters by position, and the root is cast only
      // after all twenty-five lookups succeed.
      return new NewDrivingBinding((LinearLayout) rootView, battery, conditionReport, carInfoContainer, fineTip, fineTipText, left, leftTitle, leftValue, mileage, moreFunctions, parkingFeeTip, ignite, lock, returnOutlets, returnPointCount, returnPointTitle, returnOutletsContainer, returnCar, returnTime, panelContainer, scrollView, switchButton, unignite, unlock, whistle);
    }
    // id still holds the last id that was tried, which is the one that returned null, because each
    // assignment comes just before its lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
