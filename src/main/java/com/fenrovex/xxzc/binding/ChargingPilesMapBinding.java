/*
 * Holds the six child views of the charging-piles map layout in final fields, so callers reach
 * them without repeated lookups. inflate expands R.layout.activity_charging_piles_map and passes
 * the result to bind. bind finds each view by id in a fixed order and either builds the holder or
 * throws, naming the first id it could not find. The private constructor leaves bind and inflate
 * as the only ways to get an instance.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.baidu.mapapi.map.MapView;
import com.fenrovex.rental.R;

public final class ChargingPilesMapBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot. bind casts its argument to RelativeLayout only
   * after every lookup succeeds, so a root of another type fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton myLocationButton;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final TextView orderDetail;

  @NonNull
  public final LinearLayout orderTip;

  @NonNull
  public final LinearLayout scan;

  @NonNull
  public final TextView hasOrderNotice;

  private ChargingPilesMapBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton myLocationButton, @NonNull MapView mapView,
      @NonNull TextView orderDetail, @NonNull LinearLayout orderTip, @NonNull LinearLayout scan,
      @NonNull TextView hasOrderNotice) {
    this.rootView = rootView;
    this.myLocationButton = myLocationButton;
    this.mapView = mapView;
    this.orderDetail = orderDetail;
    this.orderTip = orderTip;
    this.scan = scan;
    this.hasOrderNotice = hasOrderNotice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChargingPilesMapBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChargingPilesMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so it returns the inflated view itself rather than parent; a
    // non-null parent still supplies layout params, and attachment is done by hand below.
    View root = inflater.inflate(R.layout.activity_charging_piles_map, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, which needs a non-null parent, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChargingPilesMapBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    // Each null check breaks out of this block, skipping the return and reaching the throw with id
    // still set to the missing view's id.
    missingId: {
      id = R.id.ib_charging_piles_my_location;
      ImageButton myLocationButton = rootView.findViewById(id);
      if (myLocationButton == null) {
        break missingId;
      }

      id = R.id.mv_charging_piles;
      MapView mapView = rootView.findViewById(id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.order_detail;
      TextView orderDetail = rootView.findViewById(id);
      if (orderDetail == null) {
        break missingId;
      }

      id = R.id.order_tip;
      LinearLayout orderTip = rootView.findViewById(id);
      if (orderTip == null) {
        break missingId;
      }

      id = R.id.scan;
      LinearLayout scan = rootView.findViewById(id);
      if (scan == null) {
        break missingId;
      }

      id = R.id.tv_has_order_notice;
      TextView hasOrderNotice = rootView.findViewById(id);
      if (hasOrderNotice == null) {
        break missingId;
      }

      return new ChargingPilesMapBinding((RelativeLayout) rootView, myLocationButton, mapView,
          orderDetail, orderTip, scan, hasOrderNotice);
    }
    // getResourceName gives the "package:type/entry" form, so a missing mv_charging_piles is
    // reported by name rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
