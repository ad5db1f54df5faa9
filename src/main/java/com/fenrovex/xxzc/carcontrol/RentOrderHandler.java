/*
 * Runs the rental order flow for one host Activity. submitPreOrder asks the server for a pre-order
 * and opens the contract page. createOrder then places the order on the endpoint that matches the
 * rent type, and loadIndexNotice fetches the user's current orders and routes to the matching
 * screen. Failures from both order calls go through handleErrorCode, which turns server error
 * codes into dialogs leading to recharge, deposit, verification, settings or order screens;
 * handleDialogCode gives callers a second code table over the same dialogs. Requests share one
 * SubscriptionManager so cancelRequests can stop them together, and the shouldRefresh flag set by
 * createOrder later decides how showConfirmAndExit leaves the Activity.
 */
package com.fenrovex.xxzc.carcontrol;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.text.TextUtils;

import com.fenrovex.rental.BaseActivity;
import com.fenrovex.rental.R;
import com.fenrovex.xxzc.activity.AccountStatusActivity;
import com.fenrovex.xxzc.activity.Auth1IdCardActivity;
import com.fenrovex.xxzc.activity.BalanceRechargeOptionsActivity;
import com.fenrovex.xxzc.activity.ChargingOrderDetailActivity;
import com.fenrovex.xxzc.activity.CostPayActivity;
import com.fenrovex.xxzc.activity.DrivingActivity;
import com.fenrovex.xxzc.activity.EnApplyInAuthActivity;
import com.fenrovex.xxzc.activity.MyCertificationActivity;
import com.fenrovex.xxzc.activity.MyTaskActivity;
import com.fenrovex.xxzc.activity.PaySuccessActivity;
import com.fenrovex.xxzc.activity.PaymentActivity;
import com.fenrovex.xxzc.activity.RentSuccessAndOpenActivity;
import com.fenrovex.xxzc.activity.ViolationDepositActivity;
import com.fenrovex.xxzc.activity.WebViewNewActivity;
import com.fenrovex.xxzc.activity.home.HomeMapActivity;
import com.fenrovex.xxzc.activity.longShortRent.LongRentOrderDetailActivity;
import com.fenrovex.xxzc.bean.BaseResultBean;
import com.fenrovex.xxzc.bean.order.CreateOrderParams;
import com.fenrovex.xxzc.bean.order.CreateOrderResultBean;
import com.fenrovex.xxzc.bean.order.IndexNoticeBean;
import com.fenrovex.xxzc.bean.order.OrderSimpleBean;
import com.fenrovex.xxzc.bean.order.PreOrderParams;
import com.fenrovex.xxzc.bean.order.PreOrderResultBean;
import com.fenrovex.xxzc.bean.order.UseCarApplyBean;
import com.fenrovex.xxzc.constant.OrderTypes2;
import com.fenrovex.xxzc.net2.ApiSubscriber;
import com.fenrovex.xxzc.net2.SubscriptionManager;
import com.fenrovex.xxzc.api2.OrderApi;
import com.fenrovex.xxzc.api2.UserAccountApi;
import com.fenrovex.xxzc.util.NetworkUtil;
import com.fenrovex.xxzc.util.PhoneUtils;
import com.fenrovex.xxzc.util.UserPrefs;
import com.fenrovex.xxzc.view.ConfirmDialog;
import com.fenrovex.xxzc.view.MessageConfirmDialog;
import com.fenrovex.xxzc.view.ToastUtils;

import com.fenrovex.xxzc.util.PreferenceUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Every dialog, subscriber and started screen uses the Activity passed in, so the handler is tied
 * to that Activity's lifetime; call cancelRequests when it goes away to stop pending order
 * requests.
 */
public class RentOrderHandler {

    private Activity activity;
    /**
     * Collects the pre-order, order and index-notice requests so cancelRequests can unsubscribe
     * them in one call.
     */
    private SubscriptionManager subscriptions;
    private final OrderApi apiService;
    /**
     * Set to true only by createOrder, for enterprise orders with reservation_type "2"; nothing
     * here resets it, and it decides whether showConfirmAndExit restarts the home map or returns a
     * result.
     */
    private boolean shouldRefresh;
    /**
     * Holds the last params given to submitPreOrder; the success callback reads its own final
     * parameter instead of this field.
     */
    private PreOrderParams preOrderParams;
    /**
     * Starts true, so group pre-orders send check_share_type=1.
     */
    private boolean needShareCheck = true;

    /**
     * Each handler creates its own subscription manager and API object, so cancelling one handler
     * leaves the requests of another running.
     */
    public RentOrderHandler(Activity activity) {
        this.activity = activity;
        this.subscriptions = new SubscriptionManager();
        this.apiService = new OrderApi();
    }

