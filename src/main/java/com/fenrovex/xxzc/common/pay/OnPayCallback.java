package com.fenrovex.xxzc.common.pay;

/**
 * The outcome of one payment through AliPay or WXPay.
 */
public interface OnPayCallback {

    void onPaySuccess();

    void onPayCancel();

    void onPayFail();
}
