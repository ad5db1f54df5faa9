/*
 * Gives typed access to the twenty-two child views of the activity_payment_new layout. They
 * include car details, an order-detail list, a coupon row with a progress bar, and two pay
 * sections whose ids say personal and enterprise. The inflate overloads inflate the layout and
 * pass its root to bind, which finds every child by id, casts it to its declared class and hands
 * them all to the private constructor. Any absent child makes bind throw a NullPointerException
 * naming its resource id, so a returned binding holds no null field. The root itself is cast to
 * LinearLayout.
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

public final class PaymentNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrowGray;

  @NonNull
  public final ImageView carPic;

  @NonNull
  public final LinearLayout carInfo;

  @NonNull
  public final ScrollView carOrderInfo;

  @NonNull
  public final TextView carBrand;

  @NonNull
  public final TextView carLicensePlate;

  @NonNull
  public final LinearLayout paymentDetail;

  /**
   * Declared as FullHeightListView, so the view under lv_order_detail must be that class or a
   * subclass, or the cast in bind fails.
   */
  @NonNull
  public final FullHeightListView orderDetail;

  @NonNull
  public final RelativeLayout coupons;

  @NonNull
  public final ProgressBar couponLoading;

  @NonNull
  public final TextView couponsCount;

  @NonNull
  public final LinearLayout paymentPayPersonal;

  @NonNull
  public final TextView personalNoChargeDesc;

  @NonNull
  public final TextView freeTip;

  @NonNull
  public final TextView totalMoney;

  @NonNull
  public final TextView personalPay;

  @NonNull
  public final TextView alertPay72;

  @NonNull
  public final LinearLayout paymentPayEnterprise;

  @NonNull
  public final TextView enterpriseNoChargeDesc;

  @NonNull
  public final TextView enterprisePayButtonName;

  /**
   * Typed as plain View, so bind accepts any view class under v_gap_between.
   */
  @NonNull
  public final View gapBetween;

  /**
   * Declared last but looked up third in bind, because the lookups run alphabetically by id name
   * rather than in field order.
   */
  @NonNull
  public final LinearLayout buttonBottom;

  /**
   * Arguments are matched to fields purely by position. Many neighbours share a type (most are
   * TextViews, several LinearLayouts), so two swapped arguments in bind's call would still compile
   * but bind the wrong views.
   */
  private PaymentNewBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrowGray,
      @NonNull ImageView carPic, @NonNull LinearLayout carInfo, @NonNull ScrollView carOrderInfo,
      @NonNull TextView carBrand, @NonNull TextView carLicensePlate,
      @NonNull LinearLayout paymentDetail, @NonNull FullHeightListView orderDetail,
      @NonNull RelativeLayout coupons,
      @NonNull ProgressBar couponLoading, @NonNull TextView couponsCount,
      @NonNull LinearLayout paymentPayPersonal, @NonNull TextView personalNoChargeDesc,
      @NonNull TextView freeTip, @NonNull TextView totalMoney, @NonNull TextView personalPay,
      @NonNull TextView alertPay72, @NonNull LinearLayout paymentPayEnterprise,
      @NonNull TextView enterpriseNoChargeDesc, @NonNull TextView enterprisePayButtonName,
      @NonNull View gapBetween, @NonNull LinearLayout buttonBottom) {
    this.rootView = rootView;
    this.arrowGray = arrowGray;
    this.carPic = carPic;
    this.carInfo = carInfo;
    this.carOrderInfo = carOrderInfo;
    this.carBrand = carBrand;
    this.carLicensePlate = carLicensePlate;
    this.paymentDetail = paymentDetail;
    this.orderDetail = orderDetail;
    this.coupons = coupons;
    this.couponLoading = couponLoading;
    this.couponsCount = couponsCount;
    this.paymentPayPersonal = paymentPayPersonal;
    this.personalNoChargeDesc = personalNoChargeDesc;
    this.freeTip = freeTip;
    this.totalMoney = totalMoney;
    this.personalPay = personalPay;
    this.alertPay72 = alertPay72;
    this.paymentPayEnterprise = paymentPayEnterprise;
    this.enterpriseNoChargeDesc = enterpriseNoChargeDesc;
    this.enterprisePayButtonName = enterprisePayButtonName;
    this.gapBetween = gapBetween;
    this.buttonBottom = buttonBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps the returned view as the layout root for bind;
    // attachToParent true with a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.activity_payment_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentNewBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing is reported by its resource name.
    int id;
    // Each failed check breaks out with id still set to the id just tried, so only the first
    // absent id in lookup order is reported. For example, if ll_button_bottom and tv_total_money
    // were both missing, the message would name ll_button_bottom.
    missingId: {
      id = R.id.iv_arrow_gray;
      ImageView arrowGray = (ImageView) rootView.findViewById(id);
      if (arrowGray == null) {
        break missingId;
      }

      id = R.id.iv_car_pic;
      ImageView carPic = (ImageView) rootView.findViewById(id);
      if (carPic == null) {
        break missingId;
      }

      id = R.id.ll_button_bottom;
      LinearLayout buttonBottom = (LinearLayout) rootView.findViewById(id);
      if (buttonBottom == null) {
        break missingId;
      }

      id = R.id.ll_car_info;
      LinearLayout carInfo = (LinearLayout) rootView.findViewById(id);
      if (carInfo == null) {
        break missingId;
      }

      id = R.id.ll_payment_detail;
      LinearLayout paymentDetail = (LinearLayout) rootView.findViewById(id);
      if (paymentDetail == null) {
        break missingId;
      }

      id = R.id.ll_payment_pay_enterprise;
      LinearLayout paymentPayEnterprise = (LinearLayout) rootView.findViewById(id);
      if (paymentPayEnterprise == null) {
        break missingId;
      }

      id = R.id.ll_payment_pay_personal;
      LinearLayout paymentPayPersonal = (LinearLayout) rootView.findViewById(id);
      if (paymentPayPersonal == null) {
        break missingId;
      }

      // findViewById searches the whole tree under the root, so if this id appeared more than once
      // only the first match found would be bound.
      id = R.id.lv_order_detail;
      FullHeightListView orderDetail = (FullHeightListView) rootView.findViewById(id);
      if (orderDetail == null) {
        break missingId;
      }

      id = R.id.pb_coupon_loading;
      ProgressBar couponLoading = (ProgressBar) rootView.findViewById(id);
      if (couponLoading == null) {
        break missingId;
      }

      id = R.id.rl_coupons;
      RelativeLayout coupons = (RelativeLayout) rootView.findViewById(id);
      if (coupons == null) {
        break missingId;
      }

      id = R.id.sv_car_order_info;
      ScrollView carOrderInfo = (ScrollView) rootView.findViewById(id);
      if (carOrderInfo == null) {
        break missingId;
      }

      id = R.id.tv_alert_pay_72;
      TextView alertPay72 = (TextView) rootView.findViewById(id);
      if (alertPay72 == null) {
        break missingId;
      }

      id = R.id.tv_car_brand;
      TextView carBrand = (TextView) rootView.findViewById(id);
      if (carBrand == null) {
        break missingId;
      }

      id = R.id.tv_car_license_plate;
      TextView carLicensePlate = (TextView) rootView.findViewById(id);
      if (carLicensePlate == null) {
        break missingId;
      }

      id = R.id.tv_coupons_count;
      TextView couponsCount = (TextView) rootView.findViewById(id);
      if (couponsCount == null) {
        break missingId;
      }

      id = R.id.tv_enterprise_no_charge_desc;
      TextView enterpriseNoChargeDesc = (TextView) rootView.findViewById(id);
      if (enterpriseNoChargeDesc == null) {
        break missingId;
      }

      id = R.id.tv_enterprise_pay_button_name;
      TextView enterprisePayButtonName = (TextView) rootView.findViewById(id);
      if (enterprisePayButtonName == null) {
        break missingId;
      }

      id = R.id.tv_free_tip;
      TextView freeTip = (TextView) rootView.findViewById(id);
      if (freeTip == null) {
        break missingId;
      }

      id = R.id.tv_personal_no_charge_desc;
      TextView personalNoChargeDesc = (TextView) rootView.findViewById(id);
      if (personalNoChargeDesc == null) {
        break missingId;
      }

      id = R.id.tv_personal_pay;
      TextView personalPay = (TextView) rootView.findViewById(id);
      if (personalPay == null) {
        break missingId;
      }

      id = R.id.tv_total_money;
      TextView totalMoney = (TextView) rootView.findViewById(id);
      if (totalMoney == null) {
        break missingId;
      }

      // Unlike the other lookups here, this one has no cast and so cannot throw
      // ClassCastException; the view must still exist.
      id = R.id.v_gap_between;
      View gapBetween = rootView.findViewById(id);
      if (gapBetween == null) {
        break missingId;
      }

      // The root cast to LinearLayout happens only after all twenty-two children were found, so a
      // wrong root type surfaces here as ClassCastException rather than as a missing-view error.
      return new PaymentNewBinding((LinearLayout) rootView, arrowGray, carPic, carInfo, carOrderInfo,
          carBrand, carLicensePlate, paymentDetail, orderDetail, coupons,
          couponLoading, couponsCount, paymentPayPersonal, personalNoChargeDesc, freeTip,
          totalMoney, personalPay, alertPay72, paymentPayEnterprise, enterpriseNoChargeDesc,
          enterprisePayButtonName, gapBetween, buttonBottom);
    }
    // getResourceName returns the package-qualified name of the failed id, which the
    // NullPointerException message then carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