    /**
     * Sends the pre-order request that comes before createOrder. On success it opens the contract
     * web page with the package, package id, contract_sn and insurance choice; on failure the
     * error code goes through handleErrorCode.
     */
    public void submitPreOrder(final PreOrderParams orderParams) {
        preOrderParams = orderParams;
        Map<String, String> preOrderMap = new HashMap<>();
        preOrderMap.put("user_id", UserPrefs.getUserId());
        preOrderMap.put("car_unique_id", orderParams.carUniqueId);
        preOrderMap.put("source", "Android");
        preOrderMap.put("rentcar_type", orderParams.rentCarType);
        preOrderMap.put("lat", orderParams.lat);
        preOrderMap.put("lng", orderParams.lng);
        // checkRedBag is an int sent as text, for example 1 becomes "1"; onSuccess compares it
        // with the red_packet_car value the server returns.
        preOrderMap.put("red_packet_car", orderParams.checkRedBag + "");
        // Enterprise pre-orders send the usage window and reason instead of package and insurance;
        // use_time_start is sent only for reservation_type "2", so any other reservation type
        // carries only the end time.
        if ("enterprise".equals(orderParams.rentCarType)) {
            preOrderMap.put("reservation_type", orderParams.reservationType);
            preOrderMap.put("enterprise_use_car_type", orderParams.enRentType);
            preOrderMap.put("use_time_end", orderParams.en_time_end);
            preOrderMap.put("apply_desc", orderParams.en_apply_desc);
            if ("2".equals(orderParams.reservationType)) {
                preOrderMap.put("use_time_start", orderParams.en_time_start);
            }
        } else {
            preOrderMap.put("package", orderParams.pac);
            preOrderMap.put("package_id", orderParams.pacId);
            preOrderMap.put("use_premiums_status", orderParams.insuranceChecked);
        }
        // This check is separate from the branch above, so a group order sends both the package
        // fields and check_share_type.
        if ("group".equals(orderParams.rentCarType) && needShareCheck) {
            preOrderMap.put("check_share_type", "1");
        }
        // Added to subscriptions so cancelRequests can stop it before the callbacks touch the
        // Activity.
        subscriptions.add(apiService.preOrder(preOrderMap)
                .subscribe(new ApiSubscriber<PreOrderResultBean>(activity) {
                    @Override
                    protected void onSuccess(PreOrderResultBean bean) {
                        // The user id for the contract address is read from PreferenceUtil, with
                        // an empty string when nothing is stored, while the request itself used
                        // UserPrefs.getUserId().
                        String userId = (String) PreferenceUtil.get(activity, "userId", "");
                        // The contract address is built from the car id, that user id and the
                        // contract_sn the server just returned.
                        String url = "https://web.rental.example/web/v3/rental_terms/contract" +
                                "?car_unique_id=" + orderParams.carUniqueId +
                                "&user_id=" + userId +
                                "&contract_sn=" + bean.contract_sn;
                        // Example: checkRedBag 1 with a server red_packet_car of "0" shows the
                        // red-packet description first and opens the contract only if the user
                        // confirms; checkRedBag 0, or any other server value, opens the contract
                        // page directly.
                        if (orderParams.checkRedBag == 1 && "0".equals(bean.red_packet_car)) {
                            showRedPacketDialog(orderParams, bean, url, orderParams.insuranceChecked);
                        } else {
                            WebViewNewActivity.startForContract(activity, orderParams.pac, orderParams.pacId,
                                    url, bean.contract_sn, orderParams.insuranceChecked);
                        }
                    }

                    @Override
                    protected void onError(int errorCode, String message, String result) {
                        handleErrorCode(errorCode, message);
                    }
                }));
    }

    /**
     * Unsubscribes every request added to subscriptions; the constructor always sets the field, so
     * the null check never skips the call.
     */
    public void cancelRequests() {
        if (subscriptions != null) {
            subscriptions.unsubscribe();
        }
    }

    /**
     * Fetches the user's current orders and opens the first match in a fixed priority: a short
     * order when type passes OrderTypes2.isShortOrder, then a charging order when type passes
     * isChargingOrder, then the general order. If none applies, nothing opens. Errors only show a
     * toast and never reach the error-code dialogs.
     */
    public void loadIndexNotice(final String type) {
        subscriptions.add(apiService.getIndexNotice()
                .subscribe(new ApiSubscriber<IndexNoticeBean>(activity) {
                    @Override
                    protected void onSuccess(IndexNoticeBean bean) {
                        OrderSimpleBean order = bean.order;
                        IndexNoticeBean.ShortOrder shortOrder = bean.short_order;
                        IndexNoticeBean.ChargingOrder chargingOrder = bean.charge_order;
                        if (shortOrder != null && OrderTypes2.isShortOrder(type)) {
                            openShortOrder(shortOrder);
                        } else if (chargingOrder != null && OrderTypes2.isChargingOrder(type)) {
                            // The context here is the subscriber's mContext, not the activity
                            // field.
                            openChargingOrder(mContext, chargingOrder);
                        } else if (order != null) {
                            routeOrder(order);
                        }
                    }

                    @Override
                    protected void onError(int errorCode, String message, String result) {
                        ToastUtils.showShortToast(message);
                    }
                }));
    }

