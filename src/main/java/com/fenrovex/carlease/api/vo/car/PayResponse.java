/*
 * Adds a drivereportId to the BaseResponse status and error; it is boxed, so a reply without it
 * leaves null.
 */
package com.fenrovex.carlease.api.vo.car;

import com.google.gson.annotations.SerializedName;
import com.fenrovex.carlease.api.vo.BaseResponse;

public class PayResponse extends BaseResponse {

    @SerializedName("drivereportId")
    private Long drivereportId;

    public Long getDrivereportId() {
        return drivereportId;
    }

    public void setDrivereportId(Long drivereportId) {
        this.drivereportId = drivereportId;
    }
}
