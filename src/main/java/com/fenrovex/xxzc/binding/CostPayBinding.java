/*
 * Binds the cost payment layout, whose root is a RelativeLayout. inflate loads the layout and
 * passes it to bind. bind resolves nine required child views by id: two ChargingCostItem rows for
 * charging and service cost, and TextViews for station, charging details, reason, pay and total
 * cost. The resolved views are kept as public final fields. bind also stores the root itself in
 * rootLayout, so getRoot and rootLayout return the same object.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrovex.rental.R;
import com.fenrovex.xxzc.view.ChargingCostItem;

public final class CostPayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ChargingCostItem chargingCost;

  @NonNull
  public final TextView chargingInfo;

  @NonNull
  public final TextView chargingNum;

  @NonNull
  public final TextView chargingType;

  /**
   * Not looked up by id: bind fills it with the root view itself.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView payCost;

  @NonNull
  public final TextView reasonTip;

  @NonNull
  public final ChargingCostItem serviceCost;

  @NonNull
  public final TextView stationName;

  @NonNull
  public final TextView totalCost;

  private CostPayBinding(@NonNull RelativeLayout rootView, @NonNull ChargingCostItem chargingCost,
      @NonNull TextView chargingInfo, @NonNull TextView chargingNum, @NonNull TextView chargingType,
      @NonNull RelativeLayout rootLayout, @NonNull TextView payCost, @NonNull TextView reasonTip,
      @NonNull ChargingCostItem serviceCost, @NonNull TextView stationName,
      @NonNull TextView totalCost) {
    this.rootView = rootView;
    this.chargingCost = chargingCost;
    this.chargingInfo = chargingInfo;
    this.chargingNum = chargingNum;
    this.chargingType = chargingType;
    this.rootLayout = rootLayout;
    this.payCost = payCost;
    this.reasonTip = reasonTip;
    this.serviceCost = serviceCost;
    this.stationName = stationName;
    this.totalCost = totalCost;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching; the caller adds getRoot to a hierarchy.
   */
  @NonNull
  public static CostPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CostPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passes false for attachToRoot in every case. This way root is the layout's own
    // RelativeLayout and not the parent, and addView below attaches it when asked.
    View root = inflater.inflate(R.layout.activity_costpay, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CostPayBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A break from this labeled block skips the constructor and reaches the throw with id set to
    // the lookup that failed.
    missingId: {
      // Lookups stop at the first null. For example, if charging_num and total_cost are both
      // absent, id is charging_num at the break and only that entry appears in the message.
      id = R.id.charging_cost;
      ChargingCostItem chargingCost = rootView.findViewById(id);
      if (chargingCost == null) {
        break missingId;
      }

      id = R.id.charging_info;
      TextView chargingInfo = rootView.findViewById(id);
      if (chargingInfo == null) {
        break missingId;
      }

      id = R.id.charging_num;
      TextView chargingNum = rootView.findViewById(id);
      if (chargingNum == null) {
        break missingId;
      }

      id = R.id.charging_type;
      TextView chargingType = rootView.findViewById(id);
      if (chargingType == null) {
        break missingId;
      }

      // This step is a cast, not a lookup, so it changes no id and never breaks to the
      // missing-view path. A root that is not a RelativeLayout throws ClassCastException here,
      // before pay_cost and the later ids are checked.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.pay_cost;
      TextView payCost = rootView.findViewById(id);
      if (payCost == null) {
        break missingId;
      }

      id = R.id.reason_tip;
      TextView reasonTip = rootView.findViewById(id);
      if (reasonTip == null) {
        break missingId;
      }

      id = R.id.service_cost;
      ChargingCostItem serviceCost = rootView.findViewById(id);
      if (serviceCost == null) {
        break missingId;
      }

      id = R.id.station_name;
      TextView stationName = rootView.findViewById(id);
      if (stationName == null) {
        break missingId;
      }

      id = R.id.total_cost;
      TextView totalCost = rootView.findViewById(id);
      if (totalCost == null) {
        break missingId;
      }

      return new CostPayBinding((RelativeLayout) rootView, chargingCost, chargingInfo, chargingNum,
          chargingType, rootLayout, payCost, reasonTip, serviceCost, stationName, totalCost);
    }
    // Converts id to its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