    /**
     * Places the order after the pre-order and contract step. rentType must not be null, because a
     * switch on a null String throws NullPointerException; an unlisted rentType keeps the
     * time-sharing endpoint. On success, enterprise orders open EnApplyInAuthActivity and every
     * other type opens RentSuccessAndOpenActivity.
     */
    public void createOrder(final CreateOrderParams orderParams) {
        String function = "/api/v3/rent_car_order/create_time_sharing_order";
        switch (orderParams.rentType) {
            case "enterprise":
                function = "/api/v3/rent_car_order/create_enterprise_order";
                break;
            case "group":
                function = "/api/v3/rent_car_order/create_group_order";
                break;
            case "task":
                function = "/api/v3/user_task/receive_task";
                break;
        }
        Map<String, String> map = new HashMap<>();
        map.put("car_unique_id", orderParams.carUniqueId);
        map.put("rentcar_type", orderParams.rentType);
        map.put("lat", orderParams.lat);
        map.put("lng", orderParams.lng);
        // Task orders carry the task id, and they also take the non-enterprise branch below, so
        // they send the contract and package fields as well.
        if ("task".equals(orderParams.rentType)) {
            map.put("id", orderParams.taskId);
        }
        if ("enterprise".equals(orderParams.rentType)) {
            map.put("reservation_type", orderParams.reservationType);
            map.put("enterprise_use_car_type", orderParams.enRentType);
            map.put("use_time_end", orderParams.en_time_end);
            map.put("apply_desc", orderParams.en_apply_desc);
            if ("2".equals(orderParams.reservationType)) {
                map.put("use_time_start", orderParams.en_time_start);
                // Remembered for showConfirmAndExit, which runs later if an order call fails with
                // code 8001.
                shouldRefresh = true;
            }
        } else {
            map.put("contract_sn", orderParams.contractSn);
            map.put("package", orderParams.pac);
            map.put("use_premiums_status", orderParams.insuranceChecked);
            // package_id is sent only for a non-basic package with a non-empty id; for example,
            // pac "basic" with pacId "7" omits it, and pac "day" with pacId "" omits it too.
            if (!"basic".equals(orderParams.pac) && !TextUtils.isEmpty(orderParams.pacId))
                map.put("package_id", orderParams.pacId);
        }
        // Registered with subscriptions, like the pre-order request, so cancelRequests also stops
        // it.
        subscriptions.add(apiService.createOrder(function, map)
                .subscribe(new ApiSubscriber<CreateOrderResultBean>(activity) {
                    @Override
                    protected void onSuccess(CreateOrderResultBean bean) {
                        if ("enterprise".equals(orderParams.rentType)) {//企业车
                            EnApplyInAuthActivity.start(activity);
                        } else {
                            RentSuccessAndOpenActivity.start(activity);
                        }
                    }

                    @Override
                    protected void onError(int errorCode, String message, String result) {
                        handleErrorCode(errorCode, message);
                    }
                }));
    }

    //按错误码弹出对应提示
    private void handleErrorCode(int errorCode, String message) {
        // Shared by submitPreOrder and createOrder. default is listed first, but Java still
        // matches the numbered cases, so only unlisted codes fall to the plain toast. Codes 3007
        // and 3008 open the same violation dialog, and -201 ignores the server message and shows a
        // fixed toast.
        switch (errorCode) {
            default:
                ToastUtils.showShortToast(message);
                break;
            case -9:
                showAccountStatusDialog(activity, message);
                break;
            // Code 10 splits further on whether location services are turned on.
            case 10:
                showLocationOrRentError(activity, message);
                break;
            case -8001:
                showContactServiceDialog(activity, message);
                break;
            case -200:
                showRechargeDialog(activity, message);
                break;
            case -30:
                showBackHomeDialog(activity, message);
                break;
            case -333:
                showNoticeDialog(message);
                break;
            case -400:
                showCertificationDialog(message);
                break;
            case -500:
                showGoDepositDialog(activity, message);
                break;
            case -100:
                showOrderDialog(message);
                break;
            case -300:
                showAuthDialog(message);
                break;
            case -8050:
                showRefundDialog(activity, message);
                break;
            case -201:
                showUnfinishedTaskToast();
                break;
            case 8001:
                showConfirmAndExit(message);
                break;
            case 998:
                showFinishActivityDialog(activity, message);
                break;
            case 3007:
                showViolationAuthorizeDialog(message);
                break;
            case 3008:
                showViolationAuthorizeDialog(message);
                break;
            case 3009:
                showDepositAuthorizeDialog(message);
                break;
            case 10086:
                showReasonDialog(message);
                break;
        }
    }

