/*
 * Request body naming one trade by outTradeNo, the same key PayRecordRequest and
 * PayWXUnifiedorderResponse use, so that value can be passed along unchanged.
 */
package com.fenrovex.carlease.api.vo.pay;

import com.google.gson.annotations.SerializedName;
import com.fenrovex.carlease.api.vo.BaseRequest;

public class IsPaySuccessRequest extends BaseRequest {

    @SerializedName("outTradeNo")
    private String outTradeNo;

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }
}
