/*
 * Gives typed access to the nine views of the layout_charging_bottom layout. These are the name,
 * price, time and distance text views, the fast and slow charging labels, and the click, price and
 * time containers. Both inflate overloads inflate the layout without attaching it, attach it by
 * hand on request, and hand the root to bind. bind resolves every child by ID in a fixed order,
 * stops at the first one missing, and reports it by resource name. The result holds the root
 * LinearLayout and the children for as long as the caller keeps the binding.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrovex.rental.R;

public final class ChargingBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chargingName;

  @NonNull
  public final TextView chargingPrice;

  @NonNull
  public final TextView chargingTime;

  /**
   * This container is the only RelativeLayout among the fields. findViewById casts to the declared
   * type of the variable, so a view with this ID but a different class in the layout fails with
   * ClassCastException inside bind.
   */
  @NonNull
  public final RelativeLayout clickContainer;

  @NonNull
  public final TextView fastCharging;

  @NonNull
  public final TextView pileDistance;

  @NonNull
  public final LinearLayout priceContainer;

  @NonNull
  public final TextView slowCharging;

  @NonNull
  public final LinearLayout timeContainer;

  private ChargingBottomBinding(@NonNull LinearLayout rootView, @NonNull TextView chargingName,
      @NonNull TextView chargingPrice, @NonNull TextView chargingTime,
      @NonNull RelativeLayout clickContainer, @NonNull TextView fastCharging,
      @NonNull TextView pileDistance, @NonNull LinearLayout priceContainer,
      @NonNull TextView slowCharging, @NonNull LinearLayout timeContainer) {
    this.rootView = rootView;
    this.chargingName = chargingName;
    this.chargingPrice = chargingPrice;
    this.chargingTime = chargingTime;
    this.clickContainer = clickContainer;
    this.fastCharging = fastCharging;
    this.pileDistance = pileDistance;
    this.priceContainer = priceContainer;
    this.slowCharging = slowCharging;
    this.timeContainer = timeContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChargingBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChargingBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params here, so the returned view is the layout root
    // and not the parent. attachToParent true with a null parent would fail at addView.
    View root = inflater.inflate(R.layout.layout_charging_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChargingBottomBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order the fields are declared. If charging_time and pile_distance were
    // both absent, the exception would name charging_time, because it is checked first and the
    // break skips the rest.
    missingId: {
      id = R.id.charging_name;
      TextView chargingName = rootView.findViewById(R.id.charging_name);
      if (chargingName == null) {
        break missingId;
      }

      id = R.id.charging_price;
      TextView chargingPrice = rootView.findViewById(R.id.charging_price);
      if (chargingPrice == null) {
        break missingId;
      }

      id = R.id.charging_time;
      TextView chargingTime = rootView.findViewById(R.id.charging_time);
      if (chargingTime == null) {
        break missingId;
      }

      id = R.id.click_container;
      RelativeLayout clickContainer = rootView.findViewById(R.id.click_container);
      if (clickContainer == null) {
        break missingId;
      }

      id = R.id.fast_charging;
      TextView fastCharging = rootView.findViewById(R.id.fast_charging);
      if (fastCharging == null) {
        break missingId;
      }

      id = R.id.pile_distance;
      TextView pileDistance = rootView.findViewById(R.id.pile_distance);
      if (pileDistance == null) {
        break missingId;
      }

      id = R.id.price_container;
      LinearLayout priceContainer = rootView.findViewById(R.id.price_container);
      if (priceContainer == null) {
        break missingId;
      }

      id = R.id.slow_charging;
      TextView slowCharging = rootView.findViewById(R.id.slow_charging);
      if (slowCharging == null) {
        break missingId;
      }

      id = R.id.time_container;
      LinearLayout timeContainer = rootView.findViewById(R.id.time_container);
      if (timeContainer == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every child is found. A root of another class
      // therefore fails with ClassCastException here, not with the missing-ID exception.
      return new ChargingBottomBinding((LinearLayout) rootView, chargingName, chargingPrice,
          chargingTime, clickContainer, fastCharging, pileDistance, priceContainer, slowCharging,
          timeContainer);
    }
    // getResourceName converts the numeric ID into its full package:type/entry name, so the
    // message shows a readable ID rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
