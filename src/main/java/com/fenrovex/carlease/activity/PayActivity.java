/*
 * Runs the top-up screen: the intent's "type" extra picks one of three layouts (1, 2, 99) and
 * which promotion set is fetched from MyAccountService, whose first row fills the amount, gift and
 * explanation text. Amount buttons store chongzhiValue, and btnDoPay sends it to the service
 * matching payType, with ZFB preselected. Each channel reports back its own way: a ZFB status
 * string, a WX onResp callback, or a local broadcast for WYZX. Each success path asks
 * PayService.isPaySuccess with the shared outTradeNo, and only a SUCCESS reply from that check
 * closes the activity.
 */
package com.fenrovex.carlease.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import androidx.appcompat.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenrovex.carlease.R;
import com.fenrovex.carlease.api.vo.BaseResponse;
import com.fenrovex.carlease.api.vo.login.ChongZhiYouHuiItem;
import com.fenrovex.carlease.api.vo.login.ChongZhiYouHuiResponse;
import com.fenrovex.carlease.api.vo.pay.IsPaySuccessResponse;
import com.fenrovex.carlease.api.vo.pay.PayWXUnifiedorderResponse;
import com.fenrovex.carlease.api.vo.pay.PayZFBV2Response;
import com.fenrovex.carlease.service.MyAccountService;
import com.fenrovex.carlease.service.PayService;
import com.fenrovex.carlease.service.pay.PayWXService;
import com.fenrovex.carlease.service.pay.PayWyzxService;
import com.fenrovex.carlease.service.pay.PayZFBService;
import com.fenrovex.carlease.util.OnHttpStateListener;
import com.fenrovex.carlease.util.OnOverListener;
import com.fenrovex.carlease.util.UIUtil;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;

import java.io.Serializable;

/**
 * 在线充值页面：支付宝、微信、网银3个支付渠道
 */
public class PayActivity extends AppCompatActivity implements IWXAPIEventHandler {
    private static final String LOGTAG = PayActivity.class.getSimpleName();
    /**
     * Channel codes kept in payType; while payType is not one of them, btnDoPay only shows a
     * "choose a payment method" toast.
     */
    private final static int PAY_TYPE_ZFB = 1;
    private final static int PAY_TYPE_WX = 2;
    private final static int PAY_TYPE_WYZX = 3;
    /**
     * Action and extra key of the local broadcast that OrderReceiver listens for; the extra must
     * hold a BaseResponse to be acted on.
     */
    public static final String PAY_WYZX_RECEIVER_MESSAGE = "PAY_WYZX_RECEIVER_MESSAGE";
    public static final String PAY_WYZX_RECEIVER_MESSAGE_PARAM = "PAY_WYZX_RECEIVER_MESSAGE_PARAM";
    @ViewInject(R.id.zengsongMoney)
    private TextView zengsongMoney;//赠送的金额，按充值金额计算

    @ViewInject(R.id.cbPayType1)
    private RadioButton cbPayType1;
    @ViewInject(R.id.cbPayType2)
    private RadioButton cbPayType2;
    @ViewInject(R.id.cbPayType3)
    private RadioButton cbPayType3;

    @ViewInject(R.id.inputMoney)
    private TextView inputMoney;//充值金额

    private int payType = -1;//当前的支付渠道

    private OrderReceiver orderReceiver;
    private LocalBroadcastManager lbm;

    private String outTradeNo = "";//订单交易号，用于确定支付

    private PayService service;
    private PayZFBService payZFBService;
    private PayWXService payWXService;
    private PayWyzxService payWyzxService;

    private MyAccountService myAccountService;

    @ViewInject(R.id.pay_title1)
    TextView pay_title1;
    @ViewInject(R.id.pay_title2)
    TextView pay_title2;
    @ViewInject(R.id.chongzhi_shouchong_view)
    RelativeLayout chongzhi_shouchong_view;
    @ViewInject(R.id.chongzhi_changgui_view)
    LinearLayout chongzhi_changgui_view;

    @ViewInject(R.id.shouchong_zengsongmoney)
    TextView shouchong_zengsongmoney;

    @ViewInject(R.id.pay_chongzhishuoming)
    TextView pay_chongzhishuoming;

    double chongzhiValue = 0;//当前充值金额的数值，方便算赠送的钱
    /**
     * First promotion row from the last successful query; it stays null until that response
     * arrives, and showMoneyToText then shows a gift of 0.
     */
    ChongZhiYouHuiItem chongZhiYouHuiItem = null;

    /**
     * Copied from the intent's "type" extra in iniData; 1, 2 and 99 choose a layout and a
     * promotion query, and the value is also sent with the ZFB order.
     */
    int chongzhiType = 0;

