/*
 * Bottom-sheet payment dialog that asks the server to create a WeChat or Alipay recharge for the
 * order id given to setOrderId, then hands the returned parameters to the matching payment SDK. On
 * the Alipay path, PayTask runs on a worker thread and posts its result map to a main-looper
 * handler. On status "9000" the dialog confirms with the server before reporting success. The
 * WeChat path only launches the app and records the calling activity's simple name in preferences.
 * Results go to OnPayListener as an integer state plus the pay order serial, and a countdown timer
 * dismisses the dialog when it runs out.
 */
package com.fenrovex.xxzc.dialog;

import com.fenrovex.xxzc.util.PreferenceUtil;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.fenrovex.rental.R;
import com.fenrovex.xxzc.bean.AliPayInfo;
import com.fenrovex.xxzc.bean.BaseResultBean;
import com.fenrovex.xxzc.bean.WeChatPayInfo;
import com.fenrovex.xxzc.net2.ApiSubscriber;
import com.fenrovex.xxzc.net2.SubscriptionManager;
import com.fenrovex.xxzc.api2.UserAccountApi;
import com.fenrovex.xxzc.util.ScreenUtils;
import com.fenrovex.xxzc.view.ToastUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

public class PayDialog extends Dialog implements View.OnClickListener {
    private TextView totalMoneyView;
    private TextView remainTimeView;

    private SubscriptionManager requestManager;

    private Context context;
    private Activity activity;

    private CheckBox wechatCheck;
    private CheckBox alipayCheck;

    /**
     * Amount text stored by setMoney; pay() does nothing while it is null or empty.
     */
    private String money;

    private PayCountDownTimer countDownTimer;
    /**
     * True once the current timer has been started or marked started; showWithCountDown starts the
     * timer only while this is false.
     */
    private boolean timerStarted;

    /**
     * Bound to the main looper so the Alipay result produced on the worker thread is handled on
     * the UI thread, where listener calls and toasts run; message what 1 carries the Map returned
     * by payV2.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @SuppressWarnings("unchecked")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    Map<String, String> result = (Map<String, String>) msg.obj;
                    // A missing key gives null, which fails the equals test below and is reported
                    // as state -1.
                    String resultStatus = result.get("resultStatus");
                    // 支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // A client-side success is still checked with the server for orderSn
                        // before state 1 is reported.
                        checkPayResult();
                    } else {
                        payListener.onPayResult(-1, "");
                        ToastUtils.showShortToast("");
                    }

                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Asks the server for the Alipay status of orderSn, which payByAlipay stored before launching
     * PayTask; server success reports state 1 with orderSn, and a server error reports -1 and
     * shows the error message.
     */
    private void checkPayResult(){
        requestManager.add(payRepository.checkAlipayPayStatus(orderSn)
                .subscribe(new ApiSubscriber<BaseResultBean>(context, false) {
                    @Override
                    protected void onError(int code, String message, String extra) {
                        payListener.onPayResult(-1, "");
                        ToastUtils.showShortToast(message);
                    }

                    @Override
                    protected void onSuccess(BaseResultBean data) {
                        payListener.onPayResult(1, orderSn);
                    }
                }));
    }
    private UserAccountApi payRepository;

    private OnPayListener payListener;

    /**
     * orderId is supplied by the caller and sent when creating a recharge; orderSn is the pay
     * order serial returned by that request, reported to the listener and used for the Alipay
     * status check.
     */
    private String orderId;
    private String orderSn;

    public PayDialog(Activity activity) {
        super(activity, R.style.bottomDialogStyle);

        // The application context serves requests, toasts, preferences and string lookup, while
        // the activity is kept for layout inflation, PayTask and the WeChat request's subscriber.
        context = activity.getApplicationContext();
        this.activity = activity;

        // initWindow must run first because it creates the API and subscription manager that every
        // payment method uses.
        initWindow();
        initView();

    }

