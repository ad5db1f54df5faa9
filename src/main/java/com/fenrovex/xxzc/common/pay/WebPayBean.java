package com.fenrovex.xxzc.common.pay;

import com.fenrovex.xxzc.bean.WeChatPayInfo;

/**
 * The payment a web page asks for through xxzcNativePay: the platform ("AlipayAPP" or
 * "WeixinAPP"), the backend's order number, the Alipay order string or the WeChat parameters.
 */
public class WebPayBean {

    private String payment_platform;
    private String pay_order_sn;
    private String param_str;
    private WeChatPayInfo.AppPayBean appPayParameters;

    public String getPayment_platform() {
        return payment_platform;
    }

    public String getPay_order_sn() {
        return pay_order_sn;
    }

    public String getParam_str() {
        return param_str;
    }

    public WeChatPayInfo.AppPayBean getAppPayParameters() {
        return appPayParameters;
    }
}
