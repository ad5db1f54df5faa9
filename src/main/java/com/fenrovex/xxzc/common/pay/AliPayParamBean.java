package com.fenrovex.xxzc.common.pay;

/**
 * What AliPay.pay reads from its JSON parameter: the backend's order number (checked after the
 * payment) and the signed order string for the Alipay SDK.
 */
public class AliPayParamBean {

    private String orderSn;
    private String payParam;

    public AliPayParamBean(String orderSn, String payParam) {
        this.orderSn = orderSn;
        this.payParam = payParam;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public String getPayParam() {
        return payParam;
    }
}
