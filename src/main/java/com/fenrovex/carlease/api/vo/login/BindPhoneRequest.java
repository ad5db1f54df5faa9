/*
 * Carries a phone number, an SMS code and an imei string, beside the inherited token and cardId.
 */
package com.fenrovex.carlease.api.vo.login;

import com.google.gson.annotations.SerializedName;
import com.fenrovex.carlease.api.vo.BaseRequest;

public class BindPhoneRequest extends BaseRequest {

    /**
     * The JSON key is bind_phone, not the field name, so renaming the field leaves the wire format
     * unchanged.
     */
    @SerializedName("bind_phone")
    private String bindPhone;

    @SerializedName("smsCode")
    private String smsCode;

    @SerializedName("imei")
    private String imei;

    public String getBindPhone() {
        return bindPhone;
    }

    public void setBindPhone(String bindPhone) {
        this.bindPhone = bindPhone;
    }

    public String getSmsCode() {
        return smsCode;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }
}
