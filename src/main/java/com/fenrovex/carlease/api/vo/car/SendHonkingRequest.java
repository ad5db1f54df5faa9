/*
 * Carries a terminal string under the JSON key terminal, beside the token and cardId inherited
 * from BaseRequest.
 */
package com.fenrovex.carlease.api.vo.car;

import com.google.gson.annotations.SerializedName;
import com.fenrovex.carlease.api.vo.BaseRequest;

public class SendHonkingRequest extends BaseRequest {

    @SerializedName("terminal")
    private String terminal;

    public String getTerminal() {
        return terminal;
    }

    public void setTerminal(String terminal) {
        this.terminal = terminal;
    }
}
