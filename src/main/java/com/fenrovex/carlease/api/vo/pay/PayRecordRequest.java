/*
 * Request body that records a payment with its trade number, amount and payType under their JSON
 * keys, beside the BaseRequest fields.
 */
package com.fenrovex.carlease.api.vo.pay;

import com.google.gson.annotations.SerializedName;
import com.fenrovex.carlease.api.vo.BaseRequest;

public class PayRecordRequest extends BaseRequest {

    @SerializedName("outTradeNo")
    private String outTradeNo;

    /**
     * money is a Double, so amounts carry binary floating-point rounding, and null is left out of
     * the JSON under Gson defaults.
     */
    @SerializedName("money")
    private Double money;

    /**
     * payType is a boxed Long, and no codes for it are defined in this class.
     */
    @SerializedName("payType")
    private Long payType;

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }

    public Double getMoney() {
        return money;
    }

    public void setMoney(Double money) {
        this.money = money;
    }

    public Long getPayType() {
        return payType;
    }

    public void setPayType(Long payType) {
        this.payType = payType;
    }
}
