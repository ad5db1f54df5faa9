/*
 * Binds one charging-order row: a LinearLayout root with six TextViews for station, degree, money,
 * order id, time and pay status. An adapter or list caller uses inflate with its parent, or bind
 * on a recycled view, and then writes each row's values into the fields. bind checks each text
 * view in order and throws on the first one that is absent.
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

public final class ChargingOrderItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chargeStation;

  @NonNull
  public final TextView degree;

  @NonNull
  public final TextView money;

  @NonNull
  public final TextView orderId;

  @NonNull
  public final TextView orderTime;

  @NonNull
  public final TextView payStatus;

  /**
   * Private. Only bind creates instances, after every view has passed its null check. All six
   * children are TextViews, so the order of the arguments must match the call in bind exactly, or
   * fields end up pointing at the wrong text.
   */
  private ChargingOrderItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView chargeStation, @NonNull TextView degree, @NonNull TextView money,
      @NonNull TextView orderId, @NonNull TextView orderTime, @NonNull TextView payStatus) {
    this.rootView = rootView;
    this.chargeStation = chargeStation;
    this.degree = degree;
    this.money = money;
    this.orderId = orderId;
    this.orderTime = orderTime;
    this.payStatus = payStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChargingOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_* attributes are not applied against a container. For
    // list rows, use the overload that takes the parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChargingOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the inflater returns the row's own
    // root for bind rather than the parent.
    View root = inflater.inflate(R.layout.layout_chargingorder_item, parent, false);
    // Passing true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChargingOrderItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.charge_station;
      TextView chargeStation = rootView.findViewById(id);
      if (chargeStation == null) {
        break missingId;
      }

      id = R.id.degree;
      TextView degree = rootView.findViewById(id);
      if (degree == null) {
        break missingId;
      }

      id = R.id.money;
      TextView money = rootView.findViewById(id);
      if (money == null) {
        break missingId;
      }

      id = R.id.order_id;
      TextView orderId = rootView.findViewById(id);
      if (orderId == null) {
        break missingId;
      }

      id = R.id.order_time;
      TextView orderTime = rootView.findViewById(id);
      if (orderTime == null) {
        break missingId;
      }

      id = R.id.pay_status;
      TextView payStatus = rootView.findViewById(id);
      if (payStatus == null) {
        break missingId;
      }

      // The cast requires the row root to be a LinearLayout. Any other root type throws
      // ClassCastException here, after all the lookups succeed.
      return new ChargingOrderItemBinding((LinearLayout) rootView, chargeStation, degree, money,
          orderId, orderTime, payStatus);
    }
    // id holds the last id tried. For example, a missing order_time yields a message naming
    // order_time, because the lookups before it succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
