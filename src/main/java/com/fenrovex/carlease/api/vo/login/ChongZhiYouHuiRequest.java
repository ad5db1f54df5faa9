/*
 * Request body extending BaseRequest with one nullable Long that Gson serializes under the key
 * setType.
 */
package com.fenrovex.carlease.api.vo.login;

import com.google.gson.annotations.SerializedName;
import com.fenrovex.carlease.api.vo.BaseRequest;

public class ChongZhiYouHuiRequest extends BaseRequest {

    @SerializedName("setType")
    private Long setType;

    public Long getSetType() {
        return setType;
    }

    public void setSetType(Long setType) {
        this.setType = setType;
    }
}
