/*
 * Binds the activity_deposit layout: inflate creates the view tree, then bind resolves the car and
 * violation deposit rows and their money labels by ID and returns them with the root.
 * contentLayout is not a separate child but the root LinearLayout itself, so it and getRoot()
 * return the same object. A missing view ends in a NullPointerException that names its resource
 * ID.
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

public final class ActivityDepositBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout carDepositLayout;

  @NonNull
  public final TextView carMoneyText;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RelativeLayout violationDepositLayout;

  @NonNull
  public final TextView violationMoneyText;

  private ActivityDepositBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout carDepositLayout, @NonNull TextView carMoneyText,
      @NonNull LinearLayout contentLayout, @NonNull RelativeLayout violationDepositLayout,
      @NonNull TextView violationMoneyText) {
    this.rootView = rootView;
    this.carDepositLayout = carDepositLayout;
    this.carMoneyText = carMoneyText;
    this.contentLayout = contentLayout;
    this.violationDepositLayout = violationDepositLayout;
    this.violationMoneyText = violationMoneyText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDepositBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params here. It is attached below when requested, and
    // bind gets the inflated root either way.
    View root = inflater.inflate(R.layout.activity_deposit, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDepositBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break out of this label leaves the ID of the first
    // missing view for the message that follows.
    missingId: {
      id = R.id.car_deposit;
      RelativeLayout carDepositLayout = rootView.findViewById(id);
      if (carDepositLayout == null) {
        break missingId;
      }

      id = R.id.car_money;
      TextView carMoneyText = rootView.findViewById(id);
      if (carMoneyText == null) {
        break missingId;
      }

      // The cast comes after the first two lookups, so a root that is not a LinearLayout throws
      // ClassCastException only when those views were found.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.violation_deposit;
      RelativeLayout violationDepositLayout = rootView.findViewById(id);
      if (violationDepositLayout == null) {
        break missingId;
      }

      id = R.id.violation_money;
      TextView violationMoneyText = rootView.findViewById(id);
      if (violationMoneyText == null) {
        break missingId;
      }

      return new ActivityDepositBinding((LinearLayout) rootView, carDepositLayout, carMoneyText,
          contentLayout, violationDepositLayout, violationMoneyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
