/*
 * Binds one price-package item whose root is a RelativeLayout and exposes six text views as final
 * fields. inflate creates the item and hands it to bind, which resolves the six children in a
 * fixed order. The first one that is absent ends the lookup, and bind throws with that id's
 * resource name, so at most one missing view is reported per call. The binding holds only these
 * view references.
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

public final class PricePackageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView fitDesc;

  @NonNull
  public final TextView packDesc;

  @NonNull
  public final TextView packName;

  @NonNull
  public final TextView packPrice;

  @NonNull
  public final TextView timeFromTo;

  /**
   * This field is filled from the id yuan, not from an id matching its own name.
   */
  @NonNull
  public final TextView priceUnit;

  private PricePackageBinding(@NonNull RelativeLayout rootView, @NonNull TextView fitDesc,
      @NonNull TextView packDesc, @NonNull TextView packName, @NonNull TextView packPrice,
      @NonNull TextView timeFromTo, @NonNull TextView priceUnit) {
    this.rootView = rootView;
    this.fitDesc = fitDesc;
    this.packDesc = packDesc;
    this.packName = packName;
    this.packPrice = packPrice;
    this.timeFromTo = timeFromTo;
    this.priceUnit = priceUnit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PricePackageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the item comes back detached and without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PricePackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so the return value is the item's RelativeLayout;
    // attaching, if asked for, happens next and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_price_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PricePackageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_fit_desc;
      TextView fitDesc = rootView.findViewById(id);
      if (fitDesc == null) {
        break missingId;
      }

      id = R.id.tv_pack_desc;
      TextView packDesc = rootView.findViewById(id);
      if (packDesc == null) {
        break missingId;
      }

      id = R.id.tv_pack_name;
      TextView packName = rootView.findViewById(id);
      if (packName == null) {
        break missingId;
      }

      id = R.id.tv_pack_price;
      TextView packPrice = rootView.findViewById(id);
      if (packPrice == null) {
        break missingId;
      }

      id = R.id.tv_time_from_to;
      TextView timeFromTo = rootView.findViewById(id);
      if (timeFromTo == null) {
        break missingId;
      }

      // The field name and the id differ here, so searching the layout for this field's name will
      // not find it.
      id = R.id.yuan;
      TextView priceUnit = rootView.findViewById(id);
      if (priceUnit == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all six lookups pass; any other root type
      // throws ClassCastException here.
      return new PricePackageBinding((RelativeLayout) rootView, fitDesc, packDesc, packName,
          packPrice, timeFromTo, priceUnit);
    }
    // id names the first failing lookup. If tv_pack_price is absent, the message names it, and
    // tv_time_from_to and yuan are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
