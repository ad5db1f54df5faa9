/*
 * Carries the eight strings the server returns for the WX order, each under the JSON key in its
 * annotation; nothing here builds, checks or transforms them.
 */
package com.fenrovex.carlease.api.vo.pay;

import com.google.gson.annotations.SerializedName;
import com.fenrovex.carlease.api.vo.BaseResponse;

public class PayWXUnifiedorderResponse extends BaseResponse {

    /**
     * appid, partnerId, prepayId, packageValue and nonceStr are stored as received, and any key
     * the server leaves out reads as null.
     */
    @SerializedName("appid")
    private String appid;

    @SerializedName("partnerId")
    private String partnerId;

    @SerializedName("prepayId")
    private String prepayId;

    @SerializedName("packageValue")
    private String packageValue;

    @SerializedName("nonceStr")
    private String nonceStr;

    /**
     * timeStamp is kept as a String, so no numeric conversion happens when it is read, and it is
     * passed on as text.
     */
    @SerializedName("timeStamp")
    private String timeStamp;

    /**
     * sign is stored exactly as received; this class does not verify it against the other fields.
     */
    @SerializedName("sign")
    private String sign;

    /**
     * outTradeNo uses the same key as IsPaySuccessRequest and PayRecordRequest, so the value read
     * here can be set on those unchanged.
     */
    @SerializedName("outTradeNo")
    private String outTradeNo;

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public void setPrepayId(String prepayId) {
        this.prepayId = prepayId;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public void setPackageValue(String packageValue) {
        this.packageValue = packageValue;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public void setNonceStr(String nonceStr) {
        this.nonceStr = nonceStr;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }
}
