/*
 * Carries a phoneType number, a Long sent under the key phoneType, beside the inherited token and
 * cardId.
 */
package com.fenrovex.carlease.api.vo.login;

import com.google.gson.annotations.SerializedName;
import com.fenrovex.carlease.api.vo.BaseRequest;

public class AppUpdateRequest extends BaseRequest {

    @SerializedName("phoneType")
    private Long phoneType;

    public Long getPhoneType() {
        return phoneType;
    }

    public void setPhoneType(Long phoneType) {
        this.phoneType = phoneType;
    }
}