    /**
     * Picks the screen from the charging status. Status 2 opens ChargingOrderDetailActivity;
     * status 3 or 4 with pay_status 0 opens CostPayActivity. Any other case, such as status 3 with
     * pay_status 1, shows a toast with both values and returns before startActivity. Both screens
     * receive StartChargeSeq as order_id, and the given context starts them, not the activity
     * field.
     */
    public void openChargingOrder(Context context, IndexNoticeBean.ChargingOrder order) {
        int stationStatus = order.StartChargeSeqStat;
        int payStatus = order.pay_status;
        Intent intent = new Intent();
        if (stationStatus == 2) {
            intent.setClass(context, ChargingOrderDetailActivity.class);
            intent.putExtra("order_id", order.StartChargeSeq);
        } else if ((stationStatus == 3 || stationStatus == 4) && payStatus == 0) {
            intent.setClass(context, CostPayActivity.class);
            intent.putExtra("order_id", order.StartChargeSeq);
        } else {
            ToastUtils.showShortToast("异常状态...status.." + stationStatus + "....payStatus.." + payStatus);
            return;
        }
        context.startActivity(intent);
    }

    /**
     * Routes a short order by order_status_customize. 1 opens the driving screen by order_sn; 4
     * and 5 open the long-rent detail page without a source extra; 3 with cancel_need_show 1 opens
     * PaySuccessActivity. Every other value, including 3 without that flag, opens the detail page
     * tagged with the host Activity's simple class name as source.
     */
    public void openShortOrder(IndexNoticeBean.ShortOrder order) {
        if (order.order_status_customize == 1) {
            DrivingActivity.startWithOrderSn(activity, order.order_sn);
        } else if (order.order_status_customize == 5) {
            Intent intent = new Intent(activity, LongRentOrderDetailActivity.class);
            intent.putExtra("orderSn", order.order_sn);
            activity.startActivity(intent);
        } else if (order.order_status_customize == 4) {
            Intent intent = new Intent(activity, LongRentOrderDetailActivity.class);
            intent.putExtra("orderSn", order.order_sn);
            activity.startActivity(intent);
        } else if (order.order_status_customize == 3 && order.cancel_need_show == 1) {
            PaySuccessActivity.start(activity, order.order_sn, false, order.order_type);
        } else if (order.order_status_customize == 3) {
            Intent intent = new Intent(activity, LongRentOrderDetailActivity.class);
            intent.putExtra("orderSn", order.order_sn);
            intent.putExtra("source", activity.getClass().getSimpleName());
            activity.startActivity(intent);
        } else {
            Intent intent = new Intent(activity, LongRentOrderDetailActivity.class);
            intent.putExtra("orderSn", order.order_sn);
            intent.putExtra("source", activity.getClass().getSimpleName());
            activity.startActivity(intent);
        }
    }

    public void openMyTask(Context context) {
        Intent intent = new Intent(context, MyTaskActivity.class);
        context.startActivity(intent);
    }

    /**
     * Enterprise orders are routed by their custom status number; all others are routed by the
     * parsed status, pick-up time and pay status strings.
     */
    public void routeOrder(OrderSimpleBean order) {
        if (OrderTypes2.isEnterpriseOrder(order.order_type)) {
            routeByCustomizeStatus(order);
        } else {
            routeToOrderPage(order);
        }
    }

    /**
     * order_status, pick_up_time and pay_status arrive as strings and are parsed here, so a
     * non-numeric value throws NumberFormatException. The checks run in order: status "0" with
     * pick-up "0" goes to the rent-success screen, and status "2" with pick-up "12.5" goes to
     * driving. Status "1" with pick-up "12.5" reaches the last branch, where pay "0" opens payment
     * and pay "1" shows the retry toast.
     */
    private void routeToOrderPage(OrderSimpleBean order) {
        if (Integer.parseInt(order.order_status) == 0 && Double.parseDouble(order.pick_up_time) == 0) { //有订单，没有用车
            RentSuccessAndOpenActivity.start(activity); //用车页面
        } else if (Double.parseDouble(order.pick_up_time) > 0 && Integer.parseInt(order.order_status) != 1) {//行程中
            DrivingActivity.start(activity); //行驶页面
        } else {
            if (Integer.parseInt(order.pay_status) != 1) {//订单没支付
                PaymentActivity.start(activity, order.order_sn);
            } else {
                ToastUtils.showShortToast("暂时无法进入订单，请重试");
            }
        }
    }

