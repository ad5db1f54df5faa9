/*
 * Shows the cost breakdown of one rental order and pays it, with an optional coupon and a choice
 * of personal or enterprise payment. onCreate reads the order number and calls loadOrderCost. Its
 * success callback stores the detail, starts the coupon-count request unless the order is shared,
 * and builds the screen in showOrderCost. The coupon progress bar also acts as a gate: while it is
 * visible, clicks on the coupon row and on both pay buttons do nothing. A coupon is picked in
 * ChooseCouponActivity, whose result in onActivityResult sets couponId and reprices the order;
 * payOrder then sends that couponId unless it is the -1 marker.
 */
package com.fenrovex.xxzc.activity;

import com.fenrovex.xxzc.util.Logger2;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.fenrovex.common.lib.util.MoneyUtil;
import com.fenrovex.rental.BaseActivity;
import com.fenrovex.xxzc.R;
import com.fenrovex.xxzc.diagnostics.Analytics;
import com.fenrovex.xxzc.bean.BaseResultBean;
import com.fenrovex.xxzc.bean.ChooseAfterCoupon;
import com.fenrovex.xxzc.bean.coupon.CouponInfoByOrder;
import com.fenrovex.xxzc.bean.order.OrderCostDetailBean;
import com.fenrovex.xxzc.constant.OrderTypes;
import com.fenrovex.xxzc.net.api.CouponApi;
import com.fenrovex.xxzc.net.api.LongRentApi;
import com.fenrovex.xxzc.net.api.VehicleController;
import com.fenrovex.xxzc.net.ApiCallback;
import com.fenrovex.xxzc.view.ConfirmDialog;
import com.fenrovex.xxzc.view.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PaymentActivityNew extends BaseActivity {
    /**
     * Shows the free-deposit description, or a fixed no-payment note for EnterpriseBusinessOrder
     * orders.
     */
    @BindView(R.id.tv_free_tip)
    TextView mTvFreeTip;
    @BindView(R.id.sv_car_order_info)
    ScrollView mSvCarOrderInfo;
    @BindView(R.id.ll_car_info)
        // 车辆信息
                LinearLayout mLlCarInfo;
    @BindView(R.id.iv_car_pic)
        // 车图片
                ImageView mIvCarPic;
    @BindView(R.id.tv_car_license_plate)
        // 车牌号
                TextView mTvCarLicensePlate;
    @BindView(R.id.tv_car_brand)
        // 车品牌
                TextView mTvCarBrand;
    /**
     * Holds the cost rows that showOrderCost builds; that method only appends rows to this
     * container.
     */
    @BindView(R.id.ll_payment_detail)
    LinearLayout mLlContainer;
    @BindView(R.id.tv_coupons_count)
    TextView mTvCouponsCount;
    /**
     * Besides showing progress, its visibility gates onClick: coupon and pay clicks are ignored
     * until loadOrderCost (shared orders) or loadCouponInfo (success or failure) sets it to
     * INVISIBLE.
     */
    @BindView(R.id.pb_coupon_loading)
    ProgressBar mPbCouponLoading;
    @BindView(R.id.tv_total_money)
    TextView mTvTotalMoney;
    @BindView(R.id.ll_payment_pay_personal)
    LinearLayout mLlPaymentPayPersonal;
    @BindView(R.id.ll_button_bottom)
    LinearLayout mLlButtonBottom;
    @BindView(R.id.tv_personal_no_charge_desc)
    TextView mTvPersonalNoChargeDesc;
    @BindView(R.id.tv_enterprise_no_charge_desc)
    TextView mTvEnterpriseNoChargeDesc;
    @BindView(R.id.ll_payment_pay_enterprise)
    LinearLayout mLlPaymentPayEnterprise;
    @BindView(R.id.v_gap_between)
    View mVGapBetween;
    @BindView(R.id.tv_personal_pay)
    TextView mTvPersonalPay;
    @BindView(R.id.tv_enterprise_pay_button_name)
    TextView mTvEnterprisePayButtonName;
    /**
     * This row gets its click listener only in showCouponCount, so it stays unclickable until a
     * coupon count has loaded successfully.
     */
    @BindView(R.id.rl_coupons)
    RelativeLayout mRlCoupons;

    /**
     * These values are sent as enterprise_pay through type + "", so personal becomes "0" and
     * enterprise becomes "1"; payOrder's failure handling also compares type against 0.
     */
    private static final int TYPE_PERSONAL = 0;
    private static final int TYPE_ENTERPRISE = 1;

    /**
     * Raw count string from the server, passed on to ChooseCouponActivity; it stays null if the
     * coupon request fails or is never made, as happens for shared orders.
     */
    private String canUseCount;
    private static final String KEY_ENTER_COUPON = "isEnterCoupon";
    /**
     * "-1" marks "no coupon". payOrder omits coupon_id for it, and showOrderCost and
     * onActivityResult show the unreduced cost for it.
     */
    private String couponId = "-1";
    private OrderCostDetailBean orderCostDetail;
    /**
     * Set once a result comes back from the coupon screen. After that, showCouponCount no longer
     * overwrites the coupon text, and showOrderCost no longer resets the total unless couponId is
     * "-1".
     */
    private boolean couponSelected = false;
    private boolean isEnterprise; //是否企业支付
    private String orderSn;
    /**
     * Once true, checkCouponBeforePay stops asking whether to use a coupon. It is saved and
     * restored across recreation so that the prompt does not come back.
     */
    private boolean isEnterCoupon;  //是否进了优惠券界面


    /**
     * Puts the order number under the "orderSn" key that readIntentOrderSn reads back.
     */
    public static void start(Activity from, String orderSn) {
        Intent intent = new Intent(from, PaymentActivityNew.class);
        intent.putExtra("orderSn", orderSn);
        from.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger2.debug("lifecycle...", "onCreate");
        setContentView(R.layout.activity_payment_new);
        ButterKnife.bind(this);
        initTitleBar(true);
        mRightTitle.setVisibility(View.INVISIBLE);
        mLlPaymentPayPersonal.setOnClickListener(this);
        mLlPaymentPayEnterprise.setOnClickListener(this);

        // Only these three values survive recreation. orderSn is then read again from the intent,
        // and isEnterprise is recomputed when the cost detail loads.
        if (savedInstanceState != null) {
            orderSn = savedInstanceState.getString("orderSn");
            isEnterprise = savedInstanceState.getBoolean("isEnterprise");
            isEnterCoupon= savedInstanceState.getBoolean(KEY_ENTER_COUPON);
        }
        // Always starts a fresh cost request, even after recreation, because nothing on screen is
        // restored from the saved state.
        readIntentOrderSn();
    }

    private void readIntentOrderSn(){
        Intent intent = getIntent();
        orderSn = intent.getStringExtra("orderSn");
        loadOrderCost();
    }
    /**
     * Requests the order's cost detail and registers the subscription with mRequestManager. On
     * failure it only shows a toast, leaves orderCostDetail null and does not start the coupon
     * request.
     */
    private void loadOrderCost() {
        LongRentApi api = new LongRentApi();
        mRequestManager.add(api.getOrderCostDetail(orderSn).subscribe(new ApiCallback<OrderCostDetailBean>(this) {
            @Override
            protected void onSuccess(OrderCostDetailBean detail) {
                orderCostDetail = detail;
                // Shared orders take no coupons, so the coupon request is skipped and the gating
                // progress bar is hidden right away to unlock the pay button.
                if (!OrderTypes.isSharedOrder(detail.order_type)) {
                    loadCouponInfo(orderSn);
                } else {
                    mPbCouponLoading.setVisibility(View.INVISIBLE);
                }
                // Recomputed from the server's order type; payOrder passes this flag to
                // PaySuccessActivity.
                isEnterprise = OrderTypes.isEnterpriseOrder(detail.order_type);
                showOrderCost();
            }

            @Override
            protected void onFailure(int errCode, String msg, String url) {
                ToastUtils.showShortToast(msg);
            }
        }));
    }

    /**
     * Fills the car header, the total, the pay buttons and the cost rows from orderCostDetail, and
     * does nothing if it is null. The order-type branches decide which pay buttons and whether the
     * coupon row appear. Then the calculate_detail sections are appended in a fixed order: time,
     * packages, electricity, penalty, and parking.
     */
    private void showOrderCost() {
        if (orderCostDetail != null) {
            Glide.with(this).load(orderCostDetail.car_main_picture).into(mIvCarPic);
            mTvCarLicensePlate.setText(orderCostDetail.car_license_plate);
            mTvCarBrand.setText(getString(R.string.two_string_combine, orderCostDetail.car_brand, orderCostDetail.car_model));
            // 未选择优惠券或选择不使用（-1）时显示订单原价
            if (!couponSelected || "-1".equals(couponId)) {
                mTvTotalMoney.setText(orderCostDetail.cost);
            }
            // The server sends is_free_deposit as a string, so only the exact value "1" turns on
            // the free-deposit tip.
            if ("1".equals(orderCostDetail.is_free_deposit)) {
                mTvFreeTip.setVisibility(View.VISIBLE);
                mTvFreeTip.setText(orderCostDetail.free_deposit_desc);
                mTvPersonalNoChargeDesc.setVisibility(View.VISIBLE);
                mTvPersonalNoChargeDesc.setText("");
            } else {
                mTvFreeTip.setVisibility(View.GONE);
            }
            // There are three layouts. EnterpriseBusinessOrder shows only the enterprise button
            // and hides coupons. Other enterprise orders show both buttons with the gap between
            // them. All remaining orders show only the personal button, restyled as a solid
            // button.
            if (OrderTypes.isEnterpriseOrder(orderCostDetail.order_type)) {
                if ("EnterpriseBusinessOrder".equals(orderCostDetail.order_type)) {
                    mLlPaymentPayPersonal.setVisibility(View.GONE);
                    mVGapBetween.setVisibility(View.GONE);
                    mLlPaymentPayEnterprise.setVisibility(View.VISIBLE);
                    mRlCoupons.setVisibility(View.GONE);
                    mTvEnterprisePayButtonName.setText("");
                    mTvFreeTip.setVisibility(View.VISIBLE);
                    mTvFreeTip.setText("（公务用车类型，不需要支付费用）");
                } else {
                    mLlPaymentPayEnterprise.setVisibility(View.VISIBLE);
                    mLlPaymentPayPersonal.setVisibility(View.VISIBLE);
                    mVGapBetween.setVisibility(View.VISIBLE);
                    mTvFreeTip.setVisibility(View.GONE);
                    mRlCoupons.setVisibility(View.VISIBLE);
                }
            } else {
                mRlCoupons.setVisibility(View.VISIBLE);

                mLlPaymentPayEnterprise.setVisibility(View.GONE);
                mVGapBetween.setVisibility(View.GONE);
                mLlPaymentPayPersonal.setVisibility(View.VISIBLE);
                mLlPaymentPayPersonal.setBackgroundResource(R.drawable.selector_solid_blue_rect_button_r);
                mTvPersonalPay.setText("");
                mTvPersonalPay.setTextColor(getResources().getColor(R.color.white));
                // Shared orders hide the coupon row again, after the visibility it was given just
                // above; SharedCarOwnersOrder also fills the personal no-charge note.
                if (OrderTypes.isSharedOrder(orderCostDetail.order_type)) {
                    mRlCoupons.setVisibility(View.GONE);
                    if ("SharedCarOwnersOrder".equals(orderCostDetail.order_type)) {
                        mTvPersonalNoChargeDesc.setText("（车主不扣费）");
                    }
                }
            }
            OrderCostDetailBean.CalculateDetailBean calculate_detail = orderCostDetail.calculate_detail;
            if (calculate_detail!= null) {
                OrderCostDetailBean.CalculateDetailBean.TimeBean time = calculate_detail.time;
                OrderCostDetailBean.CalculateDetailBean.ElectricityBean electricity = calculate_detail.electricity;
                List<OrderCostDetailBean.CalculateDetailBean.PackageBean> packageX = calculate_detail.packageX;
                OrderCostDetailBean.CalculateDetailBean.PenaltyBean penalty = calculate_detail.penalty;
                OrderCostDetailBean.CalculateDetailBean.ParkingCostAmountBean parking_cost_amount = calculate_detail.parking_cost_amount;
                // The time section has three levels: an outer row with the total, one middle row
                // per time entry, and inner rows for that entry's discounts. Unlike the other
                // sections, this outer row gets no explicit padding.
                if (time != null) {
                    LinearLayout linearLayout= (LinearLayout) View.inflate(mContext,R.layout.item_out,null);
                    TextView outerTitle=linearLayout.findViewById(R.id.outer_title);
                    TextView outerDesc=linearLayout.findViewById(R.id.outer_desc);
                    outerTitle.setText(time.name);
                    outerDesc.setText(time.money+"");
                    mLlContainer.addView(linearLayout);
                    //中间层布局
                    for (int i = 0; i <time.list.size() ; i++) {
                        LinearLayout middle= (LinearLayout) View.inflate(mContext,R.layout.item_middle,null);
                        TextView middleTitle=middle.findViewById(R.id.middle_title);
                        TextView midleDesc=middle.findViewById(R.id.middle_desc);

                        middleTitle.setText(time.list.get(i).time_desc);
                        midleDesc.setText(time.list.get(i).money+"");
                        // The first middle row gets 20 px top padding and the later ones 10 px.
                        // For three entries that gives 20, 10, 10, which separates the group from
                        // the outer row.
                        if(i==0){
                            middle.setPadding(0,20,0,0);
                        }else{
                            middle.setPadding(0,10,0,0);
                        }

                        mLlContainer.addView(middle);
                        //内层布局
                        if(time.list.get(i).discount_list!=null){

                        }else
                            continue;
                        for (int j = 0; j <time.list.get(i).discount_list.size() ; j++) {
                            LinearLayout inner= (LinearLayout) View.inflate(mContext,R.layout.item_inner,null);
                            TextView innerTitle=inner.findViewById(R.id.inner_title);
                            TextView innerDesc=inner.findViewById(R.id.inner_desc);

                            innerTitle.setText(time.list.get(i).discount_list.get(j).discount_desc);
                            innerDesc.setText(time.list.get(i).discount_list.get(j).discount_money+"");
                            if(j==0){
                                inner.setPadding(0,20,0,0);
                            }else{
                                inner.setPadding(0,10,0,0);
                            }
                            mLlContainer.addView(inner);

                        }
                    }
                }
                // Each package gets its own outer row with 20 px top padding, then middle rows for
                // its list. A package whose list is null keeps only its outer row.
                if(packageX!=null){
                    for (int i = 0; i < packageX.size(); i++) {
                        OrderCostDetailBean.CalculateDetailBean.PackageBean bean=packageX.get(i);

                        LinearLayout linearLayout= (LinearLayout) View.inflate(mContext,R.layout.item_out,null);
                        TextView outerTitle=linearLayout.findViewById(R.id.outer_title);
                        TextView outerDesc=linearLayout.findViewById(R.id.outer_desc);
                        outerTitle.setText(bean.name);
                        outerDesc.setText(bean.money+"");
                        linearLayout.setPadding(0,20,0,0);
                        mLlContainer.addView(linearLayout);
                        if(bean.list==null)
                            continue;

                        //中间层布局
                        for (int j = 0; j <bean.list.size(); j++) {
                            LinearLayout middle= (LinearLayout) View.inflate(mContext,R.layout.item_middle,null);
                            TextView middleTitle=middle.findViewById(R.id.middle_title);
                            TextView midleDesc=middle.findViewById(R.id.middle_desc);

                            middleTitle.setText(bean.list.get(j).time_desc);
                            midleDesc.setText(bean.list.get(j).money+"");
                            if(j==0){
                                middle.setPadding(0,20,0,0);
                            }else{
                                middle.setPadding(0,10,0,0);
                            }

                            mLlContainer.addView(middle);
                        }
                    }
                }
                // Electricity and penalty each add one outer row with the amount and one middle
                // row holding only the desc text; the middle row's amount view is left untouched.
                if (electricity != null) {
                    LinearLayout linearLayout= (LinearLayout) View.inflate(mContext,R.layout.item_out,null);
                    TextView outerTitle=linearLayout.findViewById(R.id.outer_title);
                    TextView outerDesc=linearLayout.findViewById(R.id.outer_desc);
                    outerTitle.setText(electricity.name);
                    outerDesc.setText(electricity.money+"");
                    linearLayout.setPadding(0,20,0,0);
                    mLlContainer.addView(linearLayout);
                    //中间层布局
                        LinearLayout middle= (LinearLayout) View.inflate(mContext,R.layout.item_middle,null);
                        TextView middleTitle=middle.findViewById(R.id.middle_title);
                        middleTitle.setText(electricity.desc);
                        middle.setPadding(0,20,0,0);
                        mLlContainer.addView(middle);
                    }
                if(penalty !=null){
                    LinearLayout linearLayout= (LinearLayout) View.inflate(mContext,R.layout.item_out,null);
                    TextView outerTitle=linearLayout.findViewById(R.id.outer_title);
                    TextView outerDesc=linearLayout.findViewById(R.id.outer_desc);
                    outerTitle.setText(penalty.name);
                    outerDesc.setText(penalty.money+"");
                    linearLayout.setPadding(0,20,0,0);
                    mLlContainer.addView(linearLayout);
                    //中间层布局
                    LinearLayout middle= (LinearLayout) View.inflate(mContext,R.layout.item_middle,null);
                    TextView middleTitle=middle.findViewById(R.id.middle_title);
                    middleTitle.setText(penalty.desc);
                    middle.setPadding(0,20,0,0);
                    mLlContainer.addView(middle);
                }
                if(parking_cost_amount!=null){
                    if (MoneyUtil.toDouble(parking_cost_amount.money) > 0) {
                        LinearLayout linearLayout= (LinearLayout) View.inflate(mContext,R.layout.item_out,null);
                        TextView outerTitle=linearLayout.findViewById(R.id.outer_title);
                        TextView outerDesc=linearLayout.findViewById(R.id.outer_desc);
                        outerTitle.setText(parking_cost_amount.name);
                        outerDesc.setText(parking_cost_amount.money+"");
                        linearLayout.setPadding(0,20,0,0);
                        mLlContainer.addView(linearLayout);
                    }
                }
            }
        }
    }

    /**
     * Asks for the order's usable coupon count. Both callbacks hide the gating progress bar, so
     * the pay buttons unlock even when this request fails; after a failure canUseCount keeps its
     * previous value.
     */
    private void loadCouponInfo(String orderSn) {
        CouponApi api = new CouponApi();
        mRequestManager.add(api.getCouponInfoByOrder(orderSn, "1").subscribe(new ApiCallback<CouponInfoByOrder>(mContext, false) {
            @Override
            protected void onSuccess(CouponInfoByOrder info) {
                mPbCouponLoading.setVisibility(View.INVISIBLE);
                canUseCount = info.can_use_count;
                showCouponCount(canUseCount);
            }

            @Override
            protected void onFailure(int errCode, String msg, String url) {
                mPbCouponLoading.setVisibility(View.INVISIBLE);
                ToastUtils.showShortToast(msg);
            }
        }));

    }

    /**
     * Once a coupon result has arrived, the coupon text holds the chosen coupon's description, so
     * a later reload (from showCouponDialog) only reapplies gravity and the click listener. A
     * count of "0" gets plain text; any other count gets the red badge background.
     */
    private void showCouponCount(String count) {
        if (!couponSelected) {
            if ("0".equals(count)) {
                mTvCouponsCount.setText("无可用优惠券");
            } else {
                mTvCouponsCount.setText(count + "");
                mTvCouponsCount.setTextColor(Color.parseColor(""));
                mTvCouponsCount.setBackgroundResource(R.drawable.rectagle_red_bg);
            }
        }
        mTvCouponsCount.setGravity(Gravity.CENTER);
        // Registering the listener here, not in onCreate, keeps the coupon row inert until a count
        // has been received.
        mRlCoupons.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_coupons:
                /**
                   埋点
                 */
                Analytics.trackEvent("");
                // While the count is still loading, the tap is ignored so that the coupon screen
                // always receives the loaded canUseCount.
                if (mPbCouponLoading.getVisibility() != View.VISIBLE) {
                    Logger2.debug("couponId--", couponId);
                    // Set before leaving, so checkCouponBeforePay will not ask about coupons again
                    // on this screen.
                    isEnterCoupon = true;
                    ChooseCouponActivity.start(this, orderSn, couponId, canUseCount);
                }
                break;
            case R.id.ll_payment_pay_personal: // 支付
                if (mPbCouponLoading.getVisibility() != View.VISIBLE) {
                    checkCouponBeforePay(TYPE_PERSONAL);
                }
                break;
            case R.id.ll_payment_pay_enterprise: // 使用公司的钱
                if (mPbCouponLoading.getVisibility() != View.VISIBLE) {
                    checkCouponBeforePay(TYPE_ENTERPRISE);
                }
                break;
            // Opens the charging-standard page for this car. It needs orderCostDetail because the
            // page address includes car_unique_id.
            case R.id.right_title: //说明
                if (orderCostDetail != null) {
                    WebViewNewActivity.start(this, "https://web.rental.example/web/v3/instructions/car_charge_standard?car_unique_id=" + orderCostDetail.car_unique_id);
                }
                break;
        }
    }

    /**
     * 选择优惠券后，调用接口,展示优惠券减免后的钱
     *
     * @param couponId
     */
    private void chooseCouponWithOrder(String couponId) {
        // Sends the chosen coupon for this order and shows the server's need_pay as the total. A
        // failure opens showCouponDialog, whose confirm reloads the coupon count.
        Logger2.debug("lifecycle...", "chooseCouponWithOrder..." + orderSn);
        CouponApi api = new CouponApi();
        mRequestManager.add(api.chooseCoupon(couponId, orderSn).subscribe(new ApiCallback<ChooseAfterCoupon>(mContext) {
            @Override
            protected void onSuccess(ChooseAfterCoupon result) {
                mTvTotalMoney.setText(result.need_pay);
            }

            @Override
            protected void onFailure(int errCode, String msg, String url) {
                showCouponDialog(msg);
            }
        }));
    }

    /**
     * 重新加载可用优惠券数量
     *
     * @param msg
     */
    private void showCouponDialog(String msg) {
        // Confirming only dismisses the dialog and reloads the count; couponId keeps the coupon
        // the server just rejected.
        final ConfirmDialog dialog = new ConfirmDialog(PaymentActivityNew.this, 0, null, msg, "", null);
        dialog.show();
        dialog.setListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                dialog.dismiss();
                loadCouponInfo(orderSn);
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * 调用支付接口前先询问是否使用优惠券
     *
     */
    private void checkCouponBeforePay(final int type) {
        // Prompts only when all four conditions hold: the coupon screen has not been visited, the
        // count is not "0", the payment is personal, and the order is not shared. Because
        // canUseCount can be null, a failed coupon request still leads to the prompt, since
        // "0".equals(null) is false.
        if (!isEnterCoupon && !"0".equals(canUseCount) && type == TYPE_PERSONAL && !OrderTypes.isSharedOrder(orderCostDetail.order_type)) {
            final ConfirmDialog dialog = new ConfirmDialog(PaymentActivityNew.this);
            dialog.setIconRes(0);
            dialog.setTitle("");
            dialog.setMessage(R.string.has_can_use_coupon);
            dialog.setPositiveButton(R.string.use_pos_button);
            dialog.setNegativeButton(R.string.not_use_button);
            dialog.setListener(new ConfirmDialog.ConfirmListener() {
                @Override
                public void onConfirm() {
                    dialog.dismiss();
                    // Accepting leads to the coupon screen instead of paying; the user pays after
                    // returning, and the flag keeps this prompt from appearing again.
                    isEnterCoupon = true;
                    ChooseCouponActivity.start(PaymentActivityNew.this, orderSn, couponId, canUseCount);
                }

                @Override
                public void onCancel() {
                    dialog.dismiss();
                    // Declining pays straight away with the current couponId, which is "-1" unless
                    // a coupon was picked earlier.
                    payOrder(type);
                }
            });
            dialog.show();
        } else {
            payOrder(type);
        }
    }

    /**
     * 支付
     *
     * @param type
     */
    private void payOrder(final int type) {
        Analytics.trackEvent("");
        VehicleController pay = new VehicleController();
        Map<String, String> map = new HashMap<>();
        /**
         * "enterprise_pay":'1'=企业支付，'0'=个人支付
         */
        map.put("enterprise_pay", type + "");
        // The keys are order_sn, enterprise_pay, a fixed type of "1", and coupon_id only when a
        // coupon is chosen. For example, a personal payment with coupon 57 sends enterprise_pay
        // "0" and coupon_id "57".
        map.put("order_sn", orderSn);
        map.put("type", "1");
        if (!"-1".equals(couponId)) {
            map.put("coupon_id", couponId);
        }

        mRequestManager.add(pay.payOrder(map).subscribe(new ApiCallback<BaseResultBean>(mContext) {
            @Override
            protected void onSuccess(BaseResultBean bean) {
                /**
                 *  支付成功之后跳到支付成功界面
                 */
                PaySuccessActivity.start(PaymentActivityNew.this, orderSn, isEnterprise);
                // Finishing removes the paid order's payment screen, so going back from the
                // success screen does not return here.
                PaymentActivityNew.this.finish();
            }

            @Override
            protected void onFailure(int errCode, String msg, String url) {
                // Error codes are handled per payment type. Personal payments map 1 to the balance
                // dialog, 23 to the recharge dialog, and 11 or 14 to a message dialog. Enterprise
                // payments map -66 and -67 to the fail dialog. Every other code falls back to a
                // toast.
                if (type == 0) {
                    if (errCode == 1) {
                        showBalanceNotEnoughDialog();
                    } else if (errCode == 23) {
                        showRechargeDialog(msg);
                    } else if (errCode == 11 || errCode == 14) {
                        showPayErrorDialog(msg);
                    } else {
                        ToastUtils.showShortToast(msg);
                    }
                } else {
                    if (errCode == -66 || errCode == -67) {
                        showPayFailDialog(errCode, msg);
                    } else {
                        ToastUtils.showShortToast(msg);
                    }
                }
            }
        }));
    }

    /**
     * Shows the server message with a single dismiss action; nothing is retried.
     */
    private void showPayErrorDialog(String msg) {
        final ConfirmDialog dialog = new ConfirmDialog(PaymentActivityNew.this);
        dialog.setMessage(msg);
        dialog.setPositiveButton("");
        dialog.show();
        dialog.setListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                dialog.dismiss();
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * The positive label depends on whether errCode is -66; either way, confirming only dismisses
     * the dialog.
     */
    private void showPayFailDialog(int errCode, String msg) {
        final ConfirmDialog dialog = new ConfirmDialog(PaymentActivityNew.this);
        dialog.setMessage(msg);
        dialog.setPositiveButton(errCode == -66 ? "" : "");
        dialog.show();
        dialog.setListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                dialog.dismiss();
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * Confirming opens the balance recharge options and leaves this screen open, so the user can
     * pay again after recharging.
     */
    private void showRechargeDialog(String msg) {
        final ConfirmDialog dialog = new ConfirmDialog(PaymentActivityNew.this, 0, null, msg, "", "");
        dialog.show();
        dialog.setListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                dialog.dismiss();
                BalanceRechargeOptionsActivity.startFromActivity(PaymentActivityNew.this, false);
            }

            @Override
            public void onCancel() {
                dialog.dismiss();
            }
        });
    }

    private void showBalanceNotEnoughDialog() {
        // Uses fixed texts instead of the server message; confirming opens the same recharge
        // options as showRechargeDialog.
        final ConfirmDialog dialog = new ConfirmDialog(PaymentActivityNew.this, R.drawable.ic_dialog_alert,
                "账户余额不足", "请充值后再操作", "", "");
        dialog.show();
        dialog.setListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                dialog.dismiss();
                BalanceRechargeOptionsActivity.startFromActivity(PaymentActivityNew.this, false);
            }

            @Override
            public void onCancel() {
                dialog.dismiss();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Logger2.debug("lifecycle...", "onActivityResult..." + orderSn);
        // Every result is treated as a coupon choice; the request code is not checked. A cancelled
        // screen or missing data leaves couponId and the total unchanged.
        if (resultCode == RESULT_OK && data != null) {
            couponId = data.getStringExtra("couponId");
            String couponDesc = data.getStringExtra("couponUseDesc");
            // 当从优惠券界面返回时，刷新数据
            mTvCouponsCount.setText(couponDesc);
            mTvCouponsCount.setTextColor(Color.parseColor(""));
            mTvCouponsCount.setBackgroundColor(Color.parseColor(""));
            // From here on, showCouponCount will not overwrite the coupon description that was
            // just set.
            couponSelected = true;
            // An empty couponId updates the text but does not reprice; "-1" restores the original
            // cost, and any other id is priced by the server through chooseCouponWithOrder.
            if (!TextUtils.isEmpty(couponId)) {
                if ("-1".equals(couponId)) {
                    // 费用明细仍在加载时（界面重建后），由加载完成的 showOrderCost 显示原价
                    if (orderCostDetail != null) {
                        mTvTotalMoney.setText(orderCostDetail.cost);
                    }
                } else {
                    chooseCouponWithOrder(couponId);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Logger2.debug("lifecycle...", "onDestroy");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Uses the same keys that onCreate reads back. couponId and couponSelected are not saved
        // here.
        outState.putString("orderSn",orderSn);
        outState.putBoolean("isEnterprise",isEnterprise);
        outState.putBoolean(KEY_ENTER_COUPON,isEnterCoupon);
    }
}
