/*
 * Request body that adds one channelId string, sent under that JSON key, to whatever BaseRequest
 * already carries.
 */
package com.fenrovex.carlease.api.vo.login;

import com.google.gson.annotations.SerializedName;
import com.fenrovex.carlease.api.vo.BaseRequest;

public class PushUpdateChannelIdRequest extends BaseRequest {

    @SerializedName("channelId")
    private String channelId;

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }
}
