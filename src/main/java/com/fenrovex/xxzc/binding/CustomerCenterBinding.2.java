package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrovex.rental.R;
import com.fenrovex.xxzc.view.CustomerItem;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the 22 views of activity_customer_center plus its FrameLayout root. Every field is
 * non-null once an instance exists.
 */
public final class CustomerCenterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomerItem carManage;

  @NonNull
  public final CircleImageView civAvatar;

  @NonNull
  public final TextView contactService;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView feedback;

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
  public final ImageView ivGrade;

  @NonNull
  public final ImageView ivMemberCard;

  @NonNull
  public final CustomerItem myGroup;

  @NonNull
  public final ImageView shareCarHow;

  /**
   * Typed as a plain View, so the layout may use any view class for this id.
   */
  @NonNull
  public final View statusBarPlaceholder;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvNickname;

  /**
   * Only bind calls this, after all 22 lookups have succeeded, so no argument is ever null.
   */
  private CustomerCenterBinding(@NonNull FrameLayout rootView, @NonNull CustomerItem carManage,
      @NonNull CircleImageView civAvatar, @NonNull TextView contactService,
      @NonNull LinearLayout container, @NonNull TextView feedback,
      @NonNull CustomerItem incomingDetail, @NonNull CustomerItem incomingWithdrawal,
      @NonNull CustomerItem itemBalance, @NonNull CustomerItem itemCoupon,
      @NonNull CustomerItem itemDeposit, @NonNull CustomerItem itemInvite,
      @NonNull CustomerItem itemOffers, @NonNull CustomerItem itemOrder,
      @NonNull CustomerItem itemViolation, @NonNull CustomerItem itemXiangCoin,
      @NonNull ImageView ivGrade, @NonNull ImageView ivMemberCard,
      @NonNull CustomerItem myGroup, @NonNull ImageView shareCarHow,
      @NonNull View statusBarPlaceholder, @NonNull TextView textView,
      @NonNull TextView tvNickname) {
    this.rootView = rootView;
    this.carManage = carManage;
    this.civAvatar = civAvatar;
    this.contactService = contactService;
    this.container = container;
    this.feedback = feedback;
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
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomerCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout params declared on the root of the XML are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so the result is always the layout root. Attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.activity_customer_center, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomerCenterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in field order and stop at the first missing view. That view is the only one
    // named in the exception, even if later ones are missing too.
    missingId: {
      id = R.id.car_manage;
      // Each cast assumes the layout declares this class for the id. A view of another class
      // throws a ClassCastException rather than the missing-view message.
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

      // This id is spelled with a capital C, unlike the others. Renaming it in the layout must be
      // matched here.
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
      // No cast is applied, so a view of any type with this id is accepted.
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

      // The root must itself be a FrameLayout. Any other type fails here with a ClassCastException
      // after all lookups pass.
      return new CustomerCenterBinding((FrameLayout) rootView, carManage, civAvatar,
          contactService, container, feedback, incomingDetail, incomingWithdrawal, itemBalance,
          itemCoupon, itemDeposit, itemInvite, itemOffers, itemOrder, itemViolation,
          itemXiangCoin, ivGrade, ivMemberCard, myGroup, shareCarHow, statusBarPlaceholder,
          textView, tvNickname);
    }
    // Reached only through a break, with id holding the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
