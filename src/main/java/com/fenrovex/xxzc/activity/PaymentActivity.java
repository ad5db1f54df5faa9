/*
 * Shows the cost breakdown of one rental order and submits its payment, charged either to the
 * personal account (pay type 0) or the enterprise account (pay type 1). onCreate binds the views,
 * restores saved flags and calls initData, which reads the order number and starts loadOrderCost;
 * its success handler stores the cost detail, starts the coupon-count request and fills the page
 * through showOrderDetail. Pay buttons go through checkCouponBeforePay, which may first offer the
 * coupon picker, then submitPayment. The picker's answer comes back in onActivityResult, which
 * stores couponId and refreshes the total. While the coupon progress bar is visible, coupon and
 * pay taps are ignored.
 */
package com.fenrovex.xxzc.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import com.fenrovex.common.lib.util.NumberUtils;
import com.fenrovex.rental.BaseActivity;
import com.fenrovex.rental.R;
import com.fenrovex.xxzc.activity.home.HomeMapActivity;
import com.fenrovex.xxzc.bean.BaseResultBean;
import com.fenrovex.xxzc.bean.ChooseAfterCoupon;
import com.fenrovex.xxzc.bean.coupon.CouponInfoByOrder;
import com.fenrovex.xxzc.bean.order.OrderCostDetailBean;
import com.fenrovex.xxzc.bean.order.OrderCostDetailBean.CalculateDetailBean;
import com.fenrovex.xxzc.constant.OrderTypes2;
import com.fenrovex.xxzc.diagnostics.Analytics;
import com.fenrovex.xxzc.net2.ApiSubscriber;
import com.fenrovex.xxzc.api2.CouponApi;
import com.fenrovex.xxzc.api2.OrderApi;
import com.fenrovex.xxzc.api2.RentCarApi;
import com.fenrovex.xxzc.util.Logger2;
import com.fenrovex.xxzc.view.ConfirmDialog;
import com.fenrovex.xxzc.view.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 用途：支付页面
 */
public class PaymentActivity extends BaseActivity {

    @BindView(R.id.ll_car_info)
    LinearLayout mLlCarInfo;
    @BindView(R.id.iv_car_pic)
    ImageView mIvCarPic;
    @BindView(R.id.sv_car_order_info)
    ScrollView mSvCarOrderInfo;
    @BindView(R.id.tv_car_license_plate)
    TextView mTvCarLicensePlate;
    @BindView(R.id.tv_car_brand)
    TextView mTvCarBrand;
    @BindView(R.id.tv_coupons_count)
    TextView mTvCouponsCount;
    @BindView(R.id.rl_coupons)
    RelativeLayout mRlCoupons;
    /**
     * Container that showOrderDetail appends fee rows to, one inflated row per fee, package line
     * or discount.
     */
    @BindView(R.id.ll_payment_detail)
    LinearLayout mLlContainer;
    /**
     * Amount due: the order cost at first, or the server's need_pay once a coupon has been chosen.
     */
    @BindView(R.id.tv_total_money)
    TextView mTvTotalMoney;
    @BindView(R.id.tv_personal_pay)
    TextView mTvPersonalPay;
    @BindView(R.id.tv_personal_no_charge_desc)
    TextView mTvPersonalNoChargeDesc;
    @BindView(R.id.ll_payment_pay_personal)
    LinearLayout mLlPaymentPayPersonal;
    @BindView(R.id.tv_enterprise_pay_button_name)
    TextView mTvEnterprisePayButtonName;
    @BindView(R.id.tv_enterprise_no_charge_desc)
    TextView mTvEnterpriseNoChargeDesc;
    @BindView(R.id.ll_payment_pay_enterprise)
    LinearLayout mLlPaymentPayEnterprise;
    @BindView(R.id.tv_free_tip)
    TextView mTvFreeTip;
    @BindView(R.id.ll_button_bottom)
    LinearLayout mLlButtonBottom;
    @BindView(R.id.tv_alert_pay_72)
    TextView mTvAlertPay72;
    @BindView(R.id.v_gap_between)
    View mVGapBetween;
    @BindView(R.id.pb_coupon_loading)
    ProgressBar mPbCouponLoading;// 优惠卷个数加载等待