    private void initWindow() {
        payRepository = new UserAccountApi();
        requestManager = new SubscriptionManager();

        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.bottomDialog);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Touches outside the sheet do not dismiss it; leaving through the close button reports
        // state 0.
        this.setCanceledOnTouchOutside(false);
    }

    private void initView() {
        View contentView = View.inflate(activity, R.layout.dialog_pay_money, null);
        setContentView(contentView);
        // The content view's params are cast to MarginLayoutParams after setContentView, and the
        // width is forced to the full screen width so the bottom sheet spans edge to edge.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) contentView.getLayoutParams();
        layoutParams.width = ScreenUtils.getScreenWidth();
        layoutParams.bottomMargin = 0;
        contentView.setLayoutParams(layoutParams);

        wechatCheck = (CheckBox) contentView.findViewById(R.id.wechat_state);
        alipayCheck = (CheckBox) contentView.findViewById(R.id.alipay_state);
        totalMoneyView = (TextView) contentView.findViewById(R.id.total_money);
        remainTimeView = (TextView) contentView.findViewById(R.id.remain_time);

        contentView.findViewById(R.id.close).setOnClickListener(this);
        contentView.findViewById(R.id.pay_money).setOnClickListener(this);
        contentView.findViewById(R.id.wechat_container).setOnClickListener(this);
        contentView.findViewById(R.id.alipay_container).setOnClickListener(this);
    }

    private void payByAlipay() {
        requestManager.add(payRepository.createAlipayRecharge(orderId)
                .subscribe(new ApiSubscriber<AliPayInfo>(context) {
                    @Override
                    protected void onSuccess(AliPayInfo aliPayInfo) {
                        orderSn = aliPayInfo.pay_order_sn;
                        // State -100 is sent as soon as the pay order exists, before the Alipay UI
                        // appears, so the caller has orderSn even if the payment is abandoned.
                        payListener.onPayResult(-100, orderSn);
                        Runnable payRunnable = new Runnable() {

                            @Override
                            public void run() {
                                PayTask alipay = new PayTask(activity);
                                // payV2 blocks until the Alipay flow returns and gives back a map
                                // of result fields, which is forwarded unchanged to the
                                // main-thread handler.
                                Map<String, String> result = alipay.payV2(aliPayInfo.param_str, true);

                                Message msg = new Message();
                                msg.what = 1;
                                msg.obj = result;
                                handler.sendMessage(msg);
                            }
                        };
                        // 必须异步调用
                        Thread payThread = new Thread(payRunnable);
                        payThread.start();
                    }

                    @Override
                    protected void onError(int code, String message, String extra) {
                        ToastUtils.showShortToast(message);
                    }
                }));
    }

    private void payByWeChat() {
        requestManager.add(payRepository.createWeChatRecharge(orderId)
                .subscribe(new ApiSubscriber<WeChatPayInfo>(activity) {
                    @Override
                    protected void onSuccess(WeChatPayInfo weChatPayInfo) {
                        orderSn = weChatPayInfo.pay_order_sn;
                        // State -20 reports the new WeChat pay order serial; unlike the Alipay
                        // path, this dialog receives no later result for it.
                        payListener.onPayResult(-20, weChatPayInfo.pay_order_sn);
                        // Records the simple class name of the launching activity under the key
                        // "whoGoWeChat" before leaving for WeChat.
                        PreferenceUtil.put(context, "whoGoWeChat", activity.getClass().getSimpleName());
                        launchWeChatPay(weChatPayInfo);
                    }

                    @Override
                    protected void onError(int code, String message, String extra) {
                        ToastUtils.showShortToast(message);
                    }
                }));
    }

    private void launchWeChatPay(WeChatPayInfo weChatPayInfo) {
        // The API is created and registered with the app id from the server response, and every
        // PayReq field is copied from that response unchanged, so the server's sign stays
        // consistent with the values sent.
        IWXAPI msgApi = WXAPIFactory.createWXAPI(context, weChatPayInfo.appPayParameters.appid, false);
        msgApi.registerApp(weChatPayInfo.appPayParameters.appid);

        PayReq request = new PayReq();
        WeChatPayInfo.AppPayBean payBean = weChatPayInfo.appPayParameters;
        request.appId = payBean.appid;
        request.partnerId = payBean.partnerid;
        request.prepayId = payBean.prepayid;
        request.packageValue = payBean.packageX;
        request.nonceStr = payBean.noncestr;
        request.timeStamp = payBean.timestamp;
        request.sign = payBean.sign;
        msgApi.sendReq(request);
    }

    private void pay() {
        if (TextUtils.isEmpty(money)) {
            return;
        }

        // With the WeChat box unchecked Alipay is used, so if neither box is checked the payment
        // goes through Alipay.
        if (wechatCheck.isChecked()) {
            // 微信支付
            payByWeChat();
        } else {
            // 支付宝支付
            payByAlipay();
        }
    }

    /**
     * 0 selects WeChat and 1 selects Alipay; any other value clears both boxes, which pay() treats
     * as Alipay.
     */
    private void selectPayType(int payType) {
        wechatCheck.setChecked(payType == 0);
        alipayCheck.setChecked(payType == 1);
    }

    /**
     * Cancels the queued network subscriptions, drops Alipay result messages already in the
     * handler's queue, and stops and clears the timer.
     */
    public void release() {
        requestManager.unsubscribe();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close:
                this.dismiss();
                // Closing dismisses first and then reports state 0 with an empty serial.
                payListener.onPayResult(0, "");
                break;
            case R.id.wechat_container:
                selectPayType(0);
                break;
            case R.id.alipay_container:
                selectPayType(1);
                break;
            case R.id.pay_money:
                pay();
                break;
            default:
                break;
        }
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    /**
     * Replaces any timer with a fresh one of duration seconds, not started, and clears
     * timerStarted so the next showWithCountDown starts it; duration 900 gives a 900000 ms timer.
     * duration * 1000 is int arithmetic, so values above 2147483 seconds overflow.
     */
    public void initCountDown(int duration) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (countDownTimer == null) {
            countDownTimer = new PayCountDownTimer(duration * 1000);
            timerStarted = false;
        }
    }
    /**
     * Replaces any timer as initCountDown does but marks it started whether or not flag starts it
     * now; with flag false the timer never runs, since showWithCountDown skips a timer already
     * marked started.
     */
    public void startCountDown(int duration, boolean flag) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (countDownTimer == null) {
            countDownTimer = new PayCountDownTimer(duration * 1000);
            if (flag) {
                countDownTimer.start();
            }
            timerStarted = true;
        }
    }

    public void setOnPayListener(OnPayListener payListener) {
        this.payListener = payListener;
    }

    /**
     * Ticks once per second; finishing dismisses the dialog and reports state -2 with the current
     * orderSn, which is null if no pay order was created yet.
     */
    private class PayCountDownTimer extends CountDownTimer {
        public PayCountDownTimer(long millisInFuture) {
            super(millisInFuture, 1000);
        }

        @Override
        public void onFinish() {
            PayDialog.this.dismiss();
            payListener.onPayResult(-2, orderSn);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Remaining milliseconds become whole seconds split into minutes and seconds, e.g.
            // 125000 ms gives 125 s, shown as 2 minutes 5 seconds through the HTML-parsed
            // remain_pay_time format string.
            millisUntilFinished = millisUntilFinished / 1000;
            int second = (int) (millisUntilFinished % 60);
            int minutes = (int) (millisUntilFinished / 60);


            remainTimeView.setText(Html.fromHtml(String.format(
                    context.getString(R.string.remain_pay_time), minutes, second)));
        }
    }

    /**
     * Stores the amount for pay() and shows the first character of the text at 24 dp and the rest
     * at 36 dp; a null or empty amount clears the view.
     */
    public void setMoney(String money) {
        this.money = money;
        SpannableString moneyText;
        if (TextUtils.isEmpty(money)) {
            moneyText = new SpannableString("");
        } else {
            moneyText = new SpannableString("" + money);
            AbsoluteSizeSpan numSize = new AbsoluteSizeSpan(24, true);
            moneyText.setSpan(numSize, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            AbsoluteSizeSpan decSize = new AbsoluteSizeSpan(36, true);
            moneyText.setSpan(decSize, 1, moneyText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        totalMoneyView.setText(moneyText);
    }

    /**
     * Starts a timer prepared by initCountDown on the first show only; later shows, or a timer
     * from startCountDown, leave the timer as it is.
     */
    public void showWithCountDown() {
        this.show();
        if (countDownTimer != null && !timerStarted) {
            timerStarted = true;
            countDownTimer.start();
        }
    }

    /**
     * States sent by this dialog: 1 server-confirmed Alipay payment, -1 Alipay failure, 0 closed,
     * -2 countdown finished, -100 Alipay pay order created, -20 WeChat pay order created. The
     * listener is used without a null check, so it should be set before the dialog is shown.
     */
    public interface OnPayListener {
        void onPayResult(int state, String payOrderSn);
    }

}
