/*
 * Request body with an amount and a payType code under the keys money and payType, beside the
 * BaseRequest fields.
 */
package com.fenrovex.carlease.api.vo.pay;

import com.google.gson.annotations.SerializedName;
import com.fenrovex.carlease.api.vo.BaseRequest;

public class PayZFBRequest extends BaseRequest {

    @SerializedName("money")
    private Double money;

    /**
     * payType is a boxed Long, and no codes for it are defined in this class.
     */
    @SerializedName("payType")
    private Long payType;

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
