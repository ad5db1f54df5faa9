package com.fenrovex.xxzc.common.pay;

import android.os.Bundle;

import com.alipay.sdk.app.OpenAuthTask;

import org.json.JSONException;
import org.json.JSONObject;

import wendu.dsbridge.CompletionHandler;

/**
 * Hands the result of an Alipay deduction authorisation back to the web page as
 * {"code": resultCode, "memo": memo}.
 */
public class PayOrDeductCallback implements OpenAuthTask.Callback {

    private final CompletionHandler<String> handler;

    public PayOrDeductCallback(CompletionHandler<String> handler) {
        this.handler = handler;
    }

    @Override
    public void onResult(int resultCode, String memo, Bundle bundle) {
        JSONObject json = new JSONObject();
        try {
            json.put("code", String.valueOf(resultCode));
            json.put("memo", memo);
        } catch (JSONException ignored) {
        }
        handler.complete(json.toString());
    }
}
