/*
 * Holds typed references to the six child views of the header_list_credit_point layout: two
 * ImageViews, an AutofitTextView and three TextViews under a LinearLayout root. A caller creates
 * it either through inflate, which builds the tree and calls bind, or by calling bind on a tree
 * that already exists. Either way, the private constructor runs only after every lookup has found
 * its view, so no field is ever left null.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrovex.rental.R;

import me.grantland.widget.AutofitTextView;

public final class HeaderListCreditPointBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final ImageView ivCalibratedRing;

  @androidx.annotation.NonNull
  public final ImageView ivHeaderBg;

  @androidx.annotation.NonNull
  public final TextView tvCreditRules;

  @androidx.annotation.NonNull
  public final AutofitTextView tvCurrentCredit;

  @androidx.annotation.NonNull
  public final TextView tvCurrentCreditTitle;

  @androidx.annotation.NonNull
  public final TextView tvListTitle;

  private HeaderListCreditPointBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull ImageView ivCalibratedRing, @androidx.annotation.NonNull ImageView ivHeaderBg,
      @androidx.annotation.NonNull TextView tvCreditRules, @androidx.annotation.NonNull AutofitTextView tvCurrentCredit,
      @androidx.annotation.NonNull TextView tvCurrentCreditTitle, @androidx.annotation.NonNull TextView tvListTitle) {
    this.rootView = rootView;
    this.ivCalibratedRing = ivCalibratedRing;
    this.ivHeaderBg = ivHeaderBg;
    this.tvCreditRules = tvCreditRules;
    this.tvCurrentCredit = tvCurrentCredit;
    this.tvCurrentCreditTitle = tvCurrentCreditTitle;
    this.tvListTitle = tvListTitle;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static HeaderListCreditPointBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // One-argument form for callers with no container: the result's root is detached and has no
    // layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static HeaderListCreditPointBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the root itself; the explicit addView below attaches
    // it instead, before bind runs, so bind sees the same tree in both cases.
    View root = inflater.inflate(R.layout.header_list_credit_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static HeaderListCreditPointBinding bind(@androidx.annotation.NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Checks run in field order, iv_calibrated_ring first; with both iv_calibrated_ring and
      // tv_list_title absent, only iv_calibrated_ring is named in the exception.
      id = R.id.iv_calibrated_ring;
      ImageView ivCalibratedRing = rootView.findViewById(id);
      if (ivCalibratedRing == null) {
        break missingId;
      }

      id = R.id.iv_header_bg;
      ImageView ivHeaderBg = rootView.findViewById(id);
      if (ivHeaderBg == null) {
        break missingId;
      }

      id = R.id.tv_credit_rules;
      TextView tvCreditRules = rootView.findViewById(id);
      if (tvCreditRules == null) {
        break missingId;
      }

      id = R.id.tv_current_credit;
      // findViewById is generic, so the cast to AutofitTextView happens on this assignment; a
      // plain TextView carrying tv_current_credit passes nowhere near the null check and throws
      // ClassCastException here.
      AutofitTextView tvCurrentCredit = rootView.findViewById(id);
      if (tvCurrentCredit == null) {
        break missingId;
      }

      id = R.id.tv_current_credit_title;
      TextView tvCurrentCreditTitle = rootView.findViewById(id);
      if (tvCurrentCreditTitle == null) {
        break missingId;
      }

      id = R.id.tv_list_title;
      TextView tvListTitle = rootView.findViewById(id);
      if (tvListTitle == null) {
        break missingId;
      }

      // The root is cast only at this point, after all six lookups have succeeded, so a wrong root
      // type shows up as a ClassCastException and not as a missing id.
      return new HeaderListCreditPointBinding((LinearLayout) rootView, ivCalibratedRing, ivHeaderBg,
          tvCreditRules, tvCurrentCredit, tvCurrentCreditTitle, tvListTitle);
    }
    // id still holds the last value assigned before the break, which is exactly the lookup that
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
