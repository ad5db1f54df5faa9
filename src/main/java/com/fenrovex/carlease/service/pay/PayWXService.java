/*
 * Runs a WeChat Pay payment in two steps on the WeChat SDK. payWXUnifiedorder asks the app's
 * server, through interfaceApi, to create an order for an amount, sending the device's local IP
 * address with it. The caller then passes the resulting response to sendPayReq, which copies its
 * signed fields into a PayReq and sends that to WeChat through the IWXAPI created in the
 * constructor.
 */
package com.fenrovex.carlease.service.pay;

import android.app.Activity;
import android.util.Log;

import com.fenrovex.carlease.api.vo.pay.PayWXUnifiedorderRequest;
import com.fenrovex.carlease.api.vo.pay.PayWXUnifiedorderResponse;
import com.fenrovex.carlease.service.BaseService;
import com.fenrovex.carlease.util.OnHttpStateListener;
import com.fenrovex.carlease.util.android.AndroidUtils;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class PayWXService extends BaseService {

    private static final String LOGTAG = PayWXService.class.getSimpleName();

    private final IWXAPI msgApi;
    /**
     * One PayReq is reused for every payment; each sendPayReq overwrites all seven fields it sets.
     */
    private PayReq req = new PayReq();

    public PayWXService(Activity activity){
        super(activity);
        // Created once per service from the owning Activity; no app id is given here.
        msgApi = WXAPIFactory.createWXAPI(this.selfActivity, null);
    }

    public void payWXUnifiedorder(Double money, final OnHttpStateListener<PayWXUnifiedorderResponse> listener) {
        PayWXUnifiedorderRequest request = new PayWXUnifiedorderRequest();
        request.setMoney(money);
        request.setSpbillCreateIp(AndroidUtils.getLocalIpAddress(this.selfActivity));
        interfaceApi.pay_payWXUnifiedorder(request, listener);
    }

    /**
     * Every field is copied unchanged from the server response, including the signature, so
     * nothing here computes or checks it.
     */
    public void sendPayReq(PayWXUnifiedorderResponse wxUnifiedorderResponse) {
        req.appId = wxUnifiedorderResponse.getAppid();
        req.partnerId = wxUnifiedorderResponse.getPartnerId();
        req.prepayId = wxUnifiedorderResponse.getPrepayId();
        req.packageValue = wxUnifiedorderResponse.getPackageValue();
        req.nonceStr = wxUnifiedorderResponse.getNonceStr();
        req.timeStamp = wxUnifiedorderResponse.getTimeStamp();
        req.sign = wxUnifiedorderResponse.getSign();
        msgApi.registerApp("");
        msgApi.sendReq(req);
        Log.e("req.sign", req.sign);
    }
}
