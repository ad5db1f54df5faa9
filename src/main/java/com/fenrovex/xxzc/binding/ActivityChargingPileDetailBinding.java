/*
 * Binds the charging-pile detail layout: a RelativeLayout root holding several text views, a price
 * row and a FullHeightListView. Callers reach each child through a final field instead of calling
 * findViewById again. Both inflate overloads end in bind. bind resolves every child once and
 * either returns a complete instance or throws, so no field is null once an instance exists. Usual
 * order: inflate, hand getRoot() to the activity or a parent, then read the fields.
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
import com.fenrovex.xxzc.view.FullHeightListView;

public final class ActivityChargingPileDetailBinding implements ViewBinding {
  /**
   * Must be a RelativeLayout, because bind casts the root to that type. A root of any other type
   * fails with ClassCastException, not with the missing-view exception.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView charging;

  @NonNull
  public final TextView chargingAddress;

  @NonNull
  public final TextView chargingInfo;

  @NonNull
  public final TextView chargingName;

  @NonNull
  public final TextView chargingStatus;

  @NonNull
  public final TextView chargingType;

  /**
   * The same object as rootView, because bind takes it from a cast of the root and not from a
   * child lookup. Changes made through either field affect the same view.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final FullHeightListView listView;

  @NonNull
  public final TextView parkPrice;

  @NonNull
  public final LinearLayout priceContainer;

  /**
   * Private, so instances only come from bind, which has already rejected a null for every
   * argument.
   */
  private ActivityChargingPileDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView charging, @NonNull TextView chargingAddress,
      @NonNull TextView chargingInfo, @NonNull TextView chargingName,
      @NonNull TextView chargingStatus, @NonNull TextView chargingType,
      @NonNull RelativeLayout container, @NonNull FullHeightListView listView,
      @NonNull TextView parkPrice, @NonNull LinearLayout priceContainer) {
    this.rootView = rootView;
    this.charging = charging;
    this.chargingAddress = chargingAddress;
    this.chargingInfo = chargingInfo;
    this.chargingName = chargingName;
    this.chargingStatus = chargingStatus;
    this.chargingType = chargingType;
    this.container = container;
    this.listView = listView;
    this.parkPrice = parkPrice;
    this.priceContainer = priceContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChargingPileDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater cannot resolve the root's layout_* attributes against a
    // container. Use the three-argument overload when the view will sit inside a known ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChargingPileDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so parent only supplies layout params. The call
    // then returns the layout's own root, which bind needs; passing true would return the parent
    // instead.
    View root = inflater.inflate(R.layout.activity_charging_pile_detail, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChargingPileDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.charging;
      TextView charging = rootView.findViewById(id);
      if (charging == null) {
        break missingId;
      }

      id = R.id.charging_address;
      TextView chargingAddress = rootView.findViewById(id);
      if (chargingAddress == null) {
        break missingId;
      }

      id = R.id.charging_info;
      TextView chargingInfo = rootView.findViewById(id);
      if (chargingInfo == null) {
        break missingId;
      }

      id = R.id.charging_name;
      TextView chargingName = rootView.findViewById(id);
      if (chargingName == null) {
        break missingId;
      }

      id = R.id.charging_status;
      TextView chargingStatus = rootView.findViewById(id);
      if (chargingStatus == null) {
        break missingId;
      }

      id = R.id.charging_type;
      TextView chargingType = rootView.findViewById(id);
      if (chargingType == null) {
        break missingId;
      }

      // No lookup is needed here: the root cannot be missing, so id still holds the charging_type
      // value.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.listView;
      FullHeightListView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.park_price;
      TextView parkPrice = rootView.findViewById(id);
      if (parkPrice == null) {
        break missingId;
      }

      id = R.id.price_container;
      LinearLayout priceContainer = rootView.findViewById(id);
      if (priceContainer == null) {
        break missingId;
      }

      return new ActivityChargingPileDetailBinding((RelativeLayout) rootView, charging,
          chargingAddress, chargingInfo, chargingName, chargingStatus, chargingType, container,
          listView, parkPrice, priceContainer);
    }
    // id holds the last id assigned before the break. For example, if listView is absent, the
    // message names the listView resource and not charging_type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
