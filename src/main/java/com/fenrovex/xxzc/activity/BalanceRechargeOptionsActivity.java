/*
 * Lets the user pay a recharge of one of six server-supplied amounts, or a custom one, through
 * Alipay or WeChat. onCreate binds views, reads the launching screen's name and the saved
 * location, and loads the amounts, which fill the tiles and select the first. The recharge button
 * validates the amount, creates an order through UserAccountApi and hands its parameters to the
 * chosen SDK. Alipay results return through a main-thread Handler and are confirmed with the
 * server. WeChat success is read from preference flags in onResume. A confirmed payment reloads
 * the amounts and closes the screen unless CustomerCenterActivity launched it.
 */
package com.fenrovex.xxzc.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.fenrovex.rental.BaseActivity;
import com.fenrovex.rental.R;
import com.fenrovex.xxzc.diagnostics.Analytics;
import com.fenrovex.xxzc.bean.AliPayInfo;
import com.fenrovex.xxzc.bean.AmountInfo;
import com.fenrovex.xxzc.bean.BaseResultBean;
import com.fenrovex.xxzc.bean.LocationInfo;
import com.fenrovex.xxzc.bean.WeChatPayInfo;
import com.fenrovex.xxzc.net2.ApiSubscriber;
import com.fenrovex.xxzc.api2.UserAccountApi;
import com.fenrovex.xxzc.util.UserPrefs;
import com.fenrovex.xxzc.view.ToastUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.fenrovex.xxzc.util.PreferenceUtil;

import java.util.List;
import java.util.Map;