    /**
     * Pay type values, sent as the enterprise_pay request parameter ("0" or "1") and used to pick
     * the error handling in submitPayment.
     */
    private static final int PAY_TYPE_PERSONAL = 0;
    private static final int PAY_TYPE_ENTERPRISE = 1;
    /**
     * Bundle key under which isEnterCoupon survives activity recreation.
     */
    private static final String ENTER_COUPON_KEY = "isEnterCoupon";
    /**
     * Order number, taken from the launching intent and passed to every order, coupon and payment
     * request.
     */
    private String orderSn;
    /**
     * Set from the order type once the cost loads; saved across recreation and handed to
     * PaySuccessActivity.
     */
    private boolean isEnterprise;
    /**
     * Null until loadOrderCost succeeds; showOrderDetail and the charging-rules click both return
     * early while it is null.
     */
    private OrderCostDetailBean orderCostDetail;
    private boolean isEnterCoupon;// 是否已进入过优惠券选择页面，进入过则支付时不再弹出对话框提醒使用优惠券
   /**
    * Usable coupon count as the server's string; null until loadCouponInfo succeeds, and "0" means
    * none, compared as a string.
    */
   private String canUseCouponCount;
    /**
     * "-1" stands for no coupon: submitPayment then omits coupon_id, and onActivityResult replaces
     * it with the picker's value.
     */
    private String couponId = "-1";
    /**
     * Once true, showCouponCount and showOrderDetail stop overwriting the coupon label and total
     * set by onActivityResult.
     */
    private boolean couponSelected = false;//优惠券是否选择过

    /**
     * Launches the page; the order number travels as the "orderSn" extra that initData reads.
     */
    public static void start(final Activity cur, final String orderSn) {
        Intent intent = new Intent(cur, PaymentActivity.class);
        intent.putExtra("orderSn", orderSn);
        cur.startActivity(intent);
    }

    /**
     * 根据优惠券变化计算当前价格(couponId 为优惠券id)
     */
    private void refreshTotalWithCoupon(final String couponId) {
        // Asks the server for the price of orderSn with couponId applied; success writes need_pay
        // into the total, failure opens a retry dialog.
        Logger2.debug("lifecycle...", "chooseCouponWithOrder..." + orderSn);
        CouponApi couponApi = new CouponApi();
        mRxManager.add(couponApi.getChooseAfterCoupons(couponId, orderSn)
                .subscribe(new ApiSubscriber<ChooseAfterCoupon>(mContext) {
                    @Override
                    protected void onSuccess(final ChooseAfterCoupon t) {
                        mTvTotalMoney.setText(t.need_pay);
                    }

                    @Override
                    protected void onError(final int code, final String message, final String url) {
                      // The retry dialog's positive button calls loadCouponInfo, so it reloads the
                      // coupon count.
                      showRetryDialog(message);
                    }
                }));
    }

    /**
     * Fetches the order's cost detail; the subscription is registered with mRxManager like every
     * other request here.
     */
    private void loadOrderCost() {
        OrderApi order = new OrderApi();
        mRxManager.add(order.getOrderCostDetail(orderSn)
                .subscribe(new ApiSubscriber<OrderCostDetailBean>(this) {
                    @Override
                    protected void onSuccess(final OrderCostDetailBean t) {
                        // Stored before anything else because showOrderDetail,
                        // checkCouponBeforePay and submitPayment all read this field.
                        orderCostDetail = t;
                        loadCouponInfo(orderSn);
                        // Enterprise orders keep the progress bar hidden, so their pay buttons are
                        // not blocked while the coupon count loads; for other orders it stays
                        // visible until loadCouponInfo finishes either way.
                        if (OrderTypes2.isEnterpriseOrder(t.order_type)) {
                            mPbCouponLoading.setVisibility(View.INVISIBLE);
                        }else {
                            mPbCouponLoading.setVisibility(View.VISIBLE);//优惠券加载中
                        }
                        isEnterprise = OrderTypes2.isEnterpriseOrder(t.order_type);
                        showOrderDetail();

                    }

                    @Override
                    protected void onError(final int code, final String message, final String url) {
                        // On failure only a toast appears; orderCostDetail stays null and the page
                        // shows no order data.
                        ToastUtils.showShortToast(message);
                    }
                }));
    }

