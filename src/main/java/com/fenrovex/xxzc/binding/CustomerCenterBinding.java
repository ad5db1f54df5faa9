/*
 * Wraps the inflated tree of one of two customer-center layouts and exposes each found child as a
 * public final field, so screens reach views without repeated lookups. inflate and inflateActivity
 * each inflate their layout without attaching it, optionally add it to the parent, then hand the
 * root to bind or bindActivity; bind also sends any FrameLayout root on to bindActivity. Both bind
 * paths look up views in a fixed order and stop at the first absent one, throwing with its
 * resource name. Otherwise they pass every view to the single private constructor and fill the
 * other layout's slots with null.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrovex.rental.R;
import com.fenrovex.xxzc.view.CustomerItem;
import com.fenrovex.xxzc.view.TranslucentActionBar;
import com.fenrovex.xxzc.view.MyScrollView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds customer_center_new, which has 24 required views under a RelativeLayout root, including
 * the translucent toolbar and scroll view (inflate), or activity_customer_center, which holds 22 views
 * plus its FrameLayout root (inflateActivity). If any view of the bound layout is absent, bind throws
 * instead of returning a partial binding. The views both layouts hold are non-null; a view that only
 * one layout holds is null when the other one is bound.
 */
public final class CustomerCenterBinding implements ViewBinding {
  /**
   * Typed as ViewGroup because it holds either the RelativeLayout root from bind or the
   * FrameLayout root from bindActivity.
   */
  @NonNull
  private final ViewGroup rootView;

  @NonNull
  public final CustomerItem carManage;

  @NonNull
  public final CircleImageView civAvatar;

  @NonNull
  public final TextView contactService;

  /**
   * Set only by bindActivity from R.id.container; bind passes null here.
   */
  @Nullable
  public final LinearLayout container;

  @NonNull
  public final TextView feedback;

  /**
   * Set only by bind from R.id.header_info; bindActivity passes null here.
   */
  @Nullable
  public final RelativeLayout headerInfo;

  @NonNull
  public final CustomerItem incomingDetail;

  @NonNull
  public final CustomerItem incomingWithdrawal;

  @NonNull
  public final CustomerItem itemBalance;

  @NonNull
  public final CustomerItem itemCoupon;

  @NonNull
  public final CustomerItem itemDeposit;

  @NonNull
  public final CustomerItem itemInvite;

  @NonNull
  public final CustomerItem itemOffers;

  @NonNull
  public final CustomerItem itemOrder;

  @NonNull
  public final CustomerItem itemViolation;

  @NonNull
  public final CustomerItem itemXiangCoin;

  /**
   * ivGrade and ivMemberCard are filled only by bindActivity; bind passes null for both.
   */
  @Nullable
  public final ImageView ivGrade;

  @Nullable
  public final ImageView ivMemberCard;

  @NonNull
  public final CustomerItem myGroup;

  @NonNull
  public final ImageView shareCarHow;

  /**
   * bindActivity looks this up as a plain View with no cast, so a view of any class with that id
   * satisfies it; bind passes null.
   */
  @Nullable
  public final View statusBarPlaceholder;

  @NonNull
  public final TextView textView;

  /**
   * transScrollView, transToolbar, tvBuildTime and tvMembershipLevel are filled only by bind;
   * bindActivity passes null for all four.
   */
  @Nullable
  public final MyScrollView transScrollView;

  @Nullable
  public final TranslucentActionBar transToolbar;

  @Nullable
  public final TextView tvBuildTime;

  @Nullable
  public final TextView tvMembershipLevel;

  @NonNull
  public final TextView tvNickname;

