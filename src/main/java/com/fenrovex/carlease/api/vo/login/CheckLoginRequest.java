/*
 * Carries the phone, password and imei for a login check, plus the token and cardId fields from
 * BaseRequest.
 */
package com.fenrovex.carlease.api.vo.login;

import com.google.gson.annotations.SerializedName;
import com.fenrovex.carlease.api.vo.BaseRequest;

public class CheckLoginRequest extends BaseRequest {

    /**
     * Sent as bind_phone, the same key that BindPhoneRequest uses.
     */
    @SerializedName("bind_phone")
    private String bindPhone;

    @SerializedName("pwd")
    private String pwd;

    @SerializedName("imei")
    private String imei;

    public String getBindPhone() {
        return bindPhone;
    }

    public void setBindPhone(String bindPhone) {
        this.bindPhone = bindPhone;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }
}
