/*
 * Request body extending BaseRequest, field for field the same as the bind-phone SMS request: a
 * bind_phone number and a topCid.
 */
package com.fenrovex.carlease.api.vo.login;

import com.google.gson.annotations.SerializedName;
import com.fenrovex.carlease.api.vo.BaseRequest;

public class SmsCodePasswordRequest extends BaseRequest{

    @SerializedName("topCid")
    private long topCid;

    @SerializedName("bind_phone")
    private String bindPhone;//手机号

    public SmsCodePasswordRequest() {
        // topCid defaults to 314 in each new instance, so Gson sends 314 unless setTopCid is
        // called.
        setTopCid(314);
    }

    public long getTopCid() {
        return topCid;
    }

    public void setTopCid(long topCid) {
        this.topCid = topCid;
    }

    public String getBindPhone() {
        return bindPhone;
    }

    public void setBindPhone(String bindPhone) {
        this.bindPhone = bindPhone;
    }
}
