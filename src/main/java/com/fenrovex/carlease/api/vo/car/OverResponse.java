/*
 * Wraps one TravelReportItem under the key data, beside the BaseResponse status and error; data is
 * null when the reply has none.
 */
package com.fenrovex.carlease.api.vo.car;

import com.google.gson.annotations.SerializedName;
import com.fenrovex.carlease.api.vo.BaseResponse;

public class OverResponse extends BaseResponse {

    @SerializedName("data")
    private TravelReportItem data;

    public TravelReportItem getData() {
        return data;
    }

    public void setData(TravelReportItem data) {
        this.data = data;
    }
}
