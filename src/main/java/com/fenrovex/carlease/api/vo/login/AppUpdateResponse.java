/*
 * Adds lastVersion and appDownloadUrl to the status and error of BaseResponse; the URL is null
 * when the reply has none.
 */
package com.fenrovex.carlease.api.vo.login;

import com.google.gson.annotations.SerializedName;
import com.fenrovex.carlease.api.vo.BaseResponse;

public class AppUpdateResponse extends BaseResponse {

    /**
     * A primitive long, so a reply without it reads as 0 rather than null.
     */
    @SerializedName("lastVersion")
    private long lastVersion;

    @SerializedName("appDownloadUrl")
    private String appDownloadUrl;

    public long getLastVersion() {
        return lastVersion;
    }

    public void setLastVersion(long lastVersion) {
        this.lastVersion = lastVersion;
    }

    public String getAppDownloadUrl() {
        return appDownloadUrl;
    }

    public void setAppDownloadUrl(String appDownloadUrl) {
        this.appDownloadUrl = appDownloadUrl;
    }
}