    /**
     * Status -1 opens EnApplyInAuthActivity. Status 0 needs use_car_apply: null does nothing, an
     * audit_status other than "approval" opens EnApplyInAuthActivity, and an approved application
     * opens RentSuccessAndOpenActivity only when can_pick_up_the_car and approval_display are both
     * "1", otherwise EnApplyInAuthActivity. Status 1 opens driving, 2 opens payment with order_sn,
     * and any other value shows a toast.
     */
    private void routeByCustomizeStatus(OrderSimpleBean order) {
        int customizeStatus = order.order_status_customize;
        if (customizeStatus == -1) {
            EnApplyInAuthActivity.start(activity);
        } else if (customizeStatus == 0) {
            UseCarApplyBean useCarApply = order.use_car_apply;
            if (useCarApply == null) {
                return;
            }
            if (!"approval".equals(useCarApply.audit_status)) {
                EnApplyInAuthActivity.start(activity);
            } else {
                if ("1".equals(useCarApply.can_pick_up_the_car) && "1".equals(useCarApply.approval_display)) {
                    RentSuccessAndOpenActivity.start(activity);
                } else {
                    EnApplyInAuthActivity.start(activity);
                }
            }
        } else if (customizeStatus == 1) {//行驶中
            DrivingActivity.start(activity);
        } else if (customizeStatus == 2) {
            PaymentActivity.start(activity, order.order_sn);
        } else {
            ToastUtils.showShortToast("订单异常");
        }
    }

    /**
     * Public counterpart of handleErrorCode for a separate code table, reusing the same dialogs.
     * 2001 and 2002 finish the host Activity once confirmed, 2003 lets the user jump to the short
     * order, and unlisted codes show the message as a toast.
     */
    public void handleDialogCode(int errorCode, String message) {
        switch (errorCode) {
            default:
                ToastUtils.showShortToast(message);
                break;
            case 3001:
                showAccountStatusDialog(activity, message);
                break;
            case 3006:
                showGoDepositDialog(activity, message);
                break;
            case 2002:
                showFinishDialog(message);
                break;
            case 2001:
                showOkFinishDialog(message);
                break;
            case 2003:
                showShortOrderDialog(message);
                break;
            case 3002:
                showRefundDialog(activity, message);
                break;
            case 3003:
                showAuthDialog(message);
                break;
            case 3004:
                showCertificationDialog(message);
                break;
        }
    }

    /**
     * Code 10086: shows the server message under a fixed title with null negative text, and both
     * callbacks only dismiss.
     */
    private void showReasonDialog(String message) {
        final ConfirmDialog dialog = new ConfirmDialog(activity);
        dialog.setTitle(R.string.receiver_task_title);
        dialog.setMessage(message);
        dialog.setPosRes(R.string.submit_reason_negative_button);
        dialog.setNegText(null);
        dialog.show();
        dialog.setListener(new ConfirmDialog.OnDialogActionListener() {
            @Override
            public void onPositive() {
                dialog.dismiss();
            }

            @Override
            public void onNegative() {
                dialog.dismiss();
            }
        });
    }

    /**
     * Shown when the pre-order asked for a red-packet car but the server answered red_packet_car
     * "0". Confirming dismisses and opens the same contract page submitPreOrder would have opened;
     * declining only dismisses, so the flow stops there.
     */
    private void showRedPacketDialog(final PreOrderParams params, final PreOrderResultBean bean,
                                     final String url, final String insuranceChecked) {
        final ConfirmDialog dialog = new ConfirmDialog(activity);
        dialog.setMessage(bean.red_packet_car_desc);
        dialog.setPosRes(R.string.use_car_immediately);
        dialog.setNegRes(R.string.think_about);
        dialog.show();
        dialog.setListener(new ConfirmDialog.OnDialogActionListener() {
            @Override
            public void onPositive() {
                dialog.dismiss();
                WebViewNewActivity.startForContract(activity, params.pac, params.pacId, url,
                        bean.contract_sn, insuranceChecked);
            }

            @Override
            public void onNegative() {
                dialog.dismiss();
            }
        });
    }

