/*
 * Drives an Alipay payment and reports its outcome. payZFBV2 asks the app's server, through
 * interfaceApi, for payment data for an amount and pay type. payV2 runs the Alipay PayTask on a
 * new thread, because pay blocks until the user finishes, then posts the raw result to mHandler.
 * The handler parses it into a PayResult and hands the result status to the listener set through
 * setOnZFBPayOverListener, which must be set before the result arrives or the status is dropped.
 */
package com.fenrovex.carlease.service.pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.alipay.sdk.app.PayTask;
import com.alipay.sdk.pay.PayResult;
import com.fenrovex.carlease.api.vo.pay.PayZFBRequest;
import com.fenrovex.carlease.api.vo.pay.PayZFBV2Response;
import com.fenrovex.carlease.service.BaseService;
import com.fenrovex.carlease.util.OnHttpStateListener;
import com.fenrovex.carlease.util.OnOverListener;
import com.fenrovex.carlease.util.UIUtil;

public class PayZFBService extends BaseService {

    private static final String LOGTAG = PayZFBService.class.getSimpleName();

    private static final int SDK_PAY_FLAG = 1;
    /**
     * Message codes for mHandler: SDK_PAY_FLAG carries the pay result string, SDK_CHECK_FLAG a
     * value shown in a toast.
     */
    private static final int SDK_CHECK_FLAG = 2;

    private OnOverListener<String> zfbPayOverListener;
    public void setOnZFBPayOverListener(OnOverListener<String> listener){
        this.zfbPayOverListener = listener;
    }

    /**
     * Built when the service is constructed, so it is bound to that thread's Looper; the service
     * must be created on a thread with a Looper, such as the main thread, and handleMessage then
     * runs there.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((String) msg.obj);
                    payResult.getResult();

                    String resultStatus = payResult.getResultStatus();
                    // A null listener is allowed; the status is then discarded.
                    if(zfbPayOverListener != null){
                        zfbPayOverListener.onOver(resultStatus);
                    }
                    break;
                }
                case SDK_CHECK_FLAG: {
                    UIUtil.showToast(selfActivity, "检查结果为：" + msg.obj);
                    break;
                }
                default:
                    break;
            }
        }
    };

    public PayZFBService(Activity activity){
        super(activity);
    }

    /**
     * 支付宝 V2版本支付
     */
    public void payV2(final String payInfo) {
        Log.e(LOGTAG, "payInfo="+payInfo);
        final String finalOrderInfo = payInfo;

        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(selfActivity);
                String result = alipay.pay(finalOrderInfo, true);

                // The result is passed back by message instead of calling the listener here, so
                // the listener runs on the handler's thread, not on this worker thread.
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    ///  支付宝组装订单信息   start
    public void payZFBV2(Double money, Long payType, final OnHttpStateListener<PayZFBV2Response> listener) {
        PayZFBRequest request = new PayZFBRequest();
        request.setMoney(money);
        request.setPayType(payType);
        interfaceApi.pay_payZFBV2(request, listener);
    }
    ///  支付宝组装订单信息   end
}