public class BalanceRechargeOptionsActivity extends BaseActivity {
    /**
     * Message code for Alipay results posted from the payment thread to payResultHandler.
     */
    private static final int MSG_PAY_RESULT = 1;
    /**
     * payType values that the recharge branch of onClick dispatches on; WeChat stays chosen until
     * a payment row is tapped.
     */
    private static final int PAY_TYPE_ALIPAY = 0;
    private static final int PAY_TYPE_WECHAT = 1;
    /**
     * Amounts from the server; indexes 0 to 5 map to the six tiles in order, and an amount of -1
     * marks the custom-amount entry.
     */
    private List<AmountInfo> amounts;
    private UserAccountApi payApi;
    private int payType = PAY_TYPE_WECHAT;
    /**
     * Simple class name of the launching screen, read from the actStartForResult extra; it decides
     * whether the screen closes after payment.
     */
    private String startSource;
    /**
     * Order number and SDK parameter string from the Alipay order; the number is used afterwards
     * to ask the server for the payment status.
     */
    private String payOrderSn;
    private String payParam;
    private InputMethodManager inputMethodManager;
    // Index of the selected amount, used for analytics
    private int selectedIndex = 0;
    /**
     * Location sent with each order; these fields keep their initial values when no location is
     * saved.
     */
    private String province = "";
    private String city = "";
    private String district = "";
    /**
     * String form of the chosen amount, copied from amounts; it is parsed as a double on each use,
     * so it must be numeric.
     */
    private String selectedAmount;
    @BindView(R.id.rmb_100)
    TextView mRmb100;
    @BindView(R.id.rmb_150)
    TextView mRmb150;
    @BindView(R.id.rmb_200)
    TextView mRmb200;
    @BindView(R.id.rmb_300)
    TextView mRmb300;
    @BindView(R.id.rmb_400)
    TextView mRmb400;
    @BindView(R.id.rmb_500)
    TextView mRmb500;
    @BindView(R.id.other_money)
    EditText mOtherMoney;
    @BindView(R.id.iv_alipay_checkbox)
    ImageView mAlipayCheckbox;
    @BindView(R.id.iv_wechat_pay_checkbox)
    ImageView mWechatPayCheckbox;
    @BindView(R.id.container)
    View mContainer;
    @BindView((R.id.other_money_container))
    View mOtherMoneyContainer;
    /**
     * Bound to the main looper so the result of the background Alipay call is handled on the UI
     * thread, where toasts and the status request are started.
     */
    private Handler payResultHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_PAY_RESULT) {
                // Only a resultStatus of "9000" in the SDK's result map leads to the server check;
                // any other status just shows a toast.
                if ("9000".equals(((Map) msg.obj).get("resultStatus"))) {
                    BalanceRechargeOptionsActivity.this.checkPayResult();
                } else {
                    ToastUtils.showShortToast("");
                }
            }
        }
    };

    /**
     * Logs a general recharge event, then one chosen by selectedIndex: 0 to 5 each pick their own
     * branch of the nested ternary, and any other index falls to the outermost default.
     */
    private void logRechargeClick() {
        Analytics.trackEvent("");
        int i = this.selectedIndex;
        Analytics.trackEvent(i != 0 ? i != 1 ? i != 2 ? i != 3 ? i != 4 ? i != 5 ? "" : "" : "" : "" : "" : "" : "");
    }

    /**
     * Starts this screen tagged with the given source name and closes the caller unless that name
     * is one of the listed screens, which stay on the back stack.
     */
    public static void startWithSource(Activity activity, String startActivity) {
        Intent intent = new Intent(activity, BalanceRechargeOptionsActivity.class);
        intent.putExtra("actStartForResult", startActivity);
        activity.startActivity(intent);
        if (!"WebViewActivity".equals(startActivity) && !"PackSelectActivity".equals(startActivity) && !"PaymentActivity".equals(startActivity) && !"DrivingActivityNew".equals(startActivity) && !PaymentActivity.class.getSimpleName().equals(startActivity)) {
            activity.finish();
        }
    }

    /**
     * Like startWithSource, but tags the intent with the caller's own simple class name and leaves
     * closing to the finish flag.
     */
    public static void startFromActivity(Activity activity, boolean finish) {
        Intent intent = new Intent(activity, BalanceRechargeOptionsActivity.class);
        intent.putExtra("actStartForResult", activity.getClass().getSimpleName());
        activity.startActivity(intent);
        if (finish) {
            activity.finish();
        }
    }

    /**
     * Asks the server for the status of payOrderSn. On success it may close the screen, reloads
     * the amounts and shows a success toast; on error it shows the server's message.
     */
    private void checkPayResult() {
        this.mRxManager.add(this.payApi.checkAlipayPayStatus(this.payOrderSn).subscribe(new ApiSubscriber<BaseResultBean>(this.mContext, false) {
            @Override
            protected void onError(int code, String message, String data) {
                ToastUtils.showShortToast(message);
            }

            @Override
            protected void onSuccess(BaseResultBean data) {
                BalanceRechargeOptionsActivity.this.finishIfNotCustomerCenter();
                BalanceRechargeOptionsActivity.this.loadAmounts();
                ToastUtils.showSuccessToast("");
            }
        }));
    }

    private void goBack() {
        finish();
    }

    /**
     * When CustomerCenterActivity launched the screen, it stays open and shows the reloaded
     * amounts; from any other source, including none, it closes.
     */
    private void finishIfNotCustomerCenter() {
        if (!CustomerCenterActivity.class.getSimpleName().equals(this.startSource)) {
            finish();
        }
    }

    /**
     * Turns an amount string into tile text. Empty input gives empty text, and -1 gives the
     * "other" string resource. Anything else, such as "100", gets a 20dp size span over all its
     * characters. A non-numeric amount makes Double.valueOf throw.
     */
    private SpannableString formatAmountText(String amount) {
        if (TextUtils.isEmpty(amount)) {
            return new SpannableString("");
        }
        // An amount of -1 stands for a custom amount
        if (Double.valueOf(amount).doubleValue() == -1.0d) {
            return new SpannableString(getString(R.string.other));
        }
        int lengthStr1 = amount.length();
        int lengthStr2 = (amount + "").length();
        SpannableString spannableString = new SpannableString(amount + "");
        spannableString.setSpan(new AbsoluteSizeSpan(20, true), 0, lengthStr1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(14, true), lengthStr1, lengthStr2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Must run after binding, since it attaches a watcher to mOtherMoney, and before loadAmounts,
     * which uses the payApi created here.
     */
    private void initData() {
        this.payApi = new UserAccountApi();
        this.inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        this.startSource = getIntent().getStringExtra("actStartForResult");
        LocationInfo locationInfo = UserPrefs.getLocationInfo();
        if (locationInfo != null) {
            this.province = locationInfo.province;
            this.city = locationInfo.city;
            this.district = locationInfo.district;
        }
        this.mOtherMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Drop a leading zero
                String str = s.toString();
                // A lone "0" is kept. For longer text one leading zero goes per pass, and the
                // replace fires this watcher again, so "005" becomes "05" and then "5", while
                // "0.5" becomes ".5".
                if (str.length() <= 1 || !str.startsWith("0")) {
                    return;
                }
                s.replace(0, 1, "");
            }
        });
    }

    /**
     * Returns true, after a toast, when the custom entry is selected and its text is empty,
     * non-numeric or outside 1 to 20000 inclusive; preset amounts always pass. For example 0.5
     * fails the lower bound, 20000 passes, and 20000.01 fails the upper bound.
     */
    private boolean isOtherMoneyInvalid() {
        if (Double.valueOf(this.selectedAmount).doubleValue() == -1.0d) {
            String amount = this.mOtherMoney.getText().toString().trim();
            if (TextUtils.isEmpty(amount)) {
                ToastUtils.showShortToast("");
                return true;
            }
            try {
                double money = Double.valueOf(amount).doubleValue();
                if (money > 20000.0d) {
                    ToastUtils.showShortToast(R.string.single_upper_limit);
                    return true;
                } else if (money < 1.0d) {
                    ToastUtils.showShortToast(R.string.single_lower_limit);
                    return true;
                }
            } catch (Exception e) {
                ToastUtils.showShortToast("\u60a8\u8f93\u5165\u7684\u91d1\u989d\u6709\u8bef\uff0c\u8bf7\u786e\u8ba4\u518d\u8bd5\u8bd5");
                return true;
            }
        }
        return false;
    }

    /**
     * Runs on the thread started by requestAlipayPay, because payV2 blocks until the payment flow
     * returns; the result map goes to payResultHandler instead of touching views here.
     */
    private void payByAlipay() {
        Map<String, String> result = new PayTask(this).payV2(this.payParam, true);
        Message msg = new Message();
        msg.what = MSG_PAY_RESULT;
        msg.obj = result;
        this.payResultHandler.sendMessage(msg);
    }

    /**
     * Fetches the amount list. Success stores it, selects the first tile and fills the tile texts.
     * Failure hides the whole container, which updateAmountViews shows again after a later
     * successful load.
     */
    private void loadAmounts() {
        this.mRxManager.add(this.payApi.getAmountList().subscribe(new ApiSubscriber<List<AmountInfo>>(this.mContext) {
            @Override
            protected void onSuccess(List<AmountInfo> data) {
                BalanceRechargeOptionsActivity.this.amounts = data;
                BalanceRechargeOptionsActivity.this.selectAmount(0);
                BalanceRechargeOptionsActivity.this.updateAmountViews();
            }

            @Override
            protected void onError(int code, String message, String data) {
                ToastUtils.showShortToast(message);
                BalanceRechargeOptionsActivity.this.mContainer.setVisibility(View.GONE);
            }
        }));
    }

    /**
     * Expects at least six amounts, one per tile, since it reads indexes 0 to 5 directly. It also
     * resets selectedAmount to the first entry, matching the selectAmount(0) call just before it
     * in loadAmounts.
     */
    private void updateAmountViews() {
        if (this.mContainer.getVisibility() == View.GONE) {
            this.mContainer.setVisibility(View.VISIBLE);
        }
        if (this.amounts != null) {
            this.mRmb100.setText(formatAmountText(this.amounts.get(0).amount));
            this.mRmb150.setText(formatAmountText(this.amounts.get(1).amount));
            this.mRmb200.setText(formatAmountText(this.amounts.get(2).amount));
            this.mRmb300.setText(formatAmountText(this.amounts.get(3).amount));
            this.mRmb400.setText(formatAmountText(this.amounts.get(4).amount));
            this.mRmb500.setText(formatAmountText(this.amounts.get(5).amount));
            this.selectedAmount = this.amounts.get(0).amount;
        }
    }

    /**
     * Validates the amount, creates an Alipay order on the server and, once that returns, starts
     * the SDK on a new thread. The order number and parameter string are stored first, so
     * payByAlipay and checkPayResult read the values of this order.
     */
    private void requestAlipayPay() {
        if (!isOtherMoneyInvalid()) {
            Analytics.trackEvent("");
            final Runnable payRunnable = new Runnable() {
                @Override
                public final void run() {
                    BalanceRechargeOptionsActivity.this.payByAlipay();
                }
            };
            // The typed text is used only for the custom entry; with a preset such as "100"
            // selected, "100" is sent whatever the field holds.
            String amount = this.mOtherMoney.getText().toString().trim();
            if (Double.valueOf(this.selectedAmount).doubleValue() != -1.0d) {
                amount = this.selectedAmount;
            }
            this.mRxManager.add(this.payApi.createAlipayOrder(amount, "2", this.province, this.city, this.district).subscribe(new ApiSubscriber<AliPayInfo>(this.mContext) {
                @Override
                protected void onSuccess(AliPayInfo data) {
                    BalanceRechargeOptionsActivity.this.payParam = data.param_str;
                    BalanceRechargeOptionsActivity.this.payOrderSn = data.pay_order_sn;
                    new Thread(payRunnable).start();
                }

                @Override
                protected void onError(int code, String message, String data) {
                    ToastUtils.showShortToast(message);
                }
            }));
        }
    }

    /**
     * Uses the same validation and amount choice as requestAlipayPay, but hands the order's app
     * parameters to the WeChat SDK, whose outcome is picked up in onResume rather than here.
     */
    private void requestWechatPay() {
        if (!isOtherMoneyInvalid()) {
            String amount = this.mOtherMoney.getText().toString().trim();
            if (Double.parseDouble(this.selectedAmount) != -1.0d) {
                amount = this.selectedAmount;
            }
            Analytics.trackEvent("");
            this.mRxManager.add(this.payApi.createWeChatOrder(amount, "2", this.province, this.city, this.district).subscribe(new ApiSubscriber<WeChatPayInfo>(this.mContext) {
                @Override
                protected void onSuccess(WeChatPayInfo data) {
                    // Marks this screen as the one that opened WeChat, so onResume reacts to the
                    // success flag only for its own payment.
                    PreferenceUtil.put(BalanceRechargeOptionsActivity.this.mAppContext, "whoGoWeChat", "BalanceRechargeOptionsActivity");
                    WeChatPayInfo.AppPayBean appPayBean = data.appPayParameters;
                    String appid = appPayBean.appid;
                    String noncestr = appPayBean.noncestr;
                    String packageStr = appPayBean.packageX;
                    String partnerid = appPayBean.partnerid;
                    String prepayid = appPayBean.prepayid;
                    String sign = appPayBean.sign;
                    String timestamp = appPayBean.timestamp;
                    BalanceRechargeOptionsActivity.this.sendWechatPayRequest(appid, noncestr, packageStr, partnerid, prepayid, sign, timestamp);
                }

                @Override
                protected void onError(int code, String message, String data) {
                    ToastUtils.showShortToast(message);
                }
            }));
        }
    }

    /**
     * Registers the app id with the WeChat API and sends a PayReq filled field by field from the
     * server's values; it does not wait for or return the payment result.
     */
    private void sendWechatPayRequest(String appid, String noncestr, String packageStr, String partnerid, String prepayid, String sign, String timestamp) {
        IWXAPI api = WXAPIFactory.createWXAPI(this, appid, false);
        api.registerApp(appid);
        PayReq request = new PayReq();
        request.appId = appid;
        request.partnerId = partnerid;
        request.prepayId = prepayid;
        request.packageValue = packageStr;
        request.nonceStr = noncestr;
        request.timeStamp = timestamp;
        request.sign = sign;
        api.sendReq(request);
    }

    /**
     * Showing the keyboard needs focus on the field first so that it attaches there; hiding uses
     * the field's window token.
     */
    private void toggleKeyboard(boolean show) {
        if (show) {
            this.mOtherMoney.requestFocus();
            this.inputMethodManager.showSoftInput(this.mOtherMoney, 0);
            return;
        }
        this.inputMethodManager.hideSoftInputFromWindow(this.mOtherMoney.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Ignored until amounts is loaded. Marks only the tile at index as selected, stores its
     * amount, and shows the custom-amount field and keyboard only for the -1 entry. For example,
     * index 2 selects mRmb200 and, for a preset amount, hides the field and the keyboard.
     */
    private void selectAmount(int index) {
        if (this.amounts != null) {
            this.selectedIndex = index;
            this.mRmb100.setSelected(index == 0);
            this.mRmb150.setSelected(index == 1);
            this.mRmb200.setSelected(index == 2);
            this.mRmb300.setSelected(index == 3);
            this.mRmb400.setSelected(index == 4);
            this.mRmb500.setSelected(index == 5);
            this.selectedAmount = this.amounts.get(index).amount;
            boolean showKeyboard = true;
            if (Double.valueOf(this.selectedAmount).doubleValue() == -1.0d) {
                this.mOtherMoneyContainer.setVisibility(View.VISIBLE);
            } else {
                this.mOtherMoneyContainer.setVisibility(View.GONE);
            }
            if (Double.valueOf(this.selectedAmount).doubleValue() != -1.0d) {
                showKeyboard = false;
            }
            toggleKeyboard(showKeyboard);
        }
    }

    @OnClick({R.id.rmb_100, R.id.rmb_150, R.id.rmb_200, R.id.rmb_300, R.id.rmb_400, R.id.rmb_500, R.id.rl_item_alipay, R.id.rl_item_wechat_pay, R.id.bt_recharge_now})
    @Override
    public void onClick(View v) {
        // The recharge button logs and dispatches on payType, and title_back finishes. The payment
        // rows switch payType and swap the checkbox images, and the six tiles select amounts 0 to
        // 5.
        int id = v.getId();
        if (id != R.id.bt_recharge_now) {
            if (id != R.id.title_back) {
                switch (id) {
                    case R.id.rl_item_alipay:
                        this.payType = PAY_TYPE_ALIPAY;
                        this.mAlipayCheckbox.setImageResource(R.drawable.checkbox_checked);
                        this.mWechatPayCheckbox.setImageResource(R.drawable.checkbox_uncheck);
                        break;
                    case R.id.rl_item_wechat_pay:
                        this.payType = PAY_TYPE_WECHAT;
                        this.mAlipayCheckbox.setImageResource(R.drawable.checkbox_uncheck);
                        this.mWechatPayCheckbox.setImageResource(R.drawable.checkbox_checked);
                        break;
                    case R.id.rmb_100:
                        selectAmount(0);
                        break;
                    case R.id.rmb_150:
                        selectAmount(1);
                        break;
                    case R.id.rmb_200:
                        selectAmount(2);
                        break;
                    case R.id.rmb_300:
                        selectAmount(3);
                        break;
                    case R.id.rmb_400:
                        selectAmount(4);
                        break;
                    case R.id.rmb_500:
                        selectAmount(5);
                        break;
                }
            } else {
                goBack();
            }
        } else {
            logRechargeClick();
            if (this.payType == PAY_TYPE_ALIPAY) {
                requestAlipayPay();
            } else if (this.payType == PAY_TYPE_WECHAT) {
                requestWechatPay();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before ButterKnife.bind so the bound fields find their views, and
        // initData precedes loadAmounts because it creates payApi.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_balance_recharge);
        ButterKnife.bind(this);
        initToolbar(false);
        initData();
        loadAmounts();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and finishes the screen; returning true keeps the default handling from
        // also running.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        goBack();
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A WeChat payment counts as done here only when the saved isPaySuccess flag is true and
        // whoGoWeChat names this screen.
        boolean isPaySuccess = ((Boolean) PreferenceUtil.get(this.mAppContext, "isPaySuccess", false)).booleanValue();
        if ("BalanceRechargeOptionsActivity".equals((String) PreferenceUtil.get(this.mAppContext, "whoGoWeChat", "")) && isPaySuccess) {
            loadAmounts();
            ToastUtils.showSuccessToast("");
            // The flag is cleared so later resumes do not repeat the reload and toast.
            PreferenceUtil.put(this.mAppContext, "isPaySuccess", false);
            finishIfNotCustomerCenter();
        }
    }
}