    /**
     * The activity parameter hides the field, but handleErrorCode passes the field, so both are
     * the same. With location on, the server error appears as a rental failure with one button;
     * with it off, a GPS prompt can open the system location settings through
     * ACTION_LOCATION_SOURCE_SETTINGS.
     */
    private void showLocationOrRentError(Activity activity, String error) {
        final Activity mActivity = activity;
        if (NetworkUtil.isLocationEnabled(activity.getApplicationContext())) {
            final ConfirmDialog dialog = new ConfirmDialog(mActivity, R.drawable.ic_dialog_alert,
                    "租用失败", error, "确定", null);
            dialog.show();
            dialog.setListener(new ConfirmDialog.OnDialogActionListener() {
                @Override
                public void onPositive() {
                    dialog.dismiss();
                }

                @Override
                public void onNegative() {

                }
            });
        } else {
            final ConfirmDialog dialog = new ConfirmDialog(mActivity, R.drawable.ic_dialog_alert,
                    "GPS未开启", "位置信息异常无法下单，请打开gps后重试", "去开启", "返回");
            dialog.show();
            dialog.setListener(new ConfirmDialog.OnDialogActionListener() {
                @Override
                public void onPositive() {
                    dialog.dismiss();
                    Intent gpsIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    mActivity.startActivity(gpsIntent);
                }

                @Override
                public void onNegative() {
                    dialog.dismiss();
                }
            });
        }
    }

    /**
     * Code -30: the only button calls BaseActivity.finishAllToActivity to get back to
     * HomeMapActivity, so the host must be a BaseActivity or the cast throws ClassCastException.
     * This positive callback does not call dismiss itself.
     */
    private void showBackHomeDialog(final Activity activity, String error) {
        final ConfirmDialog dialog = new ConfirmDialog(activity);
        dialog.setDialogTitle(null);
        dialog.setIconRes(0);
        dialog.setMessage(error);
        dialog.setPosText("返回首页");
        dialog.setNegText(null);
        dialog.show();
        dialog.setListener(new ConfirmDialog.OnDialogActionListener() {
            @Override
            public void onPositive() {
                ((BaseActivity) activity).finishAllToActivity(activity,
                        HomeMapActivity.class);
            }

            @Override
            public void onNegative() {

            }
        });
    }

    /**
     * Code 2002: negative text is null and onNegative does nothing, so the one action dismisses
     * and finishes the host Activity.
     */
    private void showFinishDialog(String error) {
        final ConfirmDialog dialog = new ConfirmDialog(activity);
        dialog.setIconRes(0);
        dialog.setDialogTitle(null);
        dialog.setMessage(error);
        dialog.setPosText("我知道了");
        dialog.setNegText(null);
        dialog.show();
        dialog.setListener(new ConfirmDialog.OnDialogActionListener() {
            @Override
            public void onPositive() {
                dialog.dismiss();
                activity.finish();
            }

            @Override
            public void onNegative() {

            }
        });
    }

    /**
     * Code 2001: behaves like showFinishDialog with a different button label.
     */
    private void showOkFinishDialog(String error) {
        final ConfirmDialog dialog = new ConfirmDialog(activity);
        dialog.setDialogTitle(null);
        dialog.setIconRes(0);
        dialog.setMessage(error);
        dialog.setPosText("好的");
        dialog.setNegText(null);
        dialog.show();
        dialog.setListener(new ConfirmDialog.OnDialogActionListener() {
            @Override
            public void onPositive() {
                dialog.dismiss();
                activity.finish();
            }

            @Override
            public void onNegative() {

            }
        });
    }

    /**
     * Code 2003: viewing the order re-runs loadIndexNotice with "ShortOrder", so a short order in
     * the response wins over the general order.
     */
    private void showShortOrderDialog(String error) {
        final ConfirmDialog dialog = new ConfirmDialog(activity);
        dialog.setIconRes(0);
        dialog.setDialogTitle(null);
        dialog.setMessage(error);
        dialog.setPosText("查看订单");
        dialog.setNegText("返回");
        dialog.show();
        dialog.setListener(new ConfirmDialog.OnDialogActionListener() {
            @Override
            public void onPositive() {
                dialog.dismiss();
                loadIndexNotice("ShortOrder");
            }

            @Override
            public void onNegative() {
                dialog.dismiss();
            }
        });
    }

    /**
     * Code -100: same as showShortOrderDialog, but it reloads with an empty type, so routing then
     * depends on how OrderTypes2 treats the empty string.
     */
    private void showOrderDialog(String error) {
        final ConfirmDialog dialog = new ConfirmDialog(activity);
        dialog.setMessage(error);
        dialog.setPosText("查看订单");
        dialog.setNegText("返回");
        dialog.show();
        dialog.setListener(new ConfirmDialog.OnDialogActionListener() {
            @Override
            public void onPositive() {
                dialog.dismiss();
                loadIndexNotice("");
            }

            @Override
            public void onNegative() {
                dialog.dismiss();
            }
        });
    }

