/*
 * Binds the activity_charge_standard layout to typed fields: a ListView of packs, a redbag
 * container with its title and description, and text views for the discount, ele price and
 * standard price with their descriptions. Callers either inflate the layout through one of the two
 * inflate methods, which both end in bind, or pass an already inflated root straight to bind. bind
 * looks up nine child views by id and throws on the first one that is absent, so a binding is only
 * built when every field is non-null.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.fenrovex.rental.R;

public final class ActivityChargeStandardBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final ListView standardPacksList;

  @androidx.annotation.NonNull
  public final LinearLayout redbagContainer;

  @androidx.annotation.NonNull
  public final TextView redbagDesc;

  @androidx.annotation.NonNull
  public final TextView redbagTitle;

  @androidx.annotation.NonNull
  public final TextView discountDesc;

  @androidx.annotation.NonNull
  public final TextView elePrice;

  @androidx.annotation.NonNull
  public final TextView elePriceDesc;

  @androidx.annotation.NonNull
  public final TextView standardPrice;

  @androidx.annotation.NonNull
  public final TextView standardPriceDesc;

  /**
   * Only bind calls this, and only after every lookup succeeded, which is what lets all fields be
   * marked non-null.
   */
  private ActivityChargeStandardBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull ListView standardPacksList,
      @androidx.annotation.NonNull LinearLayout redbagContainer, @androidx.annotation.NonNull TextView redbagDesc,
      @androidx.annotation.NonNull TextView redbagTitle, @androidx.annotation.NonNull TextView discountDesc,
      @androidx.annotation.NonNull TextView elePrice, @androidx.annotation.NonNull TextView elePriceDesc,
      @androidx.annotation.NonNull TextView standardPrice,
      @androidx.annotation.NonNull TextView standardPriceDesc) {
    this.rootView = rootView;
    this.standardPacksList = standardPacksList;
    this.redbagContainer = redbagContainer;
    this.redbagDesc = redbagDesc;
    this.redbagTitle = redbagTitle;
    this.discountDesc = discountDesc;
    this.elePrice = elePrice;
    this.elePriceDesc = elePriceDesc;
    this.standardPrice = standardPrice;
    this.standardPriceDesc = standardPriceDesc;
  }

  @androidx.annotation.NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ActivityChargeStandardBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // A null parent means nothing is attached and the root's layout attributes are not turned into
    // params for any container.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ActivityChargeStandardBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed to the inflater, so the parent only supplies layout params, and
    // attaching is done separately by addView below. With attachToParent true, the parent must not
    // be null or addView throws.
    View root = inflater.inflate(R.layout.activity_charge_standard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ActivityChargeStandardBinding bind(@androidx.annotation.NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in this fixed order, so if several ids are absent the error names the list
      // view first. id is reassigned before each lookup so that on a break it still holds the id
      // that failed.
      id = R.id.lv_charge_standard_packs;
      ListView standardPacksList = rootView.findViewById(id);
      if (standardPacksList == null) {
        break missingId;
      }

      id = R.id.redbag_container;
      LinearLayout redbagContainer = rootView.findViewById(id);
      if (redbagContainer == null) {
        break missingId;
      }

      id = R.id.redbag_desc;
      TextView redbagDesc = rootView.findViewById(id);
      if (redbagDesc == null) {
        break missingId;
      }

      id = R.id.redbag_title;
      TextView redbagTitle = rootView.findViewById(id);
      if (redbagTitle == null) {
        break missingId;
      }

      id = R.id.tv_discount_desc;
      TextView discountDesc = rootView.findViewById(id);
      if (discountDesc == null) {
        break missingId;
      }

      id = R.id.tv_ele_price;
      TextView elePrice = rootView.findViewById(id);
      if (elePrice == null) {
        break missingId;
      }

      id = R.id.tv_ele_price_desc;
      TextView elePriceDesc = rootView.findViewById(id);
      if (elePriceDesc == null) {
        break missingId;
      }

      id = R.id.tv_standard_price;
      TextView standardPrice = rootView.findViewById(id);
      if (standardPrice == null) {
        break missingId;
      }

      id = R.id.tv_standard_price_desc;
      TextView standardPriceDesc = rootView.findViewById(id);
      if (standardPriceDesc == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; any other root type
      // throws ClassCastException here instead of the missing-view error.
      return new ActivityChargeStandardBinding((LinearLayout) rootView, standardPacksList,
          redbagContainer, redbagDesc, redbagTitle, discountDesc, elePrice, elePriceDesc,
          standardPrice, standardPriceDesc);
    }
    // Reached only through a break. getResourceName turns the numeric id into its resource name,
    // so the message ends in id/redbag_desc when that view is the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
