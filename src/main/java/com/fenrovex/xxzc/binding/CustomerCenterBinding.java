package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrovex.rental.R;
import com.fenrovex.xxzc.view.CustomerItem;
import com.fenrovex.xxzc.view.TranslucentActionBar;
import com.fenrovex.xxzc.view.TranslucentScrollView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds customer_center_new, which has 24 required views under a RelativeLayout root, including
 * the translucent toolbar and scroll view. If any one of them is absent, bind throws instead of
 * returning a partial binding.
 */
public final class CustomerCenterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomerItem carManage;

  @NonNull
  public final CircleImageView civAvatar;

  @NonNull
  public final TextView contactService;

  @NonNull
  public final TextView feedback;

  @NonNull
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

  @NonNull
  public final CustomerItem myGroup;

  @NonNull
  public final ImageView shareCarHow;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TranslucentScrollView transScrollView;

  @NonNull
  public final TranslucentActionBar transToolbar;

  @NonNull
  public final TextView tvBuildTime;

  @NonNull
  public final TextView tvMembershipLevel;

  @NonNull
  public final TextView tvNickname;

  /**
   * Argument order must match the call in bind. Most parameters share a type (CustomerItem or
   * TextView), so swapping two still compiles but wires the wrong views to the fields.
   */
  private CustomerCenterBinding(@NonNull RelativeLayout rootView, @NonNull CustomerItem carManage,
      @NonNull CircleImageView civAvatar, @NonNull TextView contactService, @NonNull TextView feedback,
      @NonNull RelativeLayout headerInfo, @NonNull CustomerItem incomingDetail,
      @NonNull CustomerItem incomingWithdrawal, @NonNull CustomerItem itemBalance,
      @NonNull CustomerItem itemCoupon, @NonNull CustomerItem itemDeposit, @NonNull CustomerItem itemInvite,
      @NonNull CustomerItem itemOffers, @NonNull CustomerItem itemOrder, @NonNull CustomerItem itemViolation,
      @NonNull CustomerItem itemXiangCoin, @NonNull CustomerItem myGroup, @NonNull ImageView shareCarHow,
      @NonNull TextView textView, @NonNull TranslucentScrollView transScrollView,
      @NonNull TranslucentActionBar transToolbar, @NonNull TextView tvBuildTime,
      @NonNull TextView tvMembershipLevel, @NonNull TextView tvNickname) {
    this.rootView = rootView;
    this.carManage = carManage;
    this.civAvatar = civAvatar;
    this.contactService = contactService;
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
    this.myGroup = myGroup;
    this.shareCarHow = shareCarHow;
    this.textView = textView;
    this.transScrollView = transScrollView;
    this.transToolbar = transToolbar;
    this.tvBuildTime = tvBuildTime;
    this.tvMembershipLevel = tvMembershipLevel;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomerCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. Attaching with addView afterwards keeps root as
    // the inflated RelativeLayout, which bind casts.
    View root = inflater.inflate(R.layout.customer_center_new, parent, false);
    // With attachToParent true, a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomerCenterBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first absent id. A layout missing several
      // views reports only the earliest one, and the next appears once that one is restored.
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
      // headerInfo must itself be a RelativeLayout. A different class under this id throws
      // ClassCastException here.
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
      // The id is spelled item_Coupon with a capital C. Resource names are case-sensitive, so the
      // layout must use exactly this spelling.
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
      // The layout id is literally textView. Renaming it in the layout means changing this lookup
      // and the field.
      TextView textView = rootView.findViewById(R.id.textView);
      if (textView == null) {
        id = R.id.textView;
        break missingId;
      }
      // trans_scrollView is mixed case, and the lookup depends on that exact spelling.
      TranslucentScrollView transScrollView = rootView.findViewById(R.id.trans_scrollView);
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
      // The cast throws ClassCastException if the layout's top element stops being a
      // RelativeLayout, and getRoot's return type depends on it.
      return new CustomerCenterBinding((RelativeLayout) rootView, carManage, civAvatar,
          contactService, feedback, headerInfo, incomingDetail, incomingWithdrawal, itemBalance,
          itemCoupon, itemDeposit, itemInvite, itemOffers, itemOrder, itemViolation, itemXiangCoin,
          myGroup, shareCarHow, textView, transScrollView, transToolbar, tvBuildTime,
          tvMembershipLevel, tvNickname);
    }
    // Converts the failing numeric id to its resource name so the exception names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