    /**
     * Code -200: confirming opens BalanceRechargeOptionsActivity, passing false as its flag.
     */
    private void showRechargeDialog(final Activity activity, String error) {
        final ConfirmDialog dialog = new ConfirmDialog(activity, 0, null, error, "充值", "取消");
        dialog.show();
        dialog.setListener(new ConfirmDialog.OnDialogActionListener() {
            @Override
            public void onPositive() {
                dialog.dismiss();
                BalanceRechargeOptionsActivity.startFromActivity(activity, false);
            }

            @Override
            public void onNegative() {
                dialog.dismiss();
            }
        });
    }

    /**
     * Used for codes -8050 and 3002; confirming calls cancelDeposit, which sends the cancel-refund
     * request.
     */
    private void showRefundDialog(final Activity activity, String msg) {
        final ConfirmDialog dialog = new ConfirmDialog(activity, 0, null, msg, "取消退款", "返回");
        dialog.show();
        dialog.setListener(new ConfirmDialog.OnDialogActionListener() {
            @Override
            public void onPositive() {
                dialog.dismiss();
                cancelDeposit(activity);
            }

            @Override
            public void onNegative() {
                dialog.dismiss();
            }
        });
    }

    /**
     * Codes -9 and 3001: the positive button opens AccountStatusActivity.
     */
    private void showAccountStatusDialog(Activity activity, String error) {
        final Activity mActivity = activity;
        final ConfirmDialog dialog = new ConfirmDialog(mActivity, R.drawable.ic_dialog_alert,
                "用车失败", error, "查看原因", "我知道了");
        dialog.show();
        dialog.setListener(new ConfirmDialog.OnDialogActionListener() {
            @Override
            public void onPositive() {
                dialog.dismiss();
                Intent intent = new Intent(mActivity, AccountStatusActivity.class);
                mActivity.startActivity(intent);
            }

            @Override
            public void onNegative() {
                dialog.dismiss();
            }
        });
    }

    /**
     * Codes -300 and 3003: confirming starts Auth1IdCardActivity with true.
     */
    private void showAuthDialog(String msg) {
        final ConfirmDialog dialog = new ConfirmDialog(activity);
        dialog.setMessage(msg);
        dialog.setPosText("去认证");
        dialog.setNegText("返回");
        dialog.show();
        dialog.setListener(new ConfirmDialog.OnDialogActionListener() {
            @Override
            public void onPositive() {
                dialog.dismiss();
                Auth1IdCardActivity.start(activity, true);
            }

            @Override
            public void onNegative() {
                dialog.dismiss();
            }
        });
    }

    /**
     * Codes -400 and 3004: confirming opens MyCertificationActivity.
     */
    private void showCertificationDialog(String msg) {
        final ConfirmDialog dialog = new ConfirmDialog(activity);
        dialog.setMessage(msg);
        dialog.setPosText("查看原因");
        dialog.setNegText("返回");
        dialog.show();
        dialog.setListener(new ConfirmDialog.OnDialogActionListener() {
            @Override
            public void onPositive() {
                dialog.dismiss();
                MyCertificationActivity.start(activity);
            }

            @Override
            public void onNegative() {
                dialog.dismiss();
            }
        });
    }

    /**
     * Codes -500 and 3006: the positive button opens ViolationDepositActivity, the same screen the
     * two authorize dialogs open.
     */
    private void showGoDepositDialog(final Activity activity, String error) {
        final ConfirmDialog dialog = new ConfirmDialog(activity, 0, null, error, "去充值", "取消");
        dialog.show();
        dialog.setListener(new ConfirmDialog.OnDialogActionListener() {
            @Override
            public void onPositive() {
                dialog.dismiss();
                Intent intent=new Intent(activity, ViolationDepositActivity.class);
                activity.startActivity(intent);
            }

            @Override
            public void onNegative() {
                dialog.dismiss();
            }
        });
    }

