package com.fenrovex.xxzc.common.pay;

/**
 * What WXPay.pay reads from its JSON parameter: the backend's order number and the signed
 * request for the WeChat SDK. extData comes back in the WeChat answer and tells who paid.
 */
public class WXPayParamBean {

    private String orderSn;
    private String appid;
    private String partnerid;
    private String prepayid;
    private String packageX;
    private String noncestr;
    private String timestamp;
    private String sign;
    private String extData;

    public WXPayParamBean(String orderSn, String appid, String partnerid, String prepayid, String packageX,
                          String noncestr, String timestamp, String sign, String extData) {
        this.orderSn = orderSn;
        this.appid = appid;
        this.partnerid = partnerid;
        this.prepayid = prepayid;
        this.packageX = packageX;
        this.noncestr = noncestr;
        this.timestamp = timestamp;
        this.sign = sign;
        this.extData = extData;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getPackageX() {
        return packageX;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }

    public String getExtData() {
        return extData;
    }
}
