/*
 * Binds the title_common layout: a LinearLayout root with eight required children, namely four
 * ImageViews, two TextViews, a RelativeLayout and a plain View. Every child field is filled by id.
 * bind checks the ids in field order and builds the binding only when all eight resolve, so
 * callers can use each field without a null check.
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

public final class TitleCommonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEdit;

  /**
   * Bound from the id iv_ic_customer_center_dot, which differs from the field name, so search the
   * layout by that id.
   */
  @NonNull
  public final ImageView ivCustomerCenterDot;

  @NonNull
  public final ImageView ivNavBack;

  @NonNull
  public final ImageView ivNavPortrait;

  /**
   * Typed as plain View, so whatever view class the layout gives the id line satisfies the lookup.
   */
  @NonNull
  public final View line;

  /**
   * Bound from the id rl_title; the field name does not match the id.
   */
  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvTitle;

  private TitleCommonBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivEdit,
      @NonNull ImageView ivCustomerCenterDot, @NonNull ImageView ivNavBack,
      @NonNull ImageView ivNavPortrait, @NonNull View line, @NonNull RelativeLayout titleBar,
      @NonNull TextView tvEdit, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivEdit = ivEdit;
    this.ivCustomerCenterDot = ivCustomerCenterDot;
    this.ivNavBack = ivNavBack;
    this.ivNavPortrait = ivNavPortrait;
    this.line = line;
    this.titleBar = titleBar;
    this.tvEdit = tvEdit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is not attached during inflation; it is used below only when attachToParent is true,
    // which then requires it to be non-null.
    View root = inflater.inflate(R.layout.title_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleCommonBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.iv_edit;
      ImageView ivEdit = rootView.findViewById(id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_ic_customer_center_dot;
      ImageView ivCustomerCenterDot = rootView.findViewById(id);
      if (ivCustomerCenterDot == null) {
        break missingId;
      }

      id = R.id.iv_nav_back;
      ImageView ivNavBack = rootView.findViewById(id);
      if (ivNavBack == null) {
        break missingId;
      }

      id = R.id.iv_nav_portrait;
      ImageView ivNavPortrait = rootView.findViewById(id);
      if (ivNavPortrait == null) {
        break missingId;
      }

      id = R.id.line;
      // Looked up as View, so this step can fail only by the id being absent, never by a class
      // mismatch.
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = rootView.findViewById(id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The arguments include four ImageViews and two TextViews, so swapping two of the same type
      // would compile and silently bind the wrong view. The order must match the constructor.
      return new TitleCommonBinding((LinearLayout) rootView, ivEdit, ivCustomerCenterDot, ivNavBack,
          ivNavPortrait, line, titleBar, tvEdit, tvTitle);
    }
    // The name comes from the id, not the field. For example, if iv_edit resolves but the dot
    // image is missing, the message ends with iv_ic_customer_center_dot.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