    /**
     * Code 8001 from an order call. Confirming always finishes the host Activity. First it passes
     * should_refresh and TAB=4 to a restarted HomeMapActivity when shouldRefresh is true, or as
     * RESULT_OK data for the calling screen otherwise. CLEAR_TOP with SINGLE_TOP reuses an
     * existing HomeMapActivity in the task and removes the screens above it instead of stacking a
     * new one.
     */
    private void showConfirmAndExit(String message) {
        final ConfirmDialog dialog = new ConfirmDialog(activity);
        dialog.setDialogTitle(null);
        dialog.setIconRes(0);
        dialog.setMessage(message);
        dialog.setNegText(null);
        dialog.setPosRes(R.string.confirm);
        dialog.show();
        dialog.setListener(new ConfirmDialog.OnDialogActionListener() {
            @Override
            public void onPositive() {
                dialog.dismiss();
                Intent intent = new Intent();
                intent.putExtra("should_refresh", shouldRefresh);
                intent.putExtra("TAB", 4);
                if (shouldRefresh) {
                    intent.setClass(activity.getApplicationContext(), HomeMapActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    activity.startActivity(intent);
                } else {
                    activity.setResult(Activity.RESULT_OK, intent);
                }
                activity.finish();
            }

            @Override
            public void onNegative() {

            }
        });
    }

    /**
     * Code -333: one acknowledge button that only dismisses.
     */
    private void showNoticeDialog(String message) {
        final ConfirmDialog dialog = new ConfirmDialog(activity);
        dialog.setMessage(message);
        dialog.setPosText("我知道了");
        dialog.show();
        dialog.setListener(new ConfirmDialog.OnDialogActionListener() {
            @Override
            public void onPositive() {
                dialog.dismiss();
            }

            @Override
            public void onNegative() {
            }
        });
    }

    /**
     * Code -8001: the positive button dials the customer service number from UserPrefs through
     * PhoneUtils.
     */
    private void showContactServiceDialog(Activity activity, String error) {
        final Activity mActivity = activity;
        final ConfirmDialog dialog = new ConfirmDialog(mActivity, R.drawable.ic_dialog_alert,
                "用车失败", error, "联系客服", "我知道了");
        dialog.show();
        dialog.setListener(new ConfirmDialog.OnDialogActionListener() {
            @Override
            public void onPositive() {
                dialog.dismiss();
                PhoneUtils.dial(UserPrefs.getCsPhoneNum(), mActivity);
            }

            @Override
            public void onNegative() {
                dialog.dismiss();
            }
        });
    }

    /**
     * Code 998: the dialog is built on the activity field while confirming finishes the parameter;
     * handleErrorCode passes the field, so both are the same Activity.
     */
    private void showFinishActivityDialog(Activity activity, String message) {
        final Activity mActivity = activity;
        final ConfirmDialog dialog = new ConfirmDialog(this.activity);
        dialog.setDialogTitle(null);
        dialog.setMessage(message);
        dialog.setPosText(mActivity.getString(R.string.ok));
        dialog.setNegText(null);
        dialog.show();
        dialog.setListener(new ConfirmDialog.OnDialogActionListener() {
            @Override
            public void onPositive() {
                dialog.dismiss();
                mActivity.finish();
            }

            @Override
            public void onNegative() {
                dialog.dismiss();
            }
        });
    }

    /**
     * Code 3009: the positive callback opens ViolationDepositActivity without dismissing the
     * dialog, unlike the ConfirmDialog helpers, which dismiss first.
     */
    private void showDepositAuthorizeDialog(final String message) {

        final MessageConfirmDialog messageDialog = new MessageConfirmDialog(activity);
        messageDialog.setMessage(message);
        messageDialog.setPosText("去授权");
        messageDialog.setNegText("取消");
        messageDialog.show();
        messageDialog.setListener(new MessageConfirmDialog.OnMessageDialogActionListener() {
            @Override
            public void onPositive() {
                Intent intent = new Intent(activity, ViolationDepositActivity.class);
                activity.startActivity(intent);
            }

            @Override
            public void onNegative() {

            }
        });
    }

    /**
     * Codes 3007 and 3008: identical to showDepositAuthorizeDialog, including the target screen.
     */
    private void showViolationAuthorizeDialog(final String message) {

        final MessageConfirmDialog messageDialog = new MessageConfirmDialog(activity);
        messageDialog.setMessage(message);
        messageDialog.setPosText("去授权");
        messageDialog.setNegText("取消");
        messageDialog.show();
        messageDialog.setListener(new MessageConfirmDialog.OnMessageDialogActionListener() {
            @Override
            public void onPositive() {
                Intent intent = new Intent(activity, ViolationDepositActivity.class);
                activity.startActivity(intent);
            }

            @Override
            public void onNegative() {

            }
        });
    }

    /**
     * Code -201: shows a fixed notice about an unfinished task in place of the server text.
     */
    private void showUnfinishedTaskToast() {
        ToastUtils.showShortToast("您有进行中的任务，请先完成后再用车哦！");
    }

    /**
     * Sends the cancel-refund request with a progress text on the subscriber and reports the
     * outcome with fixed success or failure toasts, ignoring the server message. The call is not
     * added to subscriptions, so cancelRequests does not stop it.
     */
    private void cancelDeposit(final Activity activity) {
        new UserAccountApi().requestCancelRefund()
                .subscribe(new ApiSubscriber<BaseResultBean>
                        (activity, "取消退款中...") {
                    @Override
                    protected void onSuccess(BaseResultBean bean) {
                        ToastUtils.showSuccessToast(R.string.cancel_deposit_success);
                    }

                    @Override
                    protected void onError(int errorCode, String message, String result) {
                        ToastUtils.showErrorToast(R.string.cancel_deposit_fail);
                    }
                });
    }

}
