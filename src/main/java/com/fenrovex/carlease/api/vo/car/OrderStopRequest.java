/*
 * Carries an orderId under that JSON key, beside the token and cardId inherited from BaseRequest.
 */
package com.fenrovex.carlease.api.vo.car;

import com.google.gson.annotations.SerializedName;
import com.fenrovex.carlease.api.vo.BaseRequest;

public class OrderStopRequest extends BaseRequest {

    @SerializedName("orderId")
    private Long orderId;

    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }
}
