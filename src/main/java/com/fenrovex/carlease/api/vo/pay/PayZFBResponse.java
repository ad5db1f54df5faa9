/*
 * Holds the tradeNo and payInfo strings the server returns for the ZFB request. Both are stored as
 * received and read as null when their key is missing.
 */
package com.fenrovex.carlease.api.vo.pay;

import com.google.gson.annotations.SerializedName;
import com.fenrovex.carlease.api.vo.BaseResponse;

public class PayZFBResponse extends BaseResponse {

    @SerializedName("tradeNo")
    private String tradeNo;

    @SerializedName("payInfo")
    private String payInfo;

    public String getTradeNo() {
        return tradeNo;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    public String getPayInfo() {
        return payInfo;
    }

    public void setPayInfo(String payInfo) {
        this.payInfo = payInfo;
    }
}
