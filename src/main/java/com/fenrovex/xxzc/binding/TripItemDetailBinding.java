/*
 * Exposes the views of the activity_trip_item_detail layout as public final fields so screen code
 * can fill and toggle them directly. inflate creates the tree and hands its root to bind. bind
 * resolves each child by id in a fixed order and leaves through a labeled break on the first view
 * it cannot find; otherwise it passes the root and all found views to the private constructor. The
 * root is a RelativeLayout that appears twice, as rootView behind getRoot and as the public
 * activityRoot field. Since no other path builds an instance, every field of a returned binding is
 * non-null.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.fenrovex.rental.R;
import com.fenrovex.xxzc.view.FullHeightListView;
import com.fenrovex.xxzc.view.TaskDetailItem;

public final class TripItemDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView: bind fills it from the root itself, not from an id lookup.
   */
  @NonNull
  public final RelativeLayout activityRoot;

  @NonNull
  public final LinearLayout costDetail;

  @NonNull
  public final TextView costInfoTips;

  /**
   * The TaskDetailItem fields are cast to that class in bind. The layout must declare these ids on
   * TaskDetailItem views or their subclasses, or binding throws ClassCastException.
   */
  @NonNull
  public final TaskDetailItem createTime;

  @NonNull
  public final TaskDetailItem getcarAddress;

  @NonNull
  public final TaskDetailItem groupName;

  @NonNull
  public final TaskDetailItem itemPhone;

  @NonNull
  public final ImageView ivActiveRedBag;

  @NonNull
  public final LinearLayout llCarCondition;

  @NonNull
  public final LinearLayout llSubsidy;

  @NonNull
  public final LinearLayout llWithdraw;

  /**
   * Bound through a cast to FullHeightListView, so a plain ListView with id mlv_outer would fail
   * the cast.
   */
  @NonNull
  public final FullHeightListView mlvOuter;

  @NonNull
  public final TextView parkingBill;

  @NonNull
  public final LinearLayout parkingBillContainer;

  @NonNull
  public final TextView parkingTips;

  @NonNull
  public final TaskDetailItem rentUser;

  @NonNull
  public final TaskDetailItem returnAddress;

  @NonNull
  public final RelativeLayout rlCouponArea;

  /**
   * Typed as the Lottie library's LottieAnimationView, so the layout must place that view class
   * under id shaking_red_bag.
   */
  @NonNull
  public final LottieAnimationView shakingRedBag;

  @NonNull
  public final ScrollView svContent;

  @NonNull
  public final TextView tvCanWithdrawAmount;

  @NonNull
  public final TextView tvCouponTitle;

  @NonNull
  public final TaskDetailItem tvItemCarModel;

  @NonNull
  public final TaskDetailItem tvItemCarNumPlate;

  @NonNull
  public final TextView tvItemCouponDiscount;

  @NonNull
  public final TaskDetailItem tvItemOrderSn;

  @NonNull
  public final TextView tvItemOrderStatus;

  @NonNull
  public final TaskDetailItem tvItemPickUpTime;

  @NonNull
  public final TaskDetailItem tvItemReturnTime;

  @NonNull
  public final TaskDetailItem tvItemTripMileage;

  @NonNull
  public final TaskDetailItem tvItemUseTime;

  @NonNull
  public final TextView tvOrderAmount;

  @NonNull
  public final TaskDetailItem tvOrderGroupSource;

  @NonNull
  public final TaskDetailItem tvOrderTimeBegin;

  @NonNull
  public final TextView tvSubsidyAmount;

  /**
   * Private so that bind, after its null checks, is the only way to create a binding. The argument
   * order must match the order in which bind passes its locals. Many adjacent parameters share a
   * type, so a swap would compile silently and wire the wrong view to a field.
   */
  private TripItemDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityRoot, @NonNull LinearLayout costDetail,
      @NonNull TextView costInfoTips, @NonNull TaskDetailItem createTime,
      @NonNull TaskDetailItem getcarAddress, @NonNull TaskDetailItem groupName,
      @NonNull TaskDetailItem itemPhone, @NonNull ImageView ivActiveRedBag,
      @NonNull LinearLayout llCarCondition, @NonNull LinearLayout llSubsidy,
      @NonNull LinearLayout llWithdraw, @NonNull FullHeightListView mlvOuter,
      @NonNull TextView parkingBill, @NonNull LinearLayout parkingBillContainer,
      @NonNull TextView parkingTips, @NonNull TaskDetailItem rentUser,
      @NonNull TaskDetailItem returnAddress, @NonNull RelativeLayout rlCouponArea,
      @NonNull LottieAnimationView shakingRedBag, @NonNull ScrollView svContent,
      @NonNull TextView tvCanWithdrawAmount, @NonNull TextView tvCouponTitle,
      @NonNull TaskDetailItem tvItemCarModel, @NonNull TaskDetailItem tvItemCarNumPlate,
      @NonNull TextView tvItemCouponDiscount, @NonNull TaskDetailItem tvItemOrderSn,
      @NonNull TextView tvItemOrderStatus, @NonNull TaskDetailItem tvItemPickUpTime,
      @NonNull TaskDetailItem tvItemReturnTime, @NonNull TaskDetailItem tvItemTripMileage,
      @NonNull TaskDetailItem tvItemUseTime, @NonNull TextView tvOrderAmount,
      @NonNull TaskDetailItem tvOrderGroupSource, @NonNull TaskDetailItem tvOrderTimeBegin,
      @NonNull TextView tvSubsidyAmount) {
    this.rootView = rootView;
    this.activityRoot = activityRoot;
    this.costDetail = costDetail;
    this.costInfoTips = costInfoTips;
    this.createTime = createTime;
    this.getcarAddress = getcarAddress;
    this.groupName = groupName;
    this.itemPhone = itemPhone;
    this.ivActiveRedBag = ivActiveRedBag;
    this.llCarCondition = llCarCondition;
    this.llSubsidy = llSubsidy;
    this.llWithdraw = llWithdraw;
    this.mlvOuter = mlvOuter;
    this.parkingBill = parkingBill;
    this.parkingBillContainer = parkingBillContainer;
    this.parkingTips = parkingTips;
    this.rentUser = rentUser;
    this.returnAddress = returnAddress;
    this.rlCouponArea = rlCouponArea;
    this.shakingRedBag = shakingRedBag;
    this.svContent = svContent;
    this.tvCanWithdrawAmount = tvCanWithdrawAmount;
    this.tvCouponTitle = tvCouponTitle;
    this.tvItemCarModel = tvItemCarModel;
    this.tvItemCarNumPlate = tvItemCarNumPlate;
    this.tvItemCouponDiscount = tvItemCouponDiscount;
    this.tvItemOrderSn = tvItemOrderSn;
    this.tvItemOrderStatus = tvItemOrderStatus;
    this.tvItemPickUpTime = tvItemPickUpTime;
    this.tvItemReturnTime = tvItemReturnTime;
    this.tvItemTripMileage = tvItemTripMileage;
    this.tvItemUseTime = tvItemUseTime;
    this.tvOrderAmount = tvOrderAmount;
    this.tvOrderGroupSource = tvOrderGroupSource;
    this.tvOrderTimeBegin = tvOrderTimeBegin;
    this.tvSubsidyAmount = tvSubsidyAmount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TripItemDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent: the root then gets no layout params from a
    // container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripItemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the layout's root rather than parent, while parent
    // still supplies the layout params. The manual addView that follows does the attaching and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_trip_item_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a failed lookup throws while the new tree is already
    // inside parent.
    return bind(root);
  }

  @NonNull
  public static TripItemDetailBinding bind(@NonNull View rootView) {
    // Records the id being looked up. After a break it is the id of the first view not found,
    // which the throw below turns into a name.
    int id;
    // Every break exits this block to the throw; only completing every lookup reaches the return.
    // Example: if cost_detail and cost_info_tips exist but create_time does not, the break fires
    // with id equal to R.id.create_time, and later ids are never searched.
    missingId: {
      // The root needs no lookup and no null check. Casting it first means a root of another class
      // fails with ClassCastException before any child search.
      RelativeLayout activityRoot = (RelativeLayout) rootView;

      // Child lookups run in alphabetical order of their ids. That order decides only which id is
      // reported when several are missing, since a single absence already stops binding.
      id = R.id.cost_detail;
      // findViewById searches rootView and all its descendants and returns the first matching view
      // the search reaches. If an id appears twice in the layout, that first copy is the one
      // bound.
      LinearLayout costDetail = (LinearLayout) rootView.findViewById(id);
      if (costDetail == null) {
        break missingId;
      }

      id = R.id.cost_info_tips;
      // A view found under this id but of another class throws ClassCastException at the cast,
      // before the null check, so the missing-view message covers only absent ids.
      TextView costInfoTips = (TextView) rootView.findViewById(id);
      if (costInfoTips == null) {
        break missingId;
      }

      id = R.id.create_time;
      TaskDetailItem createTime = (TaskDetailItem) rootView.findViewById(id);
      if (createTime == null) {
        break missingId;
      }

      id = R.id.getcar_address;
      TaskDetailItem getcarAddress = (TaskDetailItem) rootView.findViewById(id);
      if (getcarAddress == null) {
        break missingId;
      }

      id = R.id.group_name;
      TaskDetailItem groupName = (TaskDetailItem) rootView.findViewById(id);
      if (groupName == null) {
        break missingId;
      }

      id = R.id.item_phone;
      TaskDetailItem itemPhone = (TaskDetailItem) rootView.findViewById(id);
      if (itemPhone == null) {
        break missingId;
      }

      id = R.id.iv_active_red_bag;
      ImageView ivActiveRedBag = (ImageView) rootView.findViewById(id);
      if (ivActiveRedBag == null) {
        break missingId;
      }

      id = R.id.ll_car_condition;
      LinearLayout llCarCondition = (LinearLayout) rootView.findViewById(id);
      if (llCarCondition == null) {
        break missingId;
      }

      id = R.id.ll_subsidy;
      LinearLayout llSubsidy = (LinearLayout) rootView.findViewById(id);
      if (llSubsidy == null) {
        break missingId;
      }

      id = R.id.ll_withdraw;
      LinearLayout llWithdraw = (LinearLayout) rootView.findViewById(id);
      if (llWithdraw == null) {
        break missingId;
      }

      id = R.id.mlv_outer;
      FullHeightListView mlvOuter = (FullHeightListView) rootView.findViewById(id);
      if (mlvOuter == null) {
        break missingId;
      }

      id = R.id.parking_bill;
      TextView parkingBill = (TextView) rootView.findViewById(id);
      if (parkingBill == null) {
        break missingId;
      }

      id = R.id.parking_bill_container;
      LinearLayout parkingBillContainer = (LinearLayout) rootView.findViewById(id);
      if (parkingBillContainer == null) {
        break missingId;
      }

      id = R.id.parking_tips;
      TextView parkingTips = (TextView) rootView.findViewById(id);
      if (parkingTips == null) {
        break missingId;
      }

      id = R.id.rent_user;
      TaskDetailItem rentUser = (TaskDetailItem) rootView.findViewById(id);
      if (rentUser == null) {
        break missingId;
      }

      id = R.id.return_address;
      TaskDetailItem returnAddress = (TaskDetailItem) rootView.findViewById(id);
      if (returnAddress == null) {
        break missingId;
      }

      id = R.id.rl_coupon_area;
      RelativeLayout rlCouponArea = (RelativeLayout) rootView.findViewById(id);
      if (rlCouponArea == null) {
        break missingId;
      }

      id = R.id.shaking_red_bag;
      LottieAnimationView shakingRedBag = (LottieAnimationView) rootView.findViewById(id);
      if (shakingRedBag == null) {
        break missingId;
      }

      id = R.id.sv_content;
      // Bound as a framework ScrollView; the cast also accepts subclasses of it.
      ScrollView svContent = (ScrollView) rootView.findViewById(id);
      if (svContent == null) {
        break missingId;
      }

      id = R.id.tv_can_withdraw_amount;
      TextView tvCanWithdrawAmount = (TextView) rootView.findViewById(id);
      if (tvCanWithdrawAmount == null) {
        break missingId;
      }

      id = R.id.tv_coupon_title;
      TextView tvCouponTitle = (TextView) rootView.findViewById(id);
      if (tvCouponTitle == null) {
        break missingId;
      }

      id = R.id.tv_item_car_model;
      TaskDetailItem tvItemCarModel = (TaskDetailItem) rootView.findViewById(id);
      if (tvItemCarModel == null) {
        break missingId;
      }

      id = R.id.tv_item_car_num_plate;
      TaskDetailItem tvItemCarNumPlate = (TaskDetailItem) rootView.findViewById(id);
      if (tvItemCarNumPlate == null) {
        break missingId;
      }

      id = R.id.tv_item_coupon_discount;
      TextView tvItemCouponDiscount = (TextView) rootView.findViewById(id);
      if (tvItemCouponDiscount == null) {
        break missingId;
      }

      id = R.id.tv_item_order_sn;
      TaskDetailItem tvItemOrderSn = (TaskDetailItem) rootView.findViewById(id);
      if (tvItemOrderSn == null) {
        break missingId;
      }

      id = R.id.tv_item_order_status;
      // Order status is a plain TextView, unlike the neighbouring tv_item ids, which are
      // TaskDetailItem. The layout must keep that mix, or the casts fail.
      TextView tvItemOrderStatus = (TextView) rootView.findViewById(id);
      if (tvItemOrderStatus == null) {
        break missingId;
      }

      id = R.id.tv_item_pick_up_time;
      TaskDetailItem tvItemPickUpTime = (TaskDetailItem) rootView.findViewById(id);
      if (tvItemPickUpTime == null) {
        break missingId;
      }

      id = R.id.tv_item_return_time;
      TaskDetailItem tvItemReturnTime = (TaskDetailItem) rootView.findViewById(id);
      if (tvItemReturnTime == null) {
        break missingId;
      }

      id = R.id.tv_item_trip_mileage;
      TaskDetailItem tvItemTripMileage = (TaskDetailItem) rootView.findViewById(id);
      if (tvItemTripMileage == null) {
        break missingId;
      }

      id = R.id.tv_item_use_time;
      TaskDetailItem tvItemUseTime = (TaskDetailItem) rootView.findViewById(id);
      if (tvItemUseTime == null) {
        break missingId;
      }

      id = R.id.tv_order_amount;
      TextView tvOrderAmount = (TextView) rootView.findViewById(id);
      if (tvOrderAmount == null) {
        break missingId;
      }

      id = R.id.tv_order_group_source;
      TaskDetailItem tvOrderGroupSource = (TaskDetailItem) rootView.findViewById(id);
      if (tvOrderGroupSource == null) {
        break missingId;
      }

      id = R.id.tv_order_time_begin;
      TaskDetailItem tvOrderTimeBegin = (TaskDetailItem) rootView.findViewById(id);
      if (tvOrderTimeBegin == null) {
        break missingId;
      }

      id = R.id.tv_subsidy_amount;
      TextView tvSubsidyAmount = (TextView) rootView.findViewById(id);
      if (tvSubsidyAmount == null) {
        break missingId;
      }

      // rootView is cast again here, although activityRoot already holds the same object, so the
      // rootView and activityRoot fields end up identical. The long argument list must line up,
      // position by position, with the constructor's parameters.
      return new TripItemDetailBinding((RelativeLayout) rootView, activityRoot, costDetail,
          costInfoTips, createTime, getcarAddress, groupName, itemPhone, ivActiveRedBag,
          llCarCondition, llSubsidy, llWithdraw, mlvOuter, parkingBill, parkingBillContainer,
          parkingTips, rentUser, returnAddress, rlCouponArea, shakingRedBag, svContent,
          tvCanWithdrawAmount, tvCouponTitle, tvItemCarModel, tvItemCarNumPlate,
          tvItemCouponDiscount, tvItemOrderSn, tvItemOrderStatus, tvItemPickUpTime,
          tvItemReturnTime, tvItemTripMileage, tvItemUseTime, tvOrderAmount, tvOrderGroupSource,
          tvOrderTimeBegin, tvSubsidyAmount);
    }
    // getResourceName turns the int id into its full resource name, of the form
    // package:type/entry, for example one ending in id/create_time for the case traced above. It
    // throws Resources.NotFoundException itself if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is unchecked, so callers need no throws clause. An incomplete layout
    // therefore fails at binding time rather than when a field is later used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
