/*
 * Request body holding only an amount under the key money; it is a boxed Double, left out of the
 * JSON when null under Gson defaults.
 */
package com.fenrovex.carlease.api.vo.pay;

import com.google.gson.annotations.SerializedName;
import com.fenrovex.carlease.api.vo.BaseRequest;

public class PayWYRequest extends BaseRequest {

    @SerializedName("money")
    private Double money;

    public Double getMoney() {
        return money;
    }

    public void setMoney(Double money) {
        this.money = money;
    }
}
