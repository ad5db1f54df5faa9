/*
 * Gives typed access to the two text views of the charge_rule_discount layout, whose root is a
 * FrameLayout. Each inflate overload builds the view tree and hands its root to bind, which finds
 * both children by id and either returns a binding holding them or throws naming the first id it
 * could not find.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrovex.rental.R;

public final class ChargeRuleDiscountBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView discountDesc;

  @NonNull
  public final TextView titleText;

  /**
   * Private, so instances come only from bind, after both lookups have returned non-null views.
   */
  private ChargeRuleDiscountBinding(@NonNull FrameLayout rootView,
      @NonNull TextView discountDesc, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.discountDesc = discountDesc;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChargeRuleDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChargeRuleDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the inflater can build the root's layout params, and false stops it
    // from attaching. The next lines attach by hand, so attachToParent true with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.charge_rule_discount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChargeRuleDiscountBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.tv_discount_desc;
      TextView discountDesc = rootView.findViewById(id);
      if (discountDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The cast runs only after both lookups succeed; a root that is not a FrameLayout throws
      // ClassCastException here.
      return new ChargeRuleDiscountBinding((FrameLayout) rootView, discountDesc, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
