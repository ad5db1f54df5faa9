/*
 * Binds activity_redemption_active, a LinearLayout root holding an EditText, an ImageView and a
 * TextView. inflate creates the tree and can attach it to a parent. bind finds the three children
 * in a fixed order and builds the binding, or throws with the resource name of the first one
 * absent.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrovex.rental.R;

public final class RedemptionActiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText couponCode;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final TextView tvExchange;

  private RedemptionActiveBinding(@NonNull LinearLayout rootView, @NonNull EditText couponCode,
      @NonNull ImageView ivScan, @NonNull TextView tvExchange) {
    this.rootView = rootView;
    this.couponCode = couponCode;
    this.ivScan = ivScan;
    this.tvExchange = tvExchange;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RedemptionActiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RedemptionActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attaching waits for the explicit addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_redemption_active, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RedemptionActiveBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    missingId: {
      // The type must match: a view of another class under coupon_code throws ClassCastException
      // instead of the missing-view error.
      EditText couponCode = rootView.findViewById(R.id.coupon_code);
      if (couponCode == null) {
        id = R.id.coupon_code;
        break missingId;
      }
      ImageView ivScan = rootView.findViewById(R.id.iv_scan);
      if (ivScan == null) {
        id = R.id.iv_scan;
        break missingId;
      }
      TextView tvExchange = rootView.findViewById(R.id.tv_exchange);
      if (tvExchange == null) {
        id = R.id.tv_exchange;
        break missingId;
      }
      // All three views are non-null by this point, which is what backs the @NonNull fields; the
      // root must be a LinearLayout.
      return new RedemptionActiveBinding((LinearLayout) rootView, couponCode, ivScan, tvExchange);
    }
    // If coupon_code and tv_exchange are both absent, only coupon_code is named, because checking
    // stops at the first break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
