/*
 * Binds the activity_order_manage layout: a LinearLayout root with a SillyListView of orders and
 * two TextView filters. inflate builds the tree and hands it to bind. bind looks up the three
 * children by id in order and returns a binding, or throws NullPointerException naming the first
 * id not found.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.fenrovex.rental.R;
import com.fenrovex.xxzc.view.SillyListView;

public final class OrderManageBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final SillyListView ordersList;

  @androidx.annotation.NonNull
  public final TextView carFilter;

  @androidx.annotation.NonNull
  public final TextView dateFilter;

  private OrderManageBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull SillyListView ordersList, @androidx.annotation.NonNull TextView carFilter,
      @androidx.annotation.NonNull TextView dateFilter) {
    this.rootView = rootView;
    this.ordersList = ordersList;
    this.carFilter = carFilter;
    this.dateFilter = dateFilter;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static OrderManageBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static OrderManageBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params. The view is attached by the addView below, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_order_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static OrderManageBinding bind(@androidx.annotation.NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.lv_orders_list;
      // lv_orders_list must be a SillyListView or a subclass. Any other view type with that id
      // throws ClassCastException here.
      SillyListView ordersList = rootView.findViewById(id);
      if (ordersList == null) {
        break missingId;
      }

      id = R.id.tv_car_filter;
      TextView carFilter = rootView.findViewById(id);
      if (carFilter == null) {
        break missingId;
      }

      id = R.id.tv_date_filter;
      TextView dateFilter = rootView.findViewById(id);
      if (dateFilter == null) {
        break missingId;
      }

      // The root cast to LinearLayout comes after all three lookups, so a wrong root type throws
      // only once every child is found.
      return new OrderManageBinding((LinearLayout) rootView, ordersList, carFilter, dateFilter);
    }
    // If only tv_date_filter is missing, id is R.id.tv_date_filter here and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
