/*
 * Holds typed references to the views that the layout activity_longrent_order_detail_new declares
 * under fixed ids, so callers read fields instead of searching the view tree. Either inflate
 * overload loads that layout and hands its root to bind. bind looks up each required id in a fixed
 * order inside a labelled block. If every view is found, bind builds one instance through the
 * private constructor; otherwise it throws a NullPointerException naming the first id it could not
 * find. The toolbar id is wrapped in its own ToolbarTransparentBinding rather than kept as a plain
 * view, and an instance holds nothing beyond its final references.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenrovex.rental.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot; every field is final
 * and set once in the constructor, so inflating the layout again needs a new instance.
 */
public final class LongrentOrderDetailBinding2 implements ViewBinding {
  /**
   * The inflated layout root, kept private and exposed only through getRoot with its LinearLayout
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final View bottomTopLine;

  @NonNull
  public final View buttonDivider;

  @NonNull
  public final View carInfoLine;

  /**
   * Container field names differ from their ids (cl_car_info, cl_contract_info and cl_cost here,
   * ll_ prefixes further down), so to trace a field back to the layout, search bind for the id
   * rather than the field name.
   */
  @NonNull
  public final ConstraintLayout carInfoContainer;

  @NonNull
  public final ConstraintLayout contractInfoContainer;

  @NonNull
  public final ConstraintLayout costContainer;

  @NonNull
  public final ImageView carImage;

  @NonNull
  public final ImageView minusIcon;

  @NonNull
  public final ImageView navIcon;

  @NonNull
  public final ImageView plusIcon;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final LinearLayout carsContainer;

  @NonNull
  public final LinearLayout checkBillContainer;

  @NonNull
  public final LinearLayout countChangerContainer;

  @NonNull
  public final LinearLayout pickupOutletContainer;

  @NonNull
  public final LinearLayout prePayMonthCountDescContainer;

  @NonNull
  public final LinearLayout orderStatusContainer;

  /**
   * Typed as SmartRefreshLayout, so the view with id refresh_layout in the layout must be that
   * class or a subclass, or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final View statusBarPlaceholder;

  @NonNull
  public final View tagBlue;

  @NonNull
  public final View tagBlue2;

  @NonNull
  public final View tagBlue3;

  @NonNull
  public final TextView tagCarInfo;

  @NonNull
  public final TextView tagContract;

  @NonNull
  public final TextView tagCostSubTitle;

  @NonNull
  public final TextView tagDeposit;

  @NonNull
  public final TextView tagDeposit2;

  @NonNull
  public final TextView tagFirstCost;

  @NonNull
  public final TextView tagMonthlyPrice;

  @NonNull
  public final TextView tagMonthlyPrice2;

  @NonNull
  public final TextView tagPickupOutlet;

  @NonNull
  public final TextView tagPickupTime;

  @NonNull
  public final TextView tagServiceCharge;

  @NonNull
  public final TextView tagServiceCharge2;

  @NonNull
  public final TextView tagTotal;

  /**
   * A nested binding returned by ToolbarTransparentBinding.bind for the view with id toolbar, not
   * the raw View itself.
   */
  @NonNull
  public final ToolbarTransparentBinding toolbar;

  @NonNull
  public final LinearLayout topBar;

  @NonNull
  public final TextView tvBoldMonthCount;

  @NonNull
  public final TextView tvCancelOrder;

  @NonNull
  public final TextView tvCarModel;

  @NonNull
  public final TextView tvCarType;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDepositAmount2;

  @NonNull
  public final TextView tvDepositCost;

  @NonNull
  public final TextView tvDepositDesc;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvMonthCount;

  @NonNull
  public final TextView tvMonthlyPrice2;

  @NonNull
  public final TextView tvMonthlyPriceCost;

  @NonNull
  public final TextView tvMonthlyPriceDesc;

  @NonNull
  public final TextView tvOrderDetailPosBt;

  @NonNull
  public final TextView tvOrderSn;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvOrderTip;

  @NonNull
  public final TextView tvPickupOutlet;

