/*
 * Gives typed access to the views of the layout_home_coupon_item layout, whose root is a
 * RatioLinearLayout. The children are: two AutofitTextViews for the money and parking-cost
 * amounts, three plain TextViews for condition, time and full deduction, and two LinearLayouts for
 * the two coupon styles. inflate creates the tree and passes the root to bind. bind resolves all
 * seven children in a fixed order, and only after all of them are found does it call the
 * constructor. If any lookup fails, it throws an exception that names the first missing id.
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
import com.fenrovex.xxzc.view.coupon.RatioLinearLayout;

import me.grantland.widget.AutofitTextView;

public final class LayoutHomeCouponItemBinding implements ViewBinding {
  /**
   * Typed as RatioLinearLayout, so getRoot hands callers that class directly instead of a plain
   * View.
   */
  @NonNull
  private final RatioLinearLayout rootView;

  @NonNull
  public final TextView couponConditionText;

  @NonNull
  public final AutofitTextView couponMoneyText;

  /**
   * Both style layouts are required fields, so the XML must contain both, whichever one a caller
   * shows.
   */
  @NonNull
  public final LinearLayout couponStyleOneLayout;

  @NonNull
  public final LinearLayout couponStyleTwoLayout;

  @NonNull
  public final TextView couponTimeText;

  @NonNull
  public final AutofitTextView parkingCostText;

  @NonNull
  public final TextView fullDeductionText;

  private LayoutHomeCouponItemBinding(@NonNull RatioLinearLayout rootView,
      @NonNull TextView couponConditionText, @NonNull AutofitTextView couponMoneyText,
      @NonNull LinearLayout couponStyleOneLayout, @NonNull LinearLayout couponStyleTwoLayout,
      @NonNull TextView couponTimeText, @NonNull AutofitTextView parkingCostText,
      @NonNull TextView fullDeductionText) {
    this.rootView = rootView;
    this.couponConditionText = couponConditionText;
    this.couponMoneyText = couponMoneyText;
    this.couponStyleOneLayout = couponStyleOneLayout;
    this.couponStyleTwoLayout = couponStyleTwoLayout;
    this.couponTimeText = couponTimeText;
    this.parkingCostText = parkingCostText;
    this.fullDeductionText = fullDeductionText;
  }

  @Override
  @NonNull
  public RatioLinearLayout getRoot() {
    // Returns the RatioLinearLayout that bind received, with no cast needed by callers.
    return rootView;
  }

  @NonNull
  public static LayoutHomeCouponItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the root is detached and its XML layout params are not
    // applied to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeCouponItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching keeps the root's layout params. The explicit addView
    // attaches only when attachToParent is true, and in that case parent must not be null.
    View root = inflater.inflate(R.layout.layout_home_coupon_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeCouponItemBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Seven lookups run in this order: coupon_condition, coupon_money, coupon_style_one,
    // coupon_style_two, coupon_time, parking_cost, tv_full_deduction. The first miss ends the
    // block. For example, if coupon_time and parking_cost are both absent, the break happens at
    // coupon_time, and only that id is reported.
    missingId: {
      id = R.id.coupon_condition;
      TextView couponConditionText = rootView.findViewById(R.id.coupon_condition);
      if (couponConditionText == null) {
        break missingId;
      }

      id = R.id.coupon_money;
      // The result type is inferred as AutofitTextView; a view with this id of any other class
      // throws ClassCastException here instead of reaching the missing-view message.
      AutofitTextView couponMoneyText = rootView.findViewById(R.id.coupon_money);
      if (couponMoneyText == null) {
        break missingId;
      }

      id = R.id.coupon_style_one;
      LinearLayout couponStyleOneLayout = rootView.findViewById(R.id.coupon_style_one);
      if (couponStyleOneLayout == null) {
        break missingId;
      }

      id = R.id.coupon_style_two;
      LinearLayout couponStyleTwoLayout = rootView.findViewById(R.id.coupon_style_two);
      if (couponStyleTwoLayout == null) {
        break missingId;
      }

      id = R.id.coupon_time;
      TextView couponTimeText = rootView.findViewById(R.id.coupon_time);
      if (couponTimeText == null) {
        break missingId;
      }

      id = R.id.parking_cost;
      AutofitTextView parkingCostText = rootView.findViewById(R.id.parking_cost);
      if (parkingCostText == null) {
        break missingId;
      }

      id = R.id.tv_full_deduction;
      TextView fullDeductionText = rootView.findViewById(R.id.tv_full_deduction);
      if (fullDeductionText == null) {
        break missingId;
      }

      // The root must be a RatioLinearLayout; a plain LinearLayout root would fail this cast.
      return new LayoutHomeCouponItemBinding((RatioLinearLayout) rootView, couponConditionText,
          couponMoneyText, couponStyleOneLayout, couponStyleTwoLayout, couponTimeText,
          parkingCostText, fullDeductionText);
    }
    // id holds the failing lookup's id, and getResourceName turns it into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