    /**
     * Only the first row is used, and its text always fills the explanation label; the amount
     * fields change only when chongzhiType matches the row's runWay (1 or 2) or is 99. An empty
     * list or a non-SUCCESS reply leaves the page unchanged.
     */
    private OnHttpStateListener<ChongZhiYouHuiResponse> chongZhiYouHuiResponseOnHttpStateListener = new OnHttpStateListener<ChongZhiYouHuiResponse>() {
        @Override
        public void OnHttpState(Type type, ChongZhiYouHuiResponse result) {
            if (Type.SUCCESS == type) {
                if (result.getRows().size() > 0) {
                    chongZhiYouHuiItem = result.getRows().get(0);
                    pay_chongzhishuoming.setText(chongZhiYouHuiItem.getSetContent());
                    if (chongzhiType == 1 && chongZhiYouHuiItem.getRunWay() == 1) {//首充
                        chongzhiValue = chongZhiYouHuiItem.getRechargeFee();
                        inputMoney.setText(chongZhiYouHuiItem.getRechargeFee() + "元");
                        // In first-top-up mode the gift value is shown as an amount, not
                        // multiplied by the recharge fee.
                        zengsongMoney.setText(chongZhiYouHuiItem.getGiftValue() + "元");//赠送的钱
                        shouchong_zengsongmoney.setText(chongZhiYouHuiItem.getGiftValue() + "元");//赠送的钱
                    } else if (chongzhiType == 2 && chongZhiYouHuiItem.getRunWay() == 2) {//常规充值
                        // Regular top-up starts at 100 and uses the gift value as a rate, so a
                        // gift value of 0.5 shows 50.0元.
                        chongzhiValue = 100;
                        inputMoney.setText("100元");
                        zengsongMoney.setText(chongzhiValue * chongZhiYouHuiItem.getGiftValue() + "元");//赠送的钱
                    } else if (chongzhiType == 99) {//首充ForAll用户，赠送金额为0
                        // For type 99 the row's recharge fee becomes the amount to pay, while the
                        // gift label is set to 0元.
                        chongzhiValue = chongZhiYouHuiItem.getRechargeFee();
                        inputMoney.setText(chongZhiYouHuiItem.getRechargeFee() + "元");
                        zengsongMoney.setText("0元");//赠送的钱
                    }
                }
            }
        }
    };

    /**
     * The zfb pay final process.
     */
    private OnHttpStateListener<PayZFBV2Response> payZFBResponseOnHttpStateListener = new OnHttpStateListener<PayZFBV2Response>() {
        @Override
        public void OnHttpState(Type type, PayZFBV2Response result) {
            // The trade number is saved before payV2 so that zfbOverListener confirms this order;
            // any exception while starting the ZFB call ends in a log line and a toast, with no
            // retry.
            if (Type.SUCCESS == type) {
                try {
                    outTradeNo = result.getTradeNo();
                    payZFBService.setOnZFBPayOverListener(zfbOverListener);
                    payZFBService.payV2(result.getPayInfo());
                } catch (Exception e) {
                    Log.e(LOGTAG, "调用支付宝异常：" + e.toString());
                    UIUtil.showToast(getApplicationContext(), "调用支付宝异常");
                }
            }
        }
    };

    /**
     * The zfb over listener.
     */
    private OnOverListener<String> zfbOverListener = new OnOverListener<String>() {

        @Override
        public void onOver(String... strings) {
            // strings[0] holds the result status; a null or empty array is ignored. Per the
            // comments below, 9000 leads to the server check, 8000 shows a pending toast, and any
            // other value shows failure.
            if (strings != null && strings.length > 0) {
                String resultStatus = strings[0];
                if (TextUtils.equals(resultStatus, "9000")) {
                    //"支付成功"
                    service.isPaySuccess(outTradeNo, isPaySuccessResponseOnHttpStateListener);
                } else {
                    // "8000"代表支付结果确认中
                    if (TextUtils.equals(resultStatus, "8000")) {
                        UIUtil.showToast(getApplicationContext(), "支付结果确认中");
                    } else {
                        //支付失败
                        UIUtil.showToast(getApplicationContext(), "支付失败");
                    }
                }
            }
        }
    };

    /**
     * The Wechat pay final process.
     */
    private OnHttpStateListener<PayWXUnifiedorderResponse> payWXUnifiedorderResponseOnHttpStateListener = new OnHttpStateListener<PayWXUnifiedorderResponse>() {
        @Override
        public void OnHttpState(Type type, PayWXUnifiedorderResponse result) {
            if (Type.SUCCESS == type) {
                // Saved here because the WX result arrives later in onResp, which carries only an
                // error code and needs this number for the server check.
                outTradeNo = result.getOutTradeNo();
                payWXService.sendPayReq(result);
            }
        }
    };