  /**
   * Argument order must match the calls in bind and bindActivity. Most parameters share a type
   * (CustomerItem or TextView), so swapping two still compiles but wires the wrong views to the
   * fields. The views only one layout holds are passed as null by the other bind.
   */
  private CustomerCenterBinding(@NonNull ViewGroup rootView, @NonNull CustomerItem carManage,
      @NonNull CircleImageView civAvatar, @NonNull TextView contactService,
      @Nullable LinearLayout container, @NonNull TextView feedback,
      @Nullable RelativeLayout headerInfo, @NonNull CustomerItem incomingDetail,
      @NonNull CustomerItem incomingWithdrawal, @NonNull CustomerItem itemBalance,
      @NonNull CustomerItem itemCoupon, @NonNull CustomerItem itemDeposit,
      @NonNull CustomerItem itemInvite, @NonNull CustomerItem itemOffers,
      @NonNull CustomerItem itemOrder, @NonNull CustomerItem itemViolation,
      @NonNull CustomerItem itemXiangCoin, @Nullable ImageView ivGrade,
      @Nullable ImageView ivMemberCard, @NonNull CustomerItem myGroup,
      @NonNull ImageView shareCarHow, @Nullable View statusBarPlaceholder,
      @NonNull TextView textView, @Nullable MyScrollView transScrollView,
      @Nullable TranslucentActionBar transToolbar, @Nullable TextView tvBuildTime,
      @Nullable TextView tvMembershipLevel, @NonNull TextView tvNickname) {
    this.rootView = rootView;
    this.carManage = carManage;
    this.civAvatar = civAvatar;
    this.contactService = contactService;
    this.container = container;
    this.feedback = feedback;
    this.headerInfo = headerInfo;
    this.incomingDetail = incomingDetail;
    this.incomingWithdrawal = incomingWithdrawal;
    this.itemBalance = itemBalance;
    this.itemCoupon = itemCoupon;
    this.itemDeposit = itemDeposit;
    this.itemInvite = itemInvite;
    this.itemOffers = itemOffers;
    this.itemOrder = itemOrder;
    this.itemViolation = itemViolation;
    this.itemXiangCoin = itemXiangCoin;
    this.ivGrade = ivGrade;
    this.ivMemberCard = ivMemberCard;
    this.myGroup = myGroup;
    this.shareCarHow = shareCarHow;
    this.statusBarPlaceholder = statusBarPlaceholder;
    this.textView = textView;
    this.transScrollView = transScrollView;
    this.transToolbar = transToolbar;
    this.tvBuildTime = tvBuildTime;
    this.tvMembershipLevel = tvMembershipLevel;
    this.tvNickname = tvNickname;
  }