    private void initData() {
        // Read from the intent on every creation, after onCreate has restored saved state.
        orderSn = getIntent().getStringExtra("orderSn");
        // The activity itself is the listener; taps land in onClick and are told apart by view id.
        mRlCoupons.setOnClickListener(this);

        loadOrderCost();
    }

    /**
     * @param payType 1 企业支付 0 个人支付
     */
    private void submitPayment(final int payType) {
        Analytics.trackEvent("");
        RentCarApi rentCar = new RentCarApi();
        // Request parameters: enterprise_pay is the pay type as text, type is always "1", and
        // coupon_id is added only when couponId is not "-1".
        Map<String, String> map = new HashMap<>();
        map.put("enterprise_pay", payType + "");
        map.put("order_sn", orderSn);
        map.put("type", "1");
        if (!"-1".equals(couponId)) {//选择了优惠券
            map.put("coupon_id", couponId);
        }
        mRxManager.add(rentCar.submitOrderPay(map)
                .subscribe(new ApiSubscriber<BaseResultBean>(mContext) {

                    @Override
                    protected void onError(final int code, final String message, final String url) {
                        // Personal payment errors by code: 1 opens the low-balance dialog, 23 the
                        // recharge prompt with the server message, 11 or 14 a plain error dialog,
                        // and anything else a toast; code 3 also returns to HomeMapActivity,
                        // closing the pages above it.
                        if (payType == PAY_TYPE_PERSONAL) {
                            if (code == 1) {//个人支付失败，个人账户钱不够
                                showBalanceInsufficientDialog();
                            } else if (code == 23) {
                                showRechargeDialog(message);
                            } else if (code == 11 || code == 14) {
                                showPaymentErrorDialog(message);
                            } else {
                                ToastUtils.showShortToast(message);
                                if (code == 3) {
                                    finishAllToActivity(PaymentActivity.this, HomeMapActivity.class);
                                }
                            }
                        } else {// 企业支付
                           // Enterprise payment errors: -66 and -67 open the failure dialog; any
                           // other code shows a toast, and code 3 also returns to HomeMapActivity.
                           if (code == -66 || code == -67) {//企业支付失败
                                showPayFailureDialog(code, message);
                            } else {
                                ToastUtils.showShortToast(message);
                               if (code == 3) {
                                    finishAllToActivity(PaymentActivity.this, HomeMapActivity.class);
                                }
                            }
                        }
                    }

                    @Override
                    protected void onSuccess(final BaseResultBean t) {
                        // On success the result page gets the order number, enterprise flag and
                        // order type, and this page closes so back does not return to it.
                        PaySuccessActivity.start(PaymentActivity.this, orderSn, isEnterprise, orderCostDetail.order_type);
                        finish();
                    }
                }));
    }

    /**
     * Labels the coupon row from the count unless the user has already picked a coupon; for
     * example "3" shows 3 on a red background, while "0" shows the no-coupon text.
     */
    private void showCouponCount(String canUseCouponCount){
        if (!couponSelected) {//没选过优惠券
            if ("0".equals(canUseCouponCount)) {
                mTvCouponsCount.setText("无可用优惠券");
            } else {//有可用优惠券
                mTvCouponsCount.setText(canUseCouponCount + "");
                mTvCouponsCount.setTextColor(Color.parseColor(""));
                mTvCouponsCount.setBackgroundResource(R.drawable.rectagle_red_bg);
            }
        }
        // Centring is applied in every case, including after a coupon was picked.
        mTvCouponsCount.setGravity(Gravity.CENTER);
    }