    /**
     * The Is pay success final process.
     */
    private OnHttpStateListener<IsPaySuccessResponse> isPaySuccessResponseOnHttpStateListener = new OnHttpStateListener<IsPaySuccessResponse>() {
        @Override
        public void OnHttpState(Type type, IsPaySuccessResponse result) {
            // A non-SUCCESS reply does nothing, so the page stays open with its current
            // selections.
            if (Type.SUCCESS == type) {
                UIUtil.showToast(getApplicationContext(), "支付成功");
                finish();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
        ViewUtils.inject(this);

        // All services are created before iniData, which calls myAccountService; the payment
        // handlers use the other four.
        service = new PayService(this);
        payZFBService = new PayZFBService(this);
        payWXService = new PayWXService(this);
        payWyzxService = new PayWyzxService(this);

        myAccountService = new MyAccountService(this);
        // A failure while loading becomes a log line and a toast, and the page stays open.
        try {
            iniData();
        } catch (Exception e) {
            Log.e(LOGTAG, "充值页面加载数据异常：" + e.toString());
            UIUtil.showToast(getApplicationContext(), "加载数据异常，请退出后重试");
        }
    }

    @Override
    protected void onDestroy() {
        try {
            // If iniData threw before the receiver was created, orderReceiver is null and the
            // resulting exception is caught here so super.onDestroy still runs.
            orderReceiver.doUnregister(this);
        } catch (Exception e) {
        }
        super.onDestroy();
    }

    private void iniData() {
        // A missing extra gives 0, which matches no branch: the layout keeps its defaults, no
        // promotion is fetched, and chongzhiValue stays 0 until an amount button is tapped.
        chongzhiType = getIntent().getIntExtra("type", 0);
        if (chongzhiType == 1) {//首充
            pay_title1.setText("违章保证金：");
            pay_title2.setText("赠送体验券：");
            chongzhi_shouchong_view.setVisibility(View.VISIBLE);
            chongzhi_changgui_view.setVisibility(View.GONE);

            myAccountService.getYouHuiData(new Long(1), chongZhiYouHuiResponseOnHttpStateListener);
        } else if (chongzhiType == 2) {//常规充值
            pay_title1.setText("实充金额：");
            pay_title2.setText("赠送金额：");
            chongzhi_shouchong_view.setVisibility(View.GONE);
            chongzhi_changgui_view.setVisibility(View.VISIBLE);

            myAccountService.getYouHuiData(new Long(2), chongZhiYouHuiResponseOnHttpStateListener);
        } else if (chongzhiType == 99) {//首充ForAll用户
            pay_title1.setText("违章保证金：");
            pay_title2.setText("赠送体验券：");
            chongzhi_shouchong_view.setVisibility(View.GONE);
            chongzhi_changgui_view.setVisibility(View.GONE);

            myAccountService.getYouHuiData(new Long(99), chongZhiYouHuiResponseOnHttpStateListener);
        }
        //默认支付宝
        if (payType < 0) {
            setPayType(PAY_TYPE_ZFB);
        }

        // lbm must be assigned before doRegister, because OrderReceiver registers through it.
        lbm = LocalBroadcastManager.getInstance(this);
        orderReceiver = new OrderReceiver();
        orderReceiver.doRegister(this);
    }

    /**
     * Each amount button stores a fixed value and refreshes both labels; this one stores 100.
     */
    @OnClick(R.id.btnPayFee50)
    private void btnPayFee50OnClick(View view) {
        chongzhiValue = 100;
        showMoneyToText(chongzhiValue);
    }

    @OnClick(R.id.btnPayFee100)
    private void btnPayFee100OnClick(View view) {
        chongzhiValue = 300;
        showMoneyToText(chongzhiValue);
    }

    @OnClick(R.id.btnPayFee200)
    private void btnPayFee200OnClick(View view) {
        chongzhiValue = 500;
        showMoneyToText(chongzhiValue);
    }

    @OnClick(R.id.btnPayFee300)
    private void btnPayFee300OnClick(View view) {
        chongzhiValue = 1000;
        showMoneyToText(chongzhiValue);
    }

    @OnClick(R.id.btnPayFee500)
    private void btnPayFee500OnClick(View view) {
        chongzhiValue = 1500;
        showMoneyToText(chongzhiValue);
    }

    @OnClick(R.id.btnPayFee1000)
    private void btnPayFee1000OnClick(View view) {
        chongzhiValue = 2000;
        showMoneyToText(chongzhiValue);
    }

    /**
     * The gift is the promotion's gift value times money, e.g. 0.5 × 300 shows 150.0元; with no
     * promotion row, or a gift value of 0 or less, it shows 0元.
     */
    private void showMoneyToText(double money) {
        inputMoney.setText(money + "元");
        if (chongZhiYouHuiItem != null && chongZhiYouHuiItem.getGiftValue() > 0) {
            zengsongMoney.setText(chongZhiYouHuiItem.getGiftValue() * money + "元");//赠送的钱
        } else {
            zengsongMoney.setText("0元");
        }
    }

    @OnClick(R.id.llPayType1)
    private void llPayType1OnClick(View view) {
        setPayType(PAY_TYPE_ZFB);
    }

    @OnClick(R.id.llPayType2)
    private void llPayType2OnClick(View view) {
        setPayType(PAY_TYPE_WX);
    }

    @OnClick(R.id.llPayType3)
    private void llPayType3OnClick(View view) {
        setPayType(PAY_TYPE_WYZX);
    }

    /**
     * Checks exactly the radio button whose code matches, keeping the three buttons in step with
     * payType.
     */
    private void setPayType(int currentType) {
        payType = currentType;
        cbPayType1.setChecked(currentType == PAY_TYPE_ZFB);
        cbPayType2.setChecked(currentType == PAY_TYPE_WX);
        cbPayType3.setChecked(currentType == PAY_TYPE_WYZX);
    }

    @OnClick(R.id.btnDoPay)
    private void btnDoPayOnClick(View view) {
        // An amount of 0 or less means none is known yet; for type 1 that means the first-top-up
        // query has not filled it.
        if (chongzhiValue <= 0) {
            if (chongzhiType == 1) {
                UIUtil.showToast(getApplicationContext(), "获取首充信息失败，请退出界面重试");
            } else {
                UIUtil.showToast(getApplicationContext(), "请选择充值金额");
            }
        } else if (payType == PAY_TYPE_ZFB) {
            // Only the ZFB order also sends chongzhiType; WYZX gets no listener, so its result
            // arrives through OrderReceiver.
            payZFBService.payZFBV2(new Double(chongzhiValue), new Long(chongzhiType), payZFBResponseOnHttpStateListener);
        } else if (payType == PAY_TYPE_WX) {
            payWXService.payWXUnifiedorder(new Double(chongzhiValue), payWXUnifiedorderResponseOnHttpStateListener);
        } else if (payType == PAY_TYPE_WYZX) {
            payWyzxService.payWyzx(new Double(chongzhiValue));
        } else {
            UIUtil.showToast(getApplicationContext(), "请选择支付方式");
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    /**
     * Receives WX responses; type 5 is handled as the pay callback, per its comment. errCode 0
     * starts the server check with the saved outTradeNo, -1 shows failure, and other codes pass
     * without a message.
     */
    @Override
    public void onResp(BaseResp baseResp) {
        Log.d(LOGTAG, "onPayFinish, errCode = " + baseResp.errCode);

        //微信支付回调
        if (baseResp.getType() == 5) {
            if (baseResp.errCode == 0) {
                //支付成功
                service.isPaySuccess(outTradeNo, isPaySuccessResponseOnHttpStateListener);
            } else if (baseResp.errCode == -1) {
                //支付失败
                UIUtil.showToast(getApplicationContext(), "支付失败");
            }
        }
    }

    /**
     * Registers through the outer activity's lbm, so it can only be registered after iniData
     * assigns lbm.
     */
    public class OrderReceiver extends BroadcastReceiver {
        public final void doRegister(Context context) {
            IntentFilter filter = new IntentFilter();
            filter.addAction(PAY_WYZX_RECEIVER_MESSAGE);
            lbm.registerReceiver(this, filter);
        }

        public final void doUnregister(Context context) {
            lbm.unregisterReceiver(this);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (PAY_WYZX_RECEIVER_MESSAGE.equals(action)) {
                Serializable object = intent.getSerializableExtra(PAY_WYZX_RECEIVER_MESSAGE_PARAM);
                // Only a BaseResponse with status 201 counts; its error field carries the trade
                // number, which replaces outTradeNo before the server check.
                if (object != null && object instanceof BaseResponse) {
                    BaseResponse pushResponse = (BaseResponse) object;
                    if (pushResponse.getStatus() == 201) {
                        outTradeNo = pushResponse.getError();
                        //支付成功
                        service.isPaySuccess(outTradeNo, isPaySuccessResponseOnHttpStateListener);
                    }
                }
            }
        }
    }
}
