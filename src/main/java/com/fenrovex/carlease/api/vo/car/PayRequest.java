/*
 * Carries an orderId and a terminal string under those JSON keys, beside the token and cardId that
 * BaseRequest.iniRequest fills in.
 */
package com.fenrovex.carlease.api.vo.car;

import com.google.gson.annotations.SerializedName;
import com.fenrovex.carlease.api.vo.BaseRequest;

public class PayRequest extends BaseRequest {

    @SerializedName("orderId")
    private Long orderId;

    @SerializedName("terminal")
    private String terminal;

    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public String getTerminal() {
        return terminal;
    }

    public void setTerminal(String terminal) {
        this.terminal = terminal;
    }
}
