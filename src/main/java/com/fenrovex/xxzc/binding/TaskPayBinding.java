/*
 * Binds the activity_task_pay layout, a RelativeLayout root, and exposes its car details, payment
 * sections, coupon views and totals as final fields. bind resolves each child by id in a fixed
 * order and throws, naming the first one missing. One field, rootLayout, is not looked up at all
 * but is the root itself. Several field names differ from their ids, so layout changes must be
 * matched against the ids in bind rather than the field names.
 */
package com.fenrovex.xxzc.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrovex.rental.R;
import com.fenrovex.xxzc.view.FullHeightListView;

public final class TaskPayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found by R.id.car_brand, not an id shaped like this field name; tvCarLicensePlate likewise
   * uses R.id.car_license_plate.
   */
  @NonNull
  public final TextView tvCarBrand;

  @NonNull
  public final TextView tvCarLicensePlate;

  @NonNull
  public final ImageView carPic;

  @NonNull
  public final ImageView ivArrowGray;

  @NonNull
  public final LinearLayout llButtonBottom;

  @NonNull
  public final LinearLayout llCarInfo;

  @NonNull
  public final LinearLayout llPaymentDetail;

  @NonNull
  public final LinearLayout llPaymentPayEnterprise;

  /**
   * FullHeightListView is a custom view from this app's view package; bind only checks that it
   * exists.
   */
  @NonNull
  public final FullHeightListView orderDetail;

  @NonNull
  public final LinearLayout payPersonal;

  @NonNull
  public final ProgressBar pbCouponLoading;

  @NonNull
  public final RelativeLayout rlCoupons;

  @NonNull
  public final ScrollView svCarOrderInfo;

  /**
   * Same object as rootView: bind assigns the cast root here, so both fields refer to one
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView totalMoney;

  @NonNull
  public final TextView tvCouponsCount;

  @NonNull
  public final TextView tvEnterpriseNoChargeDesc;

  @NonNull
  public final TextView tvEnterprisePayButtonName;

  @NonNull
  public final TextView tvPersonalNoChargeDesc;

  /**
   * Private, so bind is the only caller; rootView and rootLayout always receive the same
   * reference.
   */
  private TaskPayBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvCarBrand,
      @NonNull TextView tvCarLicensePlate, @NonNull ImageView carPic,
      @NonNull ImageView ivArrowGray, @NonNull LinearLayout llButtonBottom,
      @NonNull LinearLayout llCarInfo, @NonNull LinearLayout llPaymentDetail,
      @NonNull LinearLayout llPaymentPayEnterprise, @NonNull FullHeightListView orderDetail,
      @NonNull LinearLayout payPersonal, @NonNull ProgressBar pbCouponLoading,
      @NonNull RelativeLayout rlCoupons, @NonNull ScrollView svCarOrderInfo,
      @NonNull RelativeLayout rootLayout, @NonNull TextView totalMoney,
      @NonNull TextView tvCouponsCount, @NonNull TextView tvEnterpriseNoChargeDesc,
      @NonNull TextView tvEnterprisePayButtonName, @NonNull TextView tvPersonalNoChargeDesc) {
    this.rootView = rootView;
    this.tvCarBrand = tvCarBrand;
    this.tvCarLicensePlate = tvCarLicensePlate;
    this.carPic = carPic;
    this.ivArrowGray = ivArrowGray;
    this.llButtonBottom = llButtonBottom;
    this.llCarInfo = llCarInfo;
    this.llPaymentDetail = llPaymentDetail;
    this.llPaymentPayEnterprise = llPaymentPayEnterprise;
    this.orderDetail = orderDetail;
    this.payPersonal = payPersonal;
    this.pbCouponLoading = pbCouponLoading;
    this.rlCoupons = rlCoupons;
    this.svCarOrderInfo = svCarOrderInfo;
    this.rootLayout = rootLayout;
    this.totalMoney = totalMoney;
    this.tvCouponsCount = tvCouponsCount;
    this.tvEnterpriseNoChargeDesc = tvEnterpriseNoChargeDesc;
    this.tvEnterprisePayButtonName = tvEnterprisePayButtonName;
    this.tvPersonalNoChargeDesc = tvPersonalNoChargeDesc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null for addView; inflation passes false so the
   * returned view is the layout root given to bind.
   */
  @NonNull
  public static TaskPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_task_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskPayBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the exception names the missing view.
    int id;
    missingId: {
      id = R.id.car_brand;
      // Looked up by car_brand, so renaming that id in the layout breaks this binding even though
      // the field keeps its name.
      TextView tvCarBrand = rootView.findViewById(id);
      if (tvCarBrand == null) {
        break missingId;
      }

      id = R.id.car_license_plate;
      TextView tvCarLicensePlate = rootView.findViewById(id);
      if (tvCarLicensePlate == null) {
        break missingId;
      }

      id = R.id.car_pic;
      ImageView carPic = rootView.findViewById(id);
      if (carPic == null) {
        break missingId;
      }

      id = R.id.iv_arrow_gray;
      ImageView ivArrowGray = rootView.findViewById(id);
      if (ivArrowGray == null) {
        break missingId;
      }

      id = R.id.ll_button_bottom;
      LinearLayout llButtonBottom = rootView.findViewById(id);
      if (llButtonBottom == null) {
        break missingId;
      }

      id = R.id.ll_car_info;
      LinearLayout llCarInfo = rootView.findViewById(id);
      if (llCarInfo == null) {
        break missingId;
      }

      id = R.id.ll_payment_detail;
      LinearLayout llPaymentDetail = rootView.findViewById(id);
      if (llPaymentDetail == null) {
        break missingId;
      }

      id = R.id.ll_payment_pay_enterprise;
      LinearLayout llPaymentPayEnterprise = rootView.findViewById(id);
      if (llPaymentPayEnterprise == null) {
        break missingId;
      }

      id = R.id.order_detail;
      FullHeightListView orderDetail = rootView.findViewById(id);
      if (orderDetail == null) {
        break missingId;
      }

      id = R.id.pay_personal;
      LinearLayout payPersonal = rootView.findViewById(id);
      if (payPersonal == null) {
        break missingId;
      }

      id = R.id.pb_coupon_loading;
      ProgressBar pbCouponLoading = rootView.findViewById(id);
      if (pbCouponLoading == null) {
        break missingId;
      }

      id = R.id.rl_coupons;
      RelativeLayout rlCoupons = rootView.findViewById(id);
      if (rlCoupons == null) {
        break missingId;
      }

      id = R.id.sv_car_order_info;
      ScrollView svCarOrderInfo = rootView.findViewById(id);
      if (svCarOrderInfo == null) {
        break missingId;
      }

      // Not a lookup: id is not updated and no break follows, so a failure here is a
      // ClassCastException rather than the missing-view message. It also runs before total_money
      // is checked. For example, a LinearLayout root with every child present stops at this line.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.total_money;
      TextView totalMoney = rootView.findViewById(id);
      if (totalMoney == null) {
        break missingId;
      }

      id = R.id.tv_coupons_count;
      TextView tvCouponsCount = rootView.findViewById(id);
      if (tvCouponsCount == null) {
        break missingId;
      }

      id = R.id.tv_enterprise_no_charge_desc;
      TextView tvEnterpriseNoChargeDesc = rootView.findViewById(id);
      if (tvEnterpriseNoChargeDesc == null) {
        break missingId;
      }

      id = R.id.tv_enterprise_pay_button_name;
      TextView tvEnterprisePayButtonName = rootView.findViewById(id);
      if (tvEnterprisePayButtonName == null) {
        break missingId;
      }

      id = R.id.tv_personal_no_charge_desc;
      TextView tvPersonalNoChargeDesc = rootView.findViewById(id);
      if (tvPersonalNoChargeDesc == null) {
        break missingId;
      }

      // This second cast targets the object already cast as rootLayout, so it cannot fail once
      // that one has succeeded.
      return new TaskPayBinding((RelativeLayout) rootView, tvCarBrand, tvCarLicensePlate, carPic,
          ivArrowGray, llButtonBottom, llCarInfo, llPaymentDetail, llPaymentPayEnterprise,
          orderDetail, payPersonal, pbCouponLoading, rlCoupons, svCarOrderInfo, rootLayout,
          totalMoney, tvCouponsCount, tvEnterpriseNoChargeDesc, tvEnterprisePayButtonName,
          tvPersonalNoChargeDesc);
    }
    // Only the break paths reach here, with id naming the last lookup tried, which is the first
    // missing view in the order above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
