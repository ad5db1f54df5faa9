/*
 * Starts an online-bank payment by opening a server page instead of calling an SDK. payWyzx
 * serialises a payment request with the amount into JSON, places it in the URL after
 * queryJsonStr=, and starts an ACTION_VIEW intent so another app on the device opens the page.
 */
package com.fenrovex.carlease.service.pay;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.google.gson.Gson;
import com.fenrovex.carlease.api.vo.pay.PayWYRequest;
import com.fenrovex.carlease.service.BaseService;
import com.fenrovex.carlease.service.Constant;

/**
 * 网银在线
 */
public class PayWyzxService extends BaseService{

    private static final String LOGTAG = PayWyzxService.class.getSimpleName();

    public PayWyzxService(Activity activity){
        super(activity);
    }

    ///  支付网银   start
    public void payWyzx(Double money){
        PayWYRequest request = new PayWYRequest();
        request.iniRequest();
        request.setMoney(money);
        // Token is set to null after iniRequest, so any token iniRequest put there is cleared
        // before serialisation.
        request.setToken(null);
        Gson gson = new Gson();
        String parameter = gson.toJson(request);
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        String sUrl = Constant.getApiBaseUrl(selfActivity) + "pay/payWY.json?queryJsonStr="+parameter;
        Log.e(LOGTAG, "sUrl="+sUrl);
        Uri content_url = Uri.parse(sUrl);
        intent.setData(content_url);
        // Needs selfActivity to be a live Activity, since the browser is launched from it; nothing
        // reports the payment outcome back to this class.
        selfActivity.startActivity(intent);
    }
    ///  支付网银   end
}
