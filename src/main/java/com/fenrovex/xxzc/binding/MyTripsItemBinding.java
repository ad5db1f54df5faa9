/*
 * Binds one item_my_trips row: a LinearLayout root with three TaskDetailItem views for creation
 * time, amount and plate, and two TextViews for order type and status. inflate builds a row,
 * optionally adds it to a parent, and passes it to bind, which finds the five children in a fixed
 * order. If any of them is absent, bind throws with the resource name of the first one missing, so
 * each binding it returns has all five fields set.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrovex.rental.R;
import com.fenrovex.xxzc.view.TaskDetailItem;

public final class MyTripsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * createTime, amount and carNumPlate are typed TaskDetailItem, so the views at create_time,
   * tv_amount and tv_car_num_plate must be TaskDetailItem instances for the lookup's cast to
   * succeed.
   */
  @NonNull
  public final TaskDetailItem createTime;

  @NonNull
  public final TextView orderTypeDesc;

  @NonNull
  public final TaskDetailItem amount;

  @NonNull
  public final TaskDetailItem carNumPlate;

  @NonNull
  public final TextView orderStatus;

  private MyTripsItemBinding(@NonNull LinearLayout rootView, @NonNull TaskDetailItem createTime,
      @NonNull TextView orderTypeDesc, @NonNull TaskDetailItem amount,
      @NonNull TaskDetailItem carNumPlate, @NonNull TextView orderStatus) {
    this.rootView = rootView;
    this.createTime = createTime;
    this.orderTypeDesc = orderTypeDesc;
    this.amount = amount;
    this.carNumPlate = carNumPlate;
    this.orderStatus = orderStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyTripsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the row without parent layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyTripsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent such as a list view, its layout params apply, but attachToRoot false keeps it
    // from being added at this step.
    View root = inflater.inflate(R.layout.item_my_trips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyTripsItemBinding bind(@NonNull View rootView) {
    // Keeps the id of each view looked up, so the first missing one can be reported.
    int id;
    // Example: if create_time and order_type_desc resolve but tv_amount does not, the block is
    // left with id equal to R.id.tv_amount, and tv_car_num_plate and tv_order_status are not
    // looked up.
    missingId: {
      id = R.id.create_time;
      TaskDetailItem createTime = rootView.findViewById(id);
      if (createTime == null) {
        break missingId;
      }

      id = R.id.order_type_desc;
      TextView orderTypeDesc = rootView.findViewById(id);
      if (orderTypeDesc == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TaskDetailItem amount = rootView.findViewById(id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.tv_car_num_plate;
      TaskDetailItem carNumPlate = rootView.findViewById(id);
      if (carNumPlate == null) {
        break missingId;
      }

      id = R.id.tv_order_status;
      TextView orderStatus = rootView.findViewById(id);
      if (orderStatus == null) {
        break missingId;
      }

      // All five lookups succeeded here, so the constructor gets only non-null views.
      return new MyTripsItemBinding((LinearLayout) rootView, createTime, orderTypeDesc, amount,
          carNumPlate, orderStatus);
    }
    // The message carries the full resource name, which tells which of the five ids the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
