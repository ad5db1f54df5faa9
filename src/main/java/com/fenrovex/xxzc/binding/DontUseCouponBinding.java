/*
 * Binds the dont_use_coupon layout, whose root is a LinearLayout, and exposes one image, two
 * layout containers and two TextViews found beneath it. Either inflate overload passes through
 * bind. bind looks the five views up in a fixed order and throws NullPointerException naming the
 * first absent id. Otherwise it returns a binding whose references stay fixed for its lifetime.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrovex.rental.R;

public final class DontUseCouponBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; typed LinearLayout because bind casts the root to
   * that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDontUseCheck;

  @NonNull
  public final LinearLayout llCannotUseReason;

  @NonNull
  public final RelativeLayout rlDontUseCoupon;

  @NonNull
  public final TextView tvAvailableCouponCount;

  @NonNull
  public final TextView tvCannotUseReason;

  private DontUseCouponBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDontUseCheck,
      @NonNull LinearLayout llCannotUseReason, @NonNull RelativeLayout rlDontUseCoupon,
      @NonNull TextView tvAvailableCouponCount, @NonNull TextView tvCannotUseReason) {
    this.rootView = rootView;
    this.ivDontUseCheck = ivDontUseCheck;
    this.llCannotUseReason = llCannotUseReason;
    this.rlDontUseCoupon = rlDontUseCoupon;
    this.tvAvailableCouponCount = tvAvailableCouponCount;
    this.tvCannotUseReason = tvCannotUseReason;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DontUseCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the parent must be non-null, since addView is called on it; when
   * false the parent only supplies layout params for the root.
   */
  @NonNull
  public static DontUseCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the return value is the inflated root, not the parent, which is
    // what bind expects.
    View root = inflater.inflate(R.layout.dont_use_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DontUseCouponBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the exception names the missing view.
    int id;
    missingId: {
      // If an id appears more than once under the root, findViewById returns the first match it
      // meets, so each field points at that one.
      id = R.id.iv_dont_use_check;
      ImageView ivDontUseCheck = rootView.findViewById(id);
      if (ivDontUseCheck == null) {
        break missingId;
      }

      id = R.id.ll_cannot_use_reason;
      LinearLayout llCannotUseReason = rootView.findViewById(id);
      if (llCannotUseReason == null) {
        break missingId;
      }

      id = R.id.rl_dont_use_coupon;
      RelativeLayout rlDontUseCoupon = rootView.findViewById(id);
      if (rlDontUseCoupon == null) {
        break missingId;
      }

      id = R.id.tv_available_coupon_count;
      TextView tvAvailableCouponCount = rootView.findViewById(id);
      if (tvAvailableCouponCount == null) {
        break missingId;
      }

      id = R.id.tv_cannot_use_reason;
      TextView tvCannotUseReason = rootView.findViewById(id);
      if (tvCannotUseReason == null) {
        break missingId;
      }

      // The root cast runs only after all five lookups succeed; a root that is not a LinearLayout
      // throws ClassCastException here.
      return new DontUseCouponBinding((LinearLayout) rootView, ivDontUseCheck, llCannotUseReason,
          rlDontUseCoupon, tvAvailableCouponCount, tvCannotUseReason);
    }
    // Reached only through a break, with id still holding the lookup that failed; getResourceName
    // expands it into a readable package:type/entry string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