    /**
     * Fills the header and total, picks which pay buttons and coupon row to show from the order
     * type, then appends fee rows; it is called from loadOrderCost's success handler, and rows are
     * added without clearing the container.
     */
    private void showOrderDetail() {
        if (orderCostDetail == null) return;
        Glide.with(this).load(orderCostDetail.car_main_picture).into(mIvCarPic);
        mTvCarLicensePlate.setText(orderCostDetail.car_license_plate);
        mTvCarBrand
                .setText(getString(R.string.two_string_combine, orderCostDetail.car_brand, orderCostDetail.car_model));
        // Skipped once a coupon was chosen, so a late cost response cannot overwrite the
        // discounted total.
        if (!couponSelected) {//没选过优惠券
            mTvTotalMoney.setText(orderCostDetail.cost);
        }
        // Deposit-free orders ("1") show the server's free-deposit text and the personal no-charge
        // note.
        if ("1".equals(orderCostDetail.is_free_deposit)) {//免押金
            mTvFreeTip.setVisibility(View.VISIBLE);
            mTvFreeTip.setText(orderCostDetail.free_deposit_desc);
            mTvPersonalNoChargeDesc.setVisibility(View.VISIBLE);
            mTvPersonalNoChargeDesc.setText("");
        } else {
            mTvFreeTip.setVisibility(View.GONE);
        }

        // Three layouts: enterprise business orders get only the enterprise button and no coupon
        // row; other enterprise orders get both buttons and coupons; non-enterprise orders get the
        // personal button, mTvAlertPay72 and coupons.
        if (OrderTypes2.isEnterpriseOrder(orderCostDetail.order_type)) {//企业订单
            mTvAlertPay72.setVisibility(View.GONE);
            if ("EnterpriseBusinessOrder".equals(orderCostDetail.order_type)) {//企业公务订单
                mLlPaymentPayPersonal.setVisibility(View.GONE);
                mVGapBetween.setVisibility(View.GONE);
                mLlPaymentPayEnterprise.setVisibility(View.VISIBLE);
                mRlCoupons.setVisibility(View.GONE);
                mTvEnterprisePayButtonName.setText("");
                mTvFreeTip.setVisibility(View.VISIBLE);
                mTvFreeTip.setText("（公务用车类型，不需要支付费用）");
            } else {//其他企业订单
                mLlPaymentPayEnterprise.setVisibility(View.VISIBLE);
                mLlPaymentPayPersonal.setVisibility(View.VISIBLE);
                mVGapBetween.setVisibility(View.VISIBLE);
                mTvFreeTip.setVisibility(View.GONE);
                mRlCoupons.setVisibility(View.VISIBLE);
            }
        } else {
            mTvAlertPay72.setVisibility(View.VISIBLE);
            mRlCoupons.setVisibility(View.VISIBLE);
            mLlPaymentPayEnterprise.setVisibility(View.GONE);
            mVGapBetween.setVisibility(View.GONE);
            mLlPaymentPayPersonal.setVisibility(View.VISIBLE);
            mLlPaymentPayPersonal.setBackgroundResource(R.drawable.selector_solid_blue_rect_button_r);
            mTvPersonalPay.setText("");
            mTvPersonalPay.setTextColor(getResources().getColor(R.color.white));
            if (OrderTypes2.isSharedCarOrder(orderCostDetail.order_type)) {
                // Shared-car owner orders show the no-charge note and hide the coupon row, since
                // the owner is not charged.
                if ("SharedCarOwnersOrder".equals(orderCostDetail.order_type)) {//分时车主用车
                    mTvPersonalNoChargeDesc.setText("（车主不扣费）");
                    mRlCoupons.setVisibility(View.GONE);
                }
            }
        }

        // Without calculate_detail the page keeps only the header, total and buttons.
        if (orderCostDetail.calculate_detail == null) {
            return;
        }
        // Six optional sections; each null one is skipped, and rows are appended in a fixed order:
        // time, packages, electricity, penalty, parking, insurance.
        CalculateDetailBean.TimeBean time = orderCostDetail.calculate_detail.time;//时长费用
        CalculateDetailBean.ElectricityBean electricity = orderCostDetail.calculate_detail.electricity;//电费
        List<CalculateDetailBean.PackageBean> packageX = orderCostDetail.calculate_detail.packageX;//套餐
        CalculateDetailBean.PenaltyBean penalty = orderCostDetail.calculate_detail.penalty;//罚款
        CalculateDetailBean.ParkingCostAmountBean parking_cost_amount = orderCostDetail.calculate_detail.parking_cost_amount;//停车费
        CalculateDetailBean.InsuranceBean insurance = orderCostDetail.calculate_detail.insurance;//保险

        // Time fee: an outer row with name and total, then a middle row per time segment, each
        // followed by inner rows for its discounts. The first child in a group gets 20 px top
        // padding, later ones 10; two segments, the first with one discount, give outer,
        // middle(20), inner(20), middle(10).
        if (time != null) {//时长费用布局
            View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_out, null);
            TextView time_title_out = inflate.findViewById(R.id.outer_title);
            TextView time_desc_out = inflate.findViewById(R.id.outer_desc);
            time_title_out.setText(time.name);
            time_desc_out.setText(time.money + "");
            mLlContainer.addView(inflate);
            for (int j = 0; j < time.list.size(); j++) {
                View inflate_middle = LayoutInflater.from(mContext).inflate(R.layout.item_middle, null);
                TextView time_title_middle = inflate_middle.findViewById(R.id.middle_title);
                TextView time_desc_middle = inflate_middle.findViewById(R.id.middle_desc);
                time_title_middle.setText(time.list.get(j).time_desc);
                time_desc_middle.setText(time.list.get(j).money + "");
                if (j == 0) {
                    inflate_middle.setPadding(0, 20, 0, 0);
                } else {
                    inflate_middle.setPadding(0, 10, 0, 0);
                }
                mLlContainer.addView(inflate_middle);
                if (time.list.get(j).discount_list != null) {
                    for (int k = 0; k < time.list.get(j).discount_list.size(); k++) {
                        View inflate_inner = LayoutInflater.from(mContext).inflate(R.layout.item_inner, null);
                        TextView time_title_inner = inflate_inner.findViewById(R.id.inner_title);
                        TextView time_desc_inner = inflate_inner.findViewById(R.id.inner_desc);
                        time_title_inner.setText(time.list.get(j).discount_list.get(k).discount_desc);
                        time_desc_inner.setText(time.list.get(j).discount_list.get(k).discount_money + "");
                        if (k == 0) {
                            inflate_inner.setPadding(0, 20, 0, 0);
                        } else {
                            inflate_inner.setPadding(0, 10, 0, 0);
                        }
                        mLlContainer.addView(inflate_inner);
                    }
                }

            }
        }
        // Each package gets an outer row padded 20; a package with no list shows only that outer
        // row.
        if (packageX != null) {
            for (int i = 0; i < packageX.size(); i++) {
                CalculateDetailBean.PackageBean packageBean = packageX.get(i);
                View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_out, null);
                TextView package_title_out = inflate.findViewById(R.id.outer_title);
                TextView package_desc_out = inflate.findViewById(R.id.outer_desc);
                package_title_out.setText(packageBean.name);
                package_desc_out.setText(packageBean.money + "");
                inflate.setPadding(0, 20, 0, 0);
                mLlContainer.addView(inflate);
                if (packageBean.list == null) {
                    continue;
                } else {
                    for (int j = 0; j < packageBean.list.size(); j++) {
                        View inflate_middle = LayoutInflater.from(mContext).inflate(R.layout.item_middle, null);
                        TextView package_title_middle = inflate_middle.findViewById(R.id.middle_title);
                        TextView package_desc_middle = inflate_middle.findViewById(R.id.middle_desc);
                        package_title_middle.setText(packageBean.list.get(j).time_desc);
                        package_desc_middle.setText(packageBean.list.get(j).money + "");
                        if (j == 0) {
                            inflate_middle.setPadding(0, 20, 0, 0);
                        } else {
                            inflate_middle.setPadding(0, 10, 0, 0);
                        }
                        mLlContainer.addView(inflate_middle);
                    }
                }
            }
        }

        // Electricity and penalty each add an outer row with the amount and one middle row
        // carrying only the description text.
        if (electricity != null) {
            View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_out, null);
            TextView electricity_title_out = inflate.findViewById(R.id.outer_title);
            TextView electricity_desc_out = inflate.findViewById(R.id.outer_desc);
            electricity_title_out.setText(electricity.name);
            electricity_desc_out.setText(electricity.money + "");
            inflate.setPadding(0, 20, 0, 0);
            mLlContainer.addView(inflate);

            View inflate_middle = LayoutInflater.from(mContext).inflate(R.layout.item_middle, null);
            TextView electricity_title_middle = inflate_middle.findViewById(R.id.middle_title);
            electricity_title_middle.setText(electricity.desc);
            inflate_middle.setPadding(0, 20, 0, 0);
            mLlContainer.addView(inflate_middle);
        }
        if (penalty != null) {
            View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_out, null);
            TextView penalty_title_out = inflate.findViewById(R.id.outer_title);
            TextView penalty_desc_out = inflate.findViewById(R.id.outer_desc);
            penalty_title_out.setText(penalty.name);
            penalty_desc_out.setText(penalty.money + "");
            inflate.setPadding(0, 20, 0, 0);
            mLlContainer.addView(inflate);

            View inflate_middle = LayoutInflater.from(mContext).inflate(R.layout.item_middle, null);
            TextView penalty_title_middle = inflate_middle.findViewById(R.id.middle_title);
            penalty_title_middle.setText(penalty.desc);
            inflate_middle.setPadding(0, 20, 0, 0);
            mLlContainer.addView(inflate_middle);
        }

        if (parking_cost_amount != null) {
            // The parking row appears only when the parsed amount is above zero: money "0.00" adds
            // no row, "5" adds one.
            double parkingFees = NumberUtils.parseDoubleOrZero(parking_cost_amount.money);
            if (parkingFees > 0) {
                View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_out, null);
                TextView parking_cost_amount_out = inflate.findViewById(R.id.outer_title);
                TextView parking_cost_amount_desc_out = inflate.findViewById(R.id.outer_desc);
                parking_cost_amount_out.setText(parking_cost_amount.name);
                parking_cost_amount_desc_out.setText(parking_cost_amount.money + "");
                inflate.setPadding(0, 20, 0, 0);
                mLlContainer.addView(inflate);
            }
        }

        if (insurance != null) {
            View inflate = View.inflate(mContext, R.layout.item_out, null);
            TextView insurance_title_out = inflate.findViewById(R.id.outer_title);
            TextView insurance_desc_out = inflate.findViewById(R.id.outer_desc);
            insurance_title_out.setText(insurance.name);
            // The insurance amount is formatted through the some_yuan string resource, unlike the
            // other rows, which print the raw value.
            insurance_desc_out.setText(getString(R.string.some_yuan, insurance.money));
            inflate.setPadding(0, 20, 0, 0);
            mLlContainer.addView(inflate);

            View inflate_middle = View.inflate(mContext, R.layout.item_middle, null);
            TextView insurance_desc_middle = inflate_middle.findViewById(R.id.middle_title);
            insurance_desc_middle.setText(insurance.time_desc);
            inflate_middle.setPadding(0, 20, 0, 0);
            mLlContainer.addView(inflate_middle);
        }
    }

    private void loadCouponInfo(String orderSn) {
        CouponApi coupon = new CouponApi();
        // Requests the order's usable-coupon info; both outcomes hide the progress bar, which
        // unblocks the coupon and pay taps in onClick.
        mRxManager.add(coupon.getCouponInfoByOrder(orderSn,"1")
                .subscribe(new ApiSubscriber<CouponInfoByOrder>(mContext,false) {
                    @Override
                    protected void onSuccess(final CouponInfoByOrder t) {
                        mPbCouponLoading.setVisibility(View.INVISIBLE);//优惠券加载结束
                        // Kept for checkCouponBeforePay and the coupon picker, which both take the
                        // count.
                        canUseCouponCount = t.can_use_count;
                        showCouponCount(canUseCouponCount);
                    }

                    @Override
                    protected void onError(final int code, final String message, final String url) {
                        mPbCouponLoading.setVisibility(View.INVISIBLE);//优惠券加载结束
                        ToastUtils.showShortToast(message);
                    }
                }));
    }

    /**
     * 余额不足
     */
    private void showBalanceInsufficientDialog() {
        // Low-balance dialog: the positive button opens the recharge options page, and either
        // button dismisses it.
        ConfirmDialog dlg = new ConfirmDialog(this, R.drawable.ic_dialog_alert, "账户余额不足", "请充值后再操作", "", "");
        dlg.show();
        dlg.setListener(new ConfirmDialog.OnDialogActionListener() {
            @Override
            public void onPositive() {
                dlg.dismiss();
                BalanceRechargeOptionsActivity.startFromActivity(PaymentActivity.this, false);
            }

            @Override
            public void onNegative() {
                dlg.dismiss();
            }
        });
    }

    /**
     * 对话框：重新加载
     */
    private void showRetryDialog(String message) {
        // Shows the server message; only the positive button acts, dismissing and reloading the
        // coupon info.
        ConfirmDialog dlg = new ConfirmDialog(this, 0, null, message, "", null);
        dlg.show();
        dlg.setListener(new ConfirmDialog.OnDialogActionListener() {
            @Override
            public void onPositive() {
                dlg.dismiss();
                loadCouponInfo(orderSn);
            }

            @Override
            public void onNegative() {
                //do nothing
            }
        });
    }

    /**
     * 支付错误提示
     */
    private void showPaymentErrorDialog(String message) {
        // Error dialog with the server message; only the positive button dismisses it.
        ConfirmDialog dlg = new ConfirmDialog(this);
        dlg.setMessage(message);
        dlg.setPosText("");
        dlg.show();
        dlg.setListener(new ConfirmDialog.OnDialogActionListener() {
            @Override
            public void onPositive() {
                dlg.dismiss();
            }

            @Override
            public void onNegative() {
                //do nothing
            }
        });
    }

    /**
     * 提示去充值
     */
    private void showRechargeDialog(String message) {
        // Recharge prompt with the server's message; positive opens the recharge options page,
        // negative just dismisses.
        ConfirmDialog dlg = new ConfirmDialog(this, 0, null, message, "", "");
        dlg.show();
        dlg.setListener(new ConfirmDialog.OnDialogActionListener() {
            @Override
            public void onPositive() {
                dlg.dismiss();
                BalanceRechargeOptionsActivity.startFromActivity(PaymentActivity.this, false);
            }

            @Override
            public void onNegative() {
                dlg.dismiss();
            }
        });
    }

    /**
     * 企业支付失败
     *
     * @param code 企业支付失败 返回错误:-66 -67
     */
    private void showPayFailureDialog(int code, String message) {
        ConfirmDialog dlg = new ConfirmDialog(this);
        dlg.setMessage(message);
        // The positive label depends on whether the code is -66 or the other enterprise failure
        // code.
        dlg.setPosText(code == -66 ? "" : "");
        dlg.show();
        dlg.setListener(new ConfirmDialog.OnDialogActionListener() {
            @Override
            public void onPositive() {
                dlg.dismiss();
            }

            @Override
            public void onNegative() {
                //do nothing
            }
        });
    }

    private void checkCouponBeforePay(final int payType) {
        // Offers coupons first only when the user has never opened the picker, the count is not
        // "0", payment is personal and the order is not a shared-car order. For example, personal
        // pay with count "2" on an ordinary order shows the dialog, while enterprise pay goes
        // straight to submitPayment.
        if (!isEnterCoupon && !"0".equals(canUseCouponCount) && payType == PAY_TYPE_PERSONAL
            && !OrderTypes2.isSharedCarOrder(orderCostDetail.order_type)) {// 订单非共享 > 未选优惠券  > 可用优惠券 > 0 > 个人支付 > 优惠券选择框
            final ConfirmDialog dlg = new ConfirmDialog(this);
            dlg.setIconRes(0);
            dlg.setDialogTitle("");
            dlg.setMessageRes(R.string.has_can_use_coupon);
            dlg.setPosRes(R.string.use_pos_button);
            dlg.setNegRes(R.string.not_use_button);
            dlg.setListener(new ConfirmDialog.OnDialogActionListener() {
                @Override
                public void onPositive() {
                    dlg.dismiss();
                    // Choosing to use a coupon opens the picker without paying; payment waits for
                    // another tap, which then skips this prompt because isEnterCoupon is set.
                    isEnterCoupon = true;
                    ChooseCouponActivity.start(PaymentActivity.this, orderSn, couponId,
                                               canUseCouponCount);
                }

                @Override
                public void onNegative() {
                    dlg.dismiss();
                    // Declining pays at once with whatever couponId is current.
                    submitPayment(payType);
                }
            });
            dlg.show();
        } else {
            submitPayment(payType);
        }


    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger2.debug("lifecycle...", "onActivityResult..." + orderSn);
        // Any OK result carrying data is treated as the picker's answer; the request code is not
        // checked.
        if (resultCode == RESULT_OK && data != null) {
            couponId = data.getStringExtra("couponId");

            String couponUseDesc = data.getStringExtra("couponUseDesc");
            mTvCouponsCount.setText(couponUseDesc);
            mTvCouponsCount.setTextColor(Color.parseColor(""));
            mTvCouponsCount.setBackgroundColor(Color.parseColor(""));
            // Marks the choice so later count or cost responses do not overwrite the label and
            // total set here.
            couponSelected = true;
            // An empty couponId updates the label only; the total is left unchanged.
            if (!TextUtils.isEmpty(couponId)) {
                if ("-1".equals(couponId)) {//-1 不使用任何优惠券
                    // If the cost has not loaded yet there is no price to restore, so only a toast
                    // appears.
                    if (orderCostDetail == null) {
                        ToastUtils.showShortToast("");
                        return;
                    }
                    mTvTotalMoney.setText(orderCostDetail.cost);
                } else {
                    // A real coupon id needs the server to compute the discounted total.
                    refreshTotalWithCoupon(couponId);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the default back handling, returns to HomeMapActivity, closing the pages above it.
        finishAllToActivity(this, HomeMapActivity.class);
    }

    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.title_back:
                onBackPressed();
                break;
            case R.id.right_title://计费规则
                // The charging-rules page needs the car's unique id, so the tap is ignored until
                // the cost detail has loaded.
                if (orderCostDetail == null) return;
                WebViewNewActivity.start(PaymentActivity.this,
                        "https://web.rental.example/web/v3/instructions/car_charge_standard?car_unique_id="
                        + orderCostDetail.car_unique_id);
                break;
            case R.id.rl_coupons://选择优惠券
                Analytics.trackEvent("");
                // Ignored while the coupon count is still loading, so the picker always gets a
                // count.
                if (mPbCouponLoading.getVisibility() == View.VISIBLE) return;
                Logger2.debug("couponId--", couponId);
                // Opening the picker by hand also suppresses the coupon prompt at payment time.
                isEnterCoupon = true;
                ChooseCouponActivity.start(this, orderSn, couponId, canUseCouponCount);
                break;
            case R.id.ll_payment_pay_personal://个人支付
                Analytics.trackEvent("");
                if (mPbCouponLoading.getVisibility() == View.VISIBLE) return;
                checkCouponBeforePay(PAY_TYPE_PERSONAL);
                break;
            case R.id.ll_payment_pay_enterprise://企业支付
                // Same loading gate as personal pay; checkCouponBeforePay never prompts for
                // enterprise pay.
                if (mPbCouponLoading.getVisibility() == View.VISIBLE) return;
                checkCouponBeforePay(PAY_TYPE_ENTERPRISE);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_new);
        // Views must be bound before the listeners below are attached and before any request
        // handler touches them.
        ButterKnife.bind(this);
        initToolbar(true);
        // The toolbar back arrow is hidden; leaving goes through the system back key and
        // onBackPressed.
        mTitleBack.setVisibility(View.INVISIBLE);
        mLlPaymentPayPersonal.setOnClickListener(this);
        mLlPaymentPayEnterprise.setOnClickListener(this);
        // Restored flags are set before initData, so isEnterCoupon survives recreation; orderSn is
        // read again from the intent by initData.
        if (savedInstanceState != null) {
            orderSn = savedInstanceState.getString("orderSn");
            isEnterprise = savedInstanceState.getBoolean("isEnterprise");
            isEnterCoupon = savedInstanceState.getBoolean(ENTER_COUPON_KEY);
        }

        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Logger2.debug("lifecycle...", "onDestroy");
    }

    @Override
    protected void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the order number and two flags are saved; couponId, couponSelected and the cost
        // detail are rebuilt or reset after recreation.
        outState.putString("orderSn", orderSn);
        outState.putBoolean("isEnterprise", isEnterprise);
        outState.putBoolean(ENTER_COUPON_KEY, isEnterCoupon);
    }
}
