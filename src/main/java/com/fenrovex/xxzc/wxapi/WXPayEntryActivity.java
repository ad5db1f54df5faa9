package com.fenrovex.xxzc.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.fenrovex.xxzc.common.pay.WXPay;
import com.fenrovex.xxzc.util.PreferenceUtil;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Where the WeChat app answers a payment. A payment that WXPay started is checked with the backend
 * there; for the others (balance top-up) "isPaySuccess" tells the paying screen, on its return,
 * that WeChat reported the payment done, and that screen asks the backend.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, null, false);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() != ConstantsAPI.COMMAND_PAY_BY_WX) {
            finish();
            return;
        }
        PreferenceUtil.put(getApplicationContext(), "isPaySuccess", resp.errCode == BaseResp.ErrCode.ERR_OK);
        if (WXPay.INSTANCE.isPaying()) {
            WXPay.INSTANCE.onResp(this, resp.errCode);
        } else {
            finish();
        }
    }
}