  /**
   * Returns the root as stored, so a caller that needs the concrete type must cast to
   * RelativeLayout or FrameLayout, depending on which bind path built this instance.
   */
  @Override
  @NonNull
  public ViewGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomerCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, and nothing is
    // attached; the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed even when attachToParent is false so the inflater can build layout params
    // from it; attaching happens only in the next step, so attachToParent true with a null parent
    // throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.customer_center_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Goes through bind, whose root-type check decides which lookup sequence runs on this tree.
    return bind(root);
  }

  @NonNull
  public static CustomerCenterBinding inflateActivity(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater), but for activity_customer_center and its lookup sequence.
    return inflateActivity(inflater, null, false);
  }

  @NonNull
  public static CustomerCenterBinding inflateActivity(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same parent handling as inflate: layout params come from parent, and attaching waits for the
    // explicit addView.
    View root = inflater.inflate(R.layout.activity_customer_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Calls bindActivity directly and skips bind's root-type check.
    return bindActivity(root);
  }

  /**
   * Public entry for both layouts. A FrameLayout root is handed to bindActivity; any other root
   * runs the lookups below and is cast to RelativeLayout at the end, so it must be one or that
   * cast throws ClassCastException after every view was found.
   */
  @NonNull
  public static CustomerCenterBinding bind(@NonNull View rootView) {
    // activity_customer_center has a FrameLayout root, customer_center_new a RelativeLayout one.
    if (rootView instanceof FrameLayout) {
      // Returns at once, so the lookups below never run for a FrameLayout-rooted tree, and views
      // that only they require, such as trans_toolbar, are not needed there.
      return bindActivity(rootView);
    }
    // A missing required view breaks out with its id for the error message.
    int id;
    // Lookup order decides which id is reported. If civ_avatar and feedback are both absent, the
    // exception names civ_avatar, because the first break skips every later check.
    missingId: {
      // The generic findViewById result is cast to the variable's type on assignment, so a view
      // with this id but another class throws ClassCastException instead of being reported as
      // missing.
      CustomerItem carManage = rootView.findViewById(R.id.car_manage);
      if (carManage == null) {
        id = R.id.car_manage;
        break missingId;
      }
      CircleImageView civAvatar = rootView.findViewById(R.id.civ_avatar);
      if (civAvatar == null) {
        id = R.id.civ_avatar;
        break missingId;
      }
      TextView contactService = rootView.findViewById(R.id.contact_service);
      if (contactService == null) {
        id = R.id.contact_service;
        break missingId;
      }
      TextView feedback = rootView.findViewById(R.id.feedback);
      if (feedback == null) {
        id = R.id.feedback;
        break missingId;
      }
      RelativeLayout headerInfo = rootView.findViewById(R.id.header_info);
      if (headerInfo == null) {
        id = R.id.header_info;
        break missingId;
      }
      CustomerItem incomingDetail = rootView.findViewById(R.id.incoming_detail);
      if (incomingDetail == null) {
        id = R.id.incoming_detail;
        break missingId;
      }
      CustomerItem incomingWithdrawal = rootView.findViewById(R.id.incoming_withdrawal);
      if (incomingWithdrawal == null) {
        id = R.id.incoming_withdrawal;
        break missingId;
      }
      CustomerItem itemBalance = rootView.findViewById(R.id.item_balance);
      if (itemBalance == null) {
        id = R.id.item_balance;
        break missingId;
      }
      CustomerItem itemCoupon = rootView.findViewById(R.id.item_Coupon);
      if (itemCoupon == null) {
        id = R.id.item_Coupon;
        break missingId;
      }
      CustomerItem itemDeposit = rootView.findViewById(R.id.item_deposit);
      if (itemDeposit == null) {
        id = R.id.item_deposit;
        break missingId;
      }
      CustomerItem itemInvite = rootView.findViewById(R.id.item_invite);
      if (itemInvite == null) {
        id = R.id.item_invite;
        break missingId;
      }
      CustomerItem itemOffers = rootView.findViewById(R.id.item_offers);
      if (itemOffers == null) {
        id = R.id.item_offers;
        break missingId;
      }
      CustomerItem itemOrder = rootView.findViewById(R.id.item_order);
      if (itemOrder == null) {
        id = R.id.item_order;
        break missingId;
      }
      CustomerItem itemViolation = rootView.findViewById(R.id.item_violation);
      if (itemViolation == null) {
        id = R.id.item_violation;
        break missingId;
      }
      CustomerItem itemXiangCoin = rootView.findViewById(R.id.item_xiang_coin);
      if (itemXiangCoin == null) {
        id = R.id.item_xiang_coin;
        break missingId;
      }
      CustomerItem myGroup = rootView.findViewById(R.id.my_group);
      if (myGroup == null) {
        id = R.id.my_group;
        break missingId;
      }
      ImageView shareCarHow = rootView.findViewById(R.id.share_car_how);
      if (shareCarHow == null) {
        id = R.id.share_car_how;
        break missingId;
      }
      TextView textView = rootView.findViewById(R.id.textView);
      if (textView == null) {
        id = R.id.textView;
        break missingId;
      }
      // From here on the lookups require views that bindActivity never checks.
      MyScrollView transScrollView = rootView.findViewById(R.id.trans_scrollView);
      if (transScrollView == null) {
        id = R.id.trans_scrollView;
        break missingId;
      }
      TranslucentActionBar transToolbar = rootView.findViewById(R.id.trans_toolbar);
      if (transToolbar == null) {
        id = R.id.trans_toolbar;
        break missingId;
      }
      TextView tvBuildTime = rootView.findViewById(R.id.tv_build_time);
      if (tvBuildTime == null) {
        id = R.id.tv_build_time;
        break missingId;
      }
      TextView tvMembershipLevel = rootView.findViewById(R.id.tv_membership_level);
      if (tvMembershipLevel == null) {
        id = R.id.tv_membership_level;
        break missingId;
      }
      TextView tvNickname = rootView.findViewById(R.id.tv_nickname);
      if (tvNickname == null) {
        id = R.id.tv_nickname;
        break missingId;
      }
      // Arguments follow the constructor's order; the four nulls fill container, ivGrade,
      // ivMemberCard and statusBarPlaceholder, which only bindActivity looks up.
      return new CustomerCenterBinding((RelativeLayout) rootView, carManage, civAvatar,
          contactService, null, feedback, headerInfo, incomingDetail, incomingWithdrawal,
          itemBalance, itemCoupon, itemDeposit, itemInvite, itemOffers, itemOrder, itemViolation,
          itemXiangCoin, null, null, myGroup, shareCarHow, null, textView, transScrollView,
          transToolbar, tvBuildTime, tvMembershipLevel, tvNickname);
    }
    // Reached only through a break, so id holds the first absent view; getResourceName gives it in
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A mismatched layout fails here at bind time rather than later, when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Reached from inflateActivity, or from bind when the root is a FrameLayout. Unlike bind, it
   * requires container, iv_grade, iv_member_card and status_bar_placeholder, and it never looks up
   * header_info or the translucent toolbar, scroll view, build-time and membership-level views.
   */
  @NonNull
  private static CustomerCenterBinding bindActivity(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.car_manage;
      // The explicit cast means that a view with this id but another class throws
      // ClassCastException rather than counting as missing.
      CustomerItem carManage = (CustomerItem) rootView.findViewById(id);
      if (carManage == null) {
        break missingId;
      }

      id = R.id.civ_avatar;
      CircleImageView civAvatar = (CircleImageView) rootView.findViewById(id);
      if (civAvatar == null) {
        break missingId;
      }

      id = R.id.contact_service;
      TextView contactService = (TextView) rootView.findViewById(id);
      if (contactService == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = (LinearLayout) rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.feedback;
      TextView feedback = (TextView) rootView.findViewById(id);
      if (feedback == null) {
        break missingId;
      }

      id = R.id.incoming_detail;
      CustomerItem incomingDetail = (CustomerItem) rootView.findViewById(id);
      if (incomingDetail == null) {
        break missingId;
      }

      id = R.id.incoming_withdrawal;
      CustomerItem incomingWithdrawal = (CustomerItem) rootView.findViewById(id);
      if (incomingWithdrawal == null) {
        break missingId;
      }

      id = R.id.item_balance;
      CustomerItem itemBalance = (CustomerItem) rootView.findViewById(id);
      if (itemBalance == null) {
        break missingId;
      }

      id = R.id.item_Coupon;
      CustomerItem itemCoupon = (CustomerItem) rootView.findViewById(id);
      if (itemCoupon == null) {
        break missingId;
      }

      id = R.id.item_deposit;
      CustomerItem itemDeposit = (CustomerItem) rootView.findViewById(id);
      if (itemDeposit == null) {
        break missingId;
      }

      id = R.id.item_invite;
      CustomerItem itemInvite = (CustomerItem) rootView.findViewById(id);
      if (itemInvite == null) {
        break missingId;
      }

      id = R.id.item_offers;
      CustomerItem itemOffers = (CustomerItem) rootView.findViewById(id);
      if (itemOffers == null) {
        break missingId;
      }

      id = R.id.item_order;
      CustomerItem itemOrder = (CustomerItem) rootView.findViewById(id);
      if (itemOrder == null) {
        break missingId;
      }

      id = R.id.item_violation;
      CustomerItem itemViolation = (CustomerItem) rootView.findViewById(id);
      if (itemViolation == null) {
        break missingId;
      }

      id = R.id.item_xiang_coin;
      CustomerItem itemXiangCoin = (CustomerItem) rootView.findViewById(id);
      if (itemXiangCoin == null) {
        break missingId;
      }

      id = R.id.iv_grade;
      ImageView ivGrade = (ImageView) rootView.findViewById(id);
      if (ivGrade == null) {
        break missingId;
      }

      id = R.id.iv_member_card;
      ImageView ivMemberCard = (ImageView) rootView.findViewById(id);
      if (ivMemberCard == null) {
        break missingId;
      }

      id = R.id.my_group;
      CustomerItem myGroup = (CustomerItem) rootView.findViewById(id);
      if (myGroup == null) {
        break missingId;
      }

      id = R.id.share_car_how;
      ImageView shareCarHow = (ImageView) rootView.findViewById(id);
      if (shareCarHow == null) {
        break missingId;
      }

      id = R.id.status_bar_placeholder;
      // No cast here, so any View type satisfies this lookup.
      View statusBarPlaceholder = rootView.findViewById(id);
      if (statusBarPlaceholder == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = (TextView) rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = (TextView) rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      // Nulls fill headerInfo and then transScrollView, transToolbar, tvBuildTime and
      // tvMembershipLevel. On the path from bind the FrameLayout cast cannot fail, because bind
      // checked the type first.
      return new CustomerCenterBinding((FrameLayout) rootView, carManage, civAvatar, contactService,
          container, feedback, null, incomingDetail, incomingWithdrawal, itemBalance, itemCoupon,
          itemDeposit, itemInvite, itemOffers, itemOrder, itemViolation, itemXiangCoin, ivGrade,
          ivMemberCard, myGroup, shareCarHow, statusBarPlaceholder, textView, null, null, null,
          null, tvNickname);
    }
    // Uses the same message form as bind, so a missing view is reported the same way for both
    // layouts.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
