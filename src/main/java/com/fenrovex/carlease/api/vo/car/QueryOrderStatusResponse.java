/*
 * Adds an orderStatus code to the BaseResponse status and error; as an Integer, a missing value
 * reads as null, not 0.
 */
package com.fenrovex.carlease.api.vo.car;

import com.google.gson.annotations.SerializedName;
import com.fenrovex.carlease.api.vo.BaseResponse;

public class QueryOrderStatusResponse extends BaseResponse {

    @SerializedName("orderStatus")
    private Integer orderStatus;

    public Integer getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(Integer orderStatus) {
        this.orderStatus = orderStatus;
    }
}
