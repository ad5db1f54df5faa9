/*
 * Request body with an amount and a spbillCreateIp string under their JSON keys.
 */
package com.fenrovex.carlease.api.vo.pay;

import com.google.gson.annotations.SerializedName;
import com.fenrovex.carlease.api.vo.BaseRequest;

public class PayWXUnifiedorderRequest extends BaseRequest {

    /**
     * money is boxed and sent as a JSON number; for example, 12.5 is written as 12.5, while null
     * is omitted under Gson defaults.
     */
    @SerializedName("money")
    private Double money;

    @SerializedName("spbillCreateIp")
    private String spbillCreateIp;

    public Double getMoney() {
        return money;
    }

    public void setMoney(Double money) {
        this.money = money;
    }

    public String getSpbillCreateIp() {
        return spbillCreateIp;
    }

    public void setSpbillCreateIp(String spbillCreateIp) {
        this.spbillCreateIp = spbillCreateIp;
    }
}
