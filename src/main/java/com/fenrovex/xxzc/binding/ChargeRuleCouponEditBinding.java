/*
 * Holds typed references to the views of the charge_rule_coupon_edit layout, so callers reach the
 * header, content area, toggle and two text views without their own lookups. Instances come only
 * from bind, which both inflate methods reach after inflating that layout. bind looks up each
 * required id in a fixed order and fails on the first one that is absent. The root must be a
 * FrameLayout, because bind casts it to one.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.fenrovex.rental.R;

public final class ChargeRuleCouponEditBinding implements androidx.viewbinding.ViewBinding {
  /**
   * The root is reachable only through getRoot, while the child views are public final fields set
   * once in the constructor.
   */
  @androidx.annotation.NonNull
  private final FrameLayout rootView;

  @androidx.annotation.NonNull
  public final LinearLayout llPackHeader;

  @androidx.annotation.NonNull
  public final RelativeLayout rlContentArea;

  @androidx.annotation.NonNull
  public final ToggleButton switchButton;

  @androidx.annotation.NonNull
  public final TextView tvCouponDesc;

  @androidx.annotation.NonNull
  public final TextView tvTitle;

  private ChargeRuleCouponEditBinding(@androidx.annotation.NonNull FrameLayout rootView,
      @androidx.annotation.NonNull LinearLayout llPackHeader,
      @androidx.annotation.NonNull RelativeLayout rlContentArea,
      @androidx.annotation.NonNull ToggleButton switchButton,
      @androidx.annotation.NonNull TextView tvCouponDesc, @androidx.annotation.NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llPackHeader = llPackHeader;
    this.rlContentArea = rlContentArea;
    this.switchButton = switchButton;
    this.tvCouponDesc = tvCouponDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @androidx.annotation.NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ChargeRuleCouponEditBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ChargeRuleCouponEditBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater. A given parent only supplies layout params for the
    // root, and attaching is done by the explicit addView below.
    View root = inflater.inflate(R.layout.charge_rule_coupon_edit, parent, false);
    // Passing attachToParent true with a null parent throws a NullPointerException at addView, so
    // a caller that wants the view attached must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ChargeRuleCouponEditBinding bind(@androidx.annotation.NonNull View rootView) {
    // id holds the id of the lookup in progress, so after a break it names the view that was
    // missing.
    int id;
    // Each break leaves this block, skips the return and lands on the throw below; reaching the
    // return means all five views were found.
    missingId: {
      id = R.id.ll_pack_header;
      LinearLayout llPackHeader = rootView.findViewById(id);
      if (llPackHeader == null) {
        break missingId;
      }

      id = R.id.rl_content_area;
      RelativeLayout rlContentArea = rootView.findViewById(id);
      if (rlContentArea == null) {
        break missingId;
      }

      id = R.id.switch_button;
      ToggleButton switchButton = rootView.findViewById(id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.tv_coupon_desc;
      TextView tvCouponDesc = rootView.findViewById(id);
      if (tvCouponDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the root is not a FrameLayout, even when every
      // child was found.
      return new ChargeRuleCouponEditBinding((FrameLayout) rootView, llPackHeader, rlContentArea, switchButton, tvCouponDesc, tvTitle);
    }
    // Turns the numeric id into its full resource name for the message, e.g. a missing tv_title
    // gives a name ending in id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
