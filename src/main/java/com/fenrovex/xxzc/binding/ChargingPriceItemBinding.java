/*
 * Inflates or wraps the charging-price row layout and exposes its three text views as typed
 * fields. Callers use inflate to build a new row or bind to wrap a row that already exists, and
 * both paths end in bind. bind looks up each required view by ID and builds the holder only if all
 * of them are found; otherwise it throws, naming the first missing ID.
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

public final class ChargingPriceItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView chargingPrice;

  @NonNull
  public final TextView servicePrice;

  @NonNull
  public final TextView timePeriod;

  private ChargingPriceItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView chargingPrice, @NonNull TextView servicePrice,
      @NonNull TextView timePeriod) {
    this.rootView = rootView;
    this.chargingPrice = chargingPrice;
    this.servicePrice = servicePrice;
    this.timePeriod = timePeriod;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChargingPriceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's layout_
    // attributes in the XML are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChargingPriceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but attaching with false lets the root get layout params sized for parent.
    // Attaching by hand afterwards keeps the returned view as the row root instead of parent. A
    // true attachToParent needs a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.layout_charging_price_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChargingPriceItemBinding bind(@NonNull View rootView) {
    // id always holds the last ID looked up, so after a break it names the absent view; for
    // example, a missing service_price leaves id at R.id.service_price.
    int id;
    missingId: {
      id = R.id.charging_price;
      TextView chargingPrice = (TextView) rootView.findViewById(id);
      if (chargingPrice == null) {
        break missingId;
      }

      id = R.id.service_price;
      TextView servicePrice = (TextView) rootView.findViewById(id);
      if (servicePrice == null) {
        break missingId;
      }

      id = R.id.time_period;
      TextView timePeriod = (TextView) rootView.findViewById(id);
      if (timePeriod == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a root of any other type throws ClassCastException
      // here, after every lookup has passed.
      return new ChargingPriceItemBinding((RelativeLayout) rootView, chargingPrice, servicePrice,
          timePeriod);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