  @NonNull
  public final TextView tvPickupTime;

  @NonNull
  public final TextView tvServiceCharge2;

  @NonNull
  public final TextView tvServiceChargeCost;

  @NonNull
  public final TextView tvServiceChargeDesc;

  @NonNull
  public final TextView tvTotalCost;

  /**
   * Looked up under the id named view, not one named divider; renaming the field or the layout id
   * means updating the last lookup in bind to match.
   */
  @NonNull
  public final View divider;

  /**
   * Private so that instances come only from bind, which has already null-checked every argument;
   * the constructor just stores references. Its parameter order must match the argument list in
   * bind exactly, because many parameters share a type and a swapped pair would still compile.
   */
  private LongrentOrderDetailBinding2(@NonNull LinearLayout rootView, @NonNull ImageView arrow,
      @NonNull View bottomTopLine, @NonNull View buttonDivider, @NonNull View carInfoLine,
      @NonNull ConstraintLayout carInfoContainer, @NonNull ConstraintLayout contractInfoContainer,
      @NonNull ConstraintLayout costContainer, @NonNull ImageView carImage,
      @NonNull ImageView minusIcon, @NonNull ImageView navIcon, @NonNull ImageView plusIcon,
      @NonNull LinearLayout buttonContainer, @NonNull LinearLayout carsContainer,
      @NonNull LinearLayout checkBillContainer, @NonNull LinearLayout countChangerContainer,
      @NonNull LinearLayout pickupOutletContainer,
      @NonNull LinearLayout prePayMonthCountDescContainer,
      @NonNull LinearLayout orderStatusContainer, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull View statusBarPlaceholder, @NonNull View tagBlue, @NonNull View tagBlue2,
      @NonNull View tagBlue3, @NonNull TextView tagCarInfo, @NonNull TextView tagContract,
      @NonNull TextView tagCostSubTitle, @NonNull TextView tagDeposit,
      @NonNull TextView tagDeposit2, @NonNull TextView tagFirstCost,
      @NonNull TextView tagMonthlyPrice, @NonNull TextView tagMonthlyPrice2,
      @NonNull TextView tagPickupOutlet, @NonNull TextView tagPickupTime,
      @NonNull TextView tagServiceCharge, @NonNull TextView tagServiceCharge2,
      @NonNull TextView tagTotal, @NonNull ToolbarTransparentBinding toolbar,
      @NonNull LinearLayout topBar, @NonNull TextView tvBoldMonthCount,
      @NonNull TextView tvCancelOrder, @NonNull TextView tvCarModel, @NonNull TextView tvCarType,
      @NonNull TextView tvCount, @NonNull TextView tvDepositAmount2,
      @NonNull TextView tvDepositCost, @NonNull TextView tvDepositDesc,
      @NonNull TextView tvDuration, @NonNull TextView tvMonthCount,
      @NonNull TextView tvMonthlyPrice2, @NonNull TextView tvMonthlyPriceCost,
      @NonNull TextView tvMonthlyPriceDesc, @NonNull TextView tvOrderDetailPosBt,
      @NonNull TextView tvOrderSn, @NonNull TextView tvOrderStatus, @NonNull TextView tvOrderTip,
      @NonNull TextView tvPickupOutlet, @NonNull TextView tvPickupTime,
      @NonNull TextView tvServiceCharge2, @NonNull TextView tvServiceChargeCost,
      @NonNull TextView tvServiceChargeDesc, @NonNull TextView tvTotalCost,
      @NonNull View divider) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.bottomTopLine = bottomTopLine;
    this.buttonDivider = buttonDivider;
    this.carInfoLine = carInfoLine;
    this.carInfoContainer = carInfoContainer;
    this.contractInfoContainer = contractInfoContainer;
    this.costContainer = costContainer;
    this.carImage = carImage;
    this.minusIcon = minusIcon;
    this.navIcon = navIcon;
    this.plusIcon = plusIcon;
    this.buttonContainer = buttonContainer;
    this.carsContainer = carsContainer;
    this.checkBillContainer = checkBillContainer;
    this.countChangerContainer = countChangerContainer;
    this.pickupOutletContainer = pickupOutletContainer;
    this.prePayMonthCountDescContainer = prePayMonthCountDescContainer;
    this.orderStatusContainer = orderStatusContainer;
    this.refreshLayout = refreshLayout;
    this.statusBarPlaceholder = statusBarPlaceholder;
    this.tagBlue = tagBlue;
    this.tagBlue2 = tagBlue2;
    this.tagBlue3 = tagBlue3;
    this.tagCarInfo = tagCarInfo;
    this.tagContract = tagContract;
    this.tagCostSubTitle = tagCostSubTitle;
    this.tagDeposit = tagDeposit;
    this.tagDeposit2 = tagDeposit2;
    this.tagFirstCost = tagFirstCost;
    this.tagMonthlyPrice = tagMonthlyPrice;
    this.tagMonthlyPrice2 = tagMonthlyPrice2;
    this.tagPickupOutlet = tagPickupOutlet;
    this.tagPickupTime = tagPickupTime;
    this.tagServiceCharge = tagServiceCharge;
    this.tagServiceCharge2 = tagServiceCharge2;
    this.tagTotal = tagTotal;
    this.toolbar = toolbar;
    this.topBar = topBar;
    this.tvBoldMonthCount = tvBoldMonthCount;
    this.tvCancelOrder = tvCancelOrder;
    this.tvCarModel = tvCarModel;
    this.tvCarType = tvCarType;
    this.tvCount = tvCount;
    this.tvDepositAmount2 = tvDepositAmount2;
    this.tvDepositCost = tvDepositCost;
    this.tvDepositDesc = tvDepositDesc;
    this.tvDuration = tvDuration;
    this.tvMonthCount = tvMonthCount;
    this.tvMonthlyPrice2 = tvMonthlyPrice2;
    this.tvMonthlyPriceCost = tvMonthlyPriceCost;
    this.tvMonthlyPriceDesc = tvMonthlyPriceDesc;
    this.tvOrderDetailPosBt = tvOrderDetailPosBt;
    this.tvOrderSn = tvOrderSn;
    this.tvOrderStatus = tvOrderStatus;
    this.tvOrderTip = tvOrderTip;
    this.tvPickupOutlet = tvPickupOutlet;
    this.tvPickupTime = tvPickupTime;
    this.tvServiceCharge2 = tvServiceCharge2;
    this.tvServiceChargeCost = tvServiceChargeCost;
    this.tvServiceChargeDesc = tvServiceChargeDesc;
    this.tvTotalCost = tvTotalCost;
    this.divider = divider;
  }

  /**
   * Returns the same LinearLayout that bind received, narrowing the return type declared by
   * ViewBinding.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a parent
   * until a caller adds it somewhere.
   */
  @NonNull
  public static LongrentOrderDetailBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false as attachToRoot even when attaching is requested, so parent only supplies layout
   * params to the inflater. When attachToParent is true, the root is added with addView, which
   * requires a non-null parent; bind then runs on that same root.
   */
  @NonNull
  public static LongrentOrderDetailBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // bind expects the ids of this particular layout; inflating any other layout here makes bind
    // throw for the first of its ids that the layout lacks.
    View root = inflater.inflate(R.layout.activity_longrent_order_detail_new, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here, before any
      // lookup runs.
      parent.addView(root);
    }
    // Because binding comes after addView, a missing id throws only after the root has already
    // been attached to parent.
    return bind(root);
  }

  /**
   * Works on any view already inflated from this layout, not only on one from inflate;
   * findViewById searches the root and its descendants, and the root itself must be a LinearLayout
   * because the final step casts it.
   */
  @NonNull
  public static LongrentOrderDetailBinding2 bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // id is reassigned before every lookup, so after any break it still holds the id whose lookup
    // failed; the order of the lookups therefore decides which id is reported when several are
    // absent.
    missingId: {
      // For example, if arrow is found but bottom_top_line is not, the break at the second check
      // leaves id equal to the bottom_top_line id, and the exception names that id rather than any
      // later missing one.
      id = R.id.arrow;
      ImageView arrow = rootView.findViewById(id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.bottom_top_line;
      View bottomTopLine = rootView.findViewById(id);
      if (bottomTopLine == null) {
        break missingId;
      }

      id = R.id.button_divider;
      View buttonDivider = rootView.findViewById(id);
      if (buttonDivider == null) {
        break missingId;
      }

      id = R.id.car_info_line;
      View carInfoLine = rootView.findViewById(id);
      if (carInfoLine == null) {
        break missingId;
      }

      // Only a null result takes the missing-id path; a view of the wrong class under a cl_ id
      // fails instead with a ClassCastException at this assignment, since the lookup result is
      // cast to ConstraintLayout.
      id = R.id.cl_car_info;
      ConstraintLayout carInfoContainer = rootView.findViewById(id);
      if (carInfoContainer == null) {
        break missingId;
      }

      id = R.id.cl_contract_info;
      ConstraintLayout contractInfoContainer = rootView.findViewById(id);
      if (contractInfoContainer == null) {
        break missingId;
      }

      id = R.id.cl_cost;
      ConstraintLayout costContainer = rootView.findViewById(id);
      if (costContainer == null) {
        break missingId;
      }

      id = R.id.iv_car_img;
      ImageView carImage = rootView.findViewById(id);
      if (carImage == null) {
        break missingId;
      }

      id = R.id.iv_minus;
      ImageView minusIcon = rootView.findViewById(id);
      if (minusIcon == null) {
        break missingId;
      }

      id = R.id.iv_nav_icon;
      ImageView navIcon = rootView.findViewById(id);
      if (navIcon == null) {
        break missingId;
      }

      id = R.id.iv_plus;
      ImageView plusIcon = rootView.findViewById(id);
      if (plusIcon == null) {
        break missingId;
      }

      id = R.id.ll_button_container;
      LinearLayout buttonContainer = rootView.findViewById(id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.ll_cars_container;
      LinearLayout carsContainer = rootView.findViewById(id);
      if (carsContainer == null) {
        break missingId;
      }

      id = R.id.ll_check_bill;
      LinearLayout checkBillContainer = rootView.findViewById(id);
      if (checkBillContainer == null) {
        break missingId;
      }

      id = R.id.ll_count_changer;
      LinearLayout countChangerContainer = rootView.findViewById(id);
      if (countChangerContainer == null) {
        break missingId;
      }

      id = R.id.ll_pickup_outlet;
      LinearLayout pickupOutletContainer = rootView.findViewById(id);
      if (pickupOutletContainer == null) {
        break missingId;
      }

      id = R.id.ll_pre_pay_month_count_desc;
      LinearLayout prePayMonthCountDescContainer = rootView.findViewById(id);
      if (prePayMonthCountDescContainer == null) {
        break missingId;
      }

      id = R.id.order_status_container;
      LinearLayout orderStatusContainer = rootView.findViewById(id);
      if (orderStatusContainer == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.status_bar_placeholder;
      View statusBarPlaceholder = rootView.findViewById(id);
      if (statusBarPlaceholder == null) {
        break missingId;
      }

      // The tag_blue, tag_blue2 and tag_blue3 lookups are typed as plain View, so only their
      // presence is checked and a view of any class is accepted.
      id = R.id.tag_blue;
      View tagBlue = rootView.findViewById(id);
      if (tagBlue == null) {
        break missingId;
      }

      id = R.id.tag_blue2;
      View tagBlue2 = rootView.findViewById(id);
      if (tagBlue2 == null) {
        break missingId;
      }

      id = R.id.tag_blue3;
      View tagBlue3 = rootView.findViewById(id);
      if (tagBlue3 == null) {
        break missingId;
      }

      id = R.id.tag_car_info;
      TextView tagCarInfo = rootView.findViewById(id);
      if (tagCarInfo == null) {
        break missingId;
      }

      id = R.id.tag_contract;
      TextView tagContract = rootView.findViewById(id);
      if (tagContract == null) {
        break missingId;
      }

      id = R.id.tag_cost_sub_title;
      TextView tagCostSubTitle = rootView.findViewById(id);
      if (tagCostSubTitle == null) {
        break missingId;
      }

      id = R.id.tag_deposit;
      TextView tagDeposit = rootView.findViewById(id);
      if (tagDeposit == null) {
        break missingId;
      }

      id = R.id.tag_deposit_2;
      TextView tagDeposit2 = rootView.findViewById(id);
      if (tagDeposit2 == null) {
        break missingId;
      }

      id = R.id.tag_first_cost;
      TextView tagFirstCost = rootView.findViewById(id);
      if (tagFirstCost == null) {
        break missingId;
      }

      id = R.id.tag_monthly_price;
      TextView tagMonthlyPrice = rootView.findViewById(id);
      if (tagMonthlyPrice == null) {
        break missingId;
      }

      id = R.id.tag_monthly_price_2;
      TextView tagMonthlyPrice2 = rootView.findViewById(id);
      if (tagMonthlyPrice2 == null) {
        break missingId;
      }

      id = R.id.tag_pickup_outlet;
      TextView tagPickupOutlet = rootView.findViewById(id);
      if (tagPickupOutlet == null) {
        break missingId;
      }

      id = R.id.tag_pickup_time;
      TextView tagPickupTime = rootView.findViewById(id);
      if (tagPickupTime == null) {
        break missingId;
      }

      id = R.id.tag_service_charge;
      TextView tagServiceCharge = rootView.findViewById(id);
      if (tagServiceCharge == null) {
        break missingId;
      }

      id = R.id.tag_service_charge_2;
      TextView tagServiceCharge2 = rootView.findViewById(id);
      if (tagServiceCharge2 == null) {
        break missingId;
      }

      id = R.id.tag_total;
      TextView tagTotal = rootView.findViewById(id);
      if (tagTotal == null) {
        break missingId;
      }

      // The toolbar is fetched as a plain View and only null-checked here before being wrapped.
      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so whatever this nested bind call does to the toolbar
      // happens even if a later id turns out to be missing.
      ToolbarTransparentBinding binding_toolbar = ToolbarTransparentBinding.bind(toolbar);

      id = R.id.top_bar;
      LinearLayout topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_bold_month_count;
      TextView tvBoldMonthCount = rootView.findViewById(id);
      if (tvBoldMonthCount == null) {
        break missingId;
      }

      id = R.id.tv_cancel_order;
      TextView tvCancelOrder = rootView.findViewById(id);
      if (tvCancelOrder == null) {
        break missingId;
      }

      id = R.id.tv_car_model;
      TextView tvCarModel = rootView.findViewById(id);
      if (tvCarModel == null) {
        break missingId;
      }

      id = R.id.tv_car_type;
      TextView tvCarType = rootView.findViewById(id);
      if (tvCarType == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      // Ids ending in _2 map to fields ending in 2, for example tv_deposit_amount_2 to
      // tvDepositAmount2; keep both names in step when renaming.
      id = R.id.tv_deposit_amount_2;
      TextView tvDepositAmount2 = rootView.findViewById(id);
      if (tvDepositAmount2 == null) {
        break missingId;
      }

      id = R.id.tv_deposit_cost;
      TextView tvDepositCost = rootView.findViewById(id);
      if (tvDepositCost == null) {
        break missingId;
      }

      id = R.id.tv_deposit_desc;
      TextView tvDepositDesc = rootView.findViewById(id);
      if (tvDepositDesc == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = rootView.findViewById(id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_month_count;
      TextView tvMonthCount = rootView.findViewById(id);
      if (tvMonthCount == null) {
        break missingId;
      }

      id = R.id.tv_monthly_price_2;
      TextView tvMonthlyPrice2 = rootView.findViewById(id);
      if (tvMonthlyPrice2 == null) {
        break missingId;
      }

      id = R.id.tv_monthly_price_cost;
      TextView tvMonthlyPriceCost = rootView.findViewById(id);
      if (tvMonthlyPriceCost == null) {
        break missingId;
      }

      id = R.id.tv_monthly_price_desc;
      TextView tvMonthlyPriceDesc = rootView.findViewById(id);
      if (tvMonthlyPriceDesc == null) {
        break missingId;
      }

      id = R.id.tv_order_detail_pos_bt;
      TextView tvOrderDetailPosBt = rootView.findViewById(id);
      if (tvOrderDetailPosBt == null) {
        break missingId;
      }

      id = R.id.tv_order_sn;
      TextView tvOrderSn = rootView.findViewById(id);
      if (tvOrderSn == null) {
        break missingId;
      }

      id = R.id.tv_order_status;
      TextView tvOrderStatus = rootView.findViewById(id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tv_order_tip;
      TextView tvOrderTip = rootView.findViewById(id);
      if (tvOrderTip == null) {
        break missingId;
      }

      id = R.id.tv_pickup_outlet;
      TextView tvPickupOutlet = rootView.findViewById(id);
      if (tvPickupOutlet == null) {
        break missingId;
      }

      id = R.id.tv_pickup_time;
      TextView tvPickupTime = rootView.findViewById(id);
      if (tvPickupTime == null) {
        break missingId;
      }

      id = R.id.tv_service_charge_2;
      TextView tvServiceCharge2 = rootView.findViewById(id);
      if (tvServiceCharge2 == null) {
        break missingId;
      }

      id = R.id.tv_service_charge_cost;
      TextView tvServiceChargeCost = rootView.findViewById(id);
      if (tvServiceChargeCost == null) {
        break missingId;
      }

      id = R.id.tv_service_charge_desc;
      TextView tvServiceChargeDesc = rootView.findViewById(id);
      if (tvServiceChargeDesc == null) {
        break missingId;
      }

      id = R.id.tv_total_cost;
      TextView tvTotalCost = rootView.findViewById(id);
      if (tvTotalCost == null) {
        break missingId;
      }

      // The view with id view becomes the divider field; its local is named divider_ and is passed
      // last to match the constructor's final parameter.
      id = R.id.view;
      View divider_ = rootView.findViewById(id);
      if (divider_ == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast of rootView throws a ClassCastException
      // if the layout root is not a LinearLayout, and the arguments mirror the constructor
      // parameters one for one.
      return new LongrentOrderDetailBinding2((LinearLayout) rootView, arrow, bottomTopLine,
          buttonDivider, carInfoLine, carInfoContainer, contractInfoContainer, costContainer,
          carImage, minusIcon, navIcon, plusIcon, buttonContainer, carsContainer, checkBillContainer,
          countChangerContainer, pickupOutletContainer, prePayMonthCountDescContainer,
          orderStatusContainer, refreshLayout, statusBarPlaceholder, tagBlue, tagBlue2, tagBlue3,
          tagCarInfo, tagContract, tagCostSubTitle, tagDeposit, tagDeposit2, tagFirstCost,
          tagMonthlyPrice, tagMonthlyPrice2, tagPickupOutlet, tagPickupTime, tagServiceCharge,
          tagServiceCharge2, tagTotal, binding_toolbar, topBar, tvBoldMonthCount, tvCancelOrder,
          tvCarModel, tvCarType, tvCount, tvDepositAmount2, tvDepositCost, tvDepositDesc,
          tvDuration, tvMonthCount, tvMonthlyPrice2, tvMonthlyPriceCost, tvMonthlyPriceDesc,
          tvOrderDetailPosBt, tvOrderSn, tvOrderStatus, tvOrderTip, tvPickupOutlet, tvPickupTime,
          tvServiceCharge2, tvServiceChargeCost, tvServiceChargeDesc, tvTotalCost, divider_);
    }
    // Runs only after a break; getResourceName turns the numeric id into its package:type/entry
    // resource name, so the message shows the id as it is written in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is an exception rather than a null return, so callers get either a complete binding
    // or an exception, never a partly filled one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
