/*
 * Binds layout_home_title_bar, a LinearLayout title bar with seventeen child views. These are an
 * address container with its text, help, message, grade, left and title icons, a left-icon
 * FrameLayout, a red dot, a RelativeLayout title, a HorizontalScrollView and six tab TextViews.
 * inflate inflates the layout and passes its root to bind. bind resolves every ID in a fixed order
 * and builds the instance only if all seventeen are found. Callers keep the binding and reach each
 * view through its public final field, which does not change after construction.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrovex.rental.R;

public final class HomeTitleBarBinding implements ViewBinding {
  /**
   * rootView is private; outside code gets it through getRoot, which returns it typed as
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addressContainer;

  @NonNull
  public final TextView currentAddr;

  @NonNull
  public final ImageView ivHelp;

  @NonNull
  public final ImageView ivHomeUserGrade;

  @NonNull
  public final ImageView ivMsgs;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final FrameLayout leftIconContainer;

  @NonNull
  public final ImageView redDot;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final HorizontalScrollView scrollContainer;

  @NonNull
  public final TextView tabBuy;

  @NonNull
  public final TextView tabCharge;

  @NonNull
  public final TextView tabEnterprise;

  @NonNull
  public final TextView tabMyCar;

  @NonNull
  public final TextView tabRent;

  @NonNull
  public final TextView tabShare;

  @NonNull
  public final ImageView titleIcon;

  private HomeTitleBarBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addressContainer, @NonNull TextView currentAddr,
      @NonNull ImageView ivHelp, @NonNull ImageView ivHomeUserGrade, @NonNull ImageView ivMsgs,
      @NonNull ImageView leftIcon, @NonNull FrameLayout leftIconContainer,
      @NonNull ImageView redDot, @NonNull RelativeLayout rlTitle,
      @NonNull HorizontalScrollView scrollContainer, @NonNull TextView tabBuy,
      @NonNull TextView tabCharge, @NonNull TextView tabEnterprise, @NonNull TextView tabMyCar,
      @NonNull TextView tabRent, @NonNull TextView tabShare, @NonNull ImageView titleIcon) {
    this.rootView = rootView;
    this.addressContainer = addressContainer;
    this.currentAddr = currentAddr;
    this.ivHelp = ivHelp;
    this.ivHomeUserGrade = ivHomeUserGrade;
    this.ivMsgs = ivMsgs;
    this.leftIcon = leftIcon;
    this.leftIconContainer = leftIconContainer;
    this.redDot = redDot;
    this.rlTitle = rlTitle;
    this.scrollContainer = scrollContainer;
    this.tabBuy = tabBuy;
    this.tabCharge = tabCharge;
    this.tabEnterprise = tabEnterprise;
    this.tabMyCar = tabMyCar;
    this.tabRent = tabRent;
    this.tabShare = tabShare;
    this.titleIcon = titleIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; the parent only supplies layout params. Attaching
    // is done by addView afterwards, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_home_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeTitleBarBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before searching, so a break carries the ID that failed. Lookups stop at
    // the first null; for example, a layout with neither iv_help nor red_dot reports iv_help.
    missingId: {
      id = R.id.address_container;
      LinearLayout addressContainer = rootView.findViewById(id);
      if (addressContainer == null) {
        break missingId;
      }

      id = R.id.current_addr;
      TextView currentAddr = rootView.findViewById(id);
      if (currentAddr == null) {
        break missingId;
      }

      id = R.id.iv_help;
      ImageView ivHelp = rootView.findViewById(id);
      if (ivHelp == null) {
        break missingId;
      }

      id = R.id.iv_home_user_grade;
      ImageView ivHomeUserGrade = rootView.findViewById(id);
      if (ivHomeUserGrade == null) {
        break missingId;
      }

      id = R.id.iv_msgs;
      ImageView ivMsgs = rootView.findViewById(id);
      if (ivMsgs == null) {
        break missingId;
      }

      id = R.id.left_icon;
      ImageView leftIcon = rootView.findViewById(id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.left_icon_container;
      FrameLayout leftIconContainer = rootView.findViewById(id);
      if (leftIconContainer == null) {
        break missingId;
      }

      id = R.id.red_dot;
      ImageView redDot = rootView.findViewById(id);
      if (redDot == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.scroll_container;
      HorizontalScrollView scrollContainer = rootView.findViewById(id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.tab_buy;
      TextView tabBuy = rootView.findViewById(id);
      if (tabBuy == null) {
        break missingId;
      }

      id = R.id.tab_charge;
      TextView tabCharge = rootView.findViewById(id);
      if (tabCharge == null) {
        break missingId;
      }

      id = R.id.tab_enterprise;
      TextView tabEnterprise = rootView.findViewById(id);
      if (tabEnterprise == null) {
        break missingId;
      }

      id = R.id.tab_my_car;
      TextView tabMyCar = rootView.findViewById(id);
      if (tabMyCar == null) {
        break missingId;
      }

      id = R.id.tab_rent;
      TextView tabRent = rootView.findViewById(id);
      if (tabRent == null) {
        break missingId;
      }

      id = R.id.tab_share;
      TextView tabShare = rootView.findViewById(id);
      if (tabShare == null) {
        break missingId;
      }

      id = R.id.title_icon;
      ImageView titleIcon = rootView.findViewById(id);
      if (titleIcon == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups have succeeded. The cast needs the root to be a
      // LinearLayout.
      return new HomeTitleBarBinding((LinearLayout) rootView, addressContainer, currentAddr, ivHelp,
          ivHomeUserGrade, ivMsgs, leftIcon, leftIconContainer, redDot, rlTitle, scrollContainer,
          tabBuy, tabCharge, tabEnterprise, tabMyCar, tabRent, tabShare, titleIcon);
    }
    // getResourceName turns the failed int ID into its package:type/entry name for the message. No
    // binding is built on this path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
