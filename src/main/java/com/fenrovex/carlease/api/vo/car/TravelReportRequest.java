/*
 * Carries the drivereportId of a trip and a terminal string under those JSON keys, together with
 * the token and cardId from BaseRequest.iniRequest.
 */
package com.fenrovex.carlease.api.vo.car;

import com.google.gson.annotations.SerializedName;
import com.fenrovex.carlease.api.vo.BaseRequest;

public class TravelReportRequest extends BaseRequest {

    @SerializedName("drivereportId")
    private Long drivereportId;

    @SerializedName("terminal")
    private String terminal;

    public Long getDrivereportId() {
        return drivereportId;
    }

    public void setDrivereportId(Long drivereportId) {
        this.drivereportId = drivereportId;
    }

    public String getTerminal() {
        return terminal;
    }

    public void setTerminal(String terminal) {
        this.terminal = terminal;
    }
}
