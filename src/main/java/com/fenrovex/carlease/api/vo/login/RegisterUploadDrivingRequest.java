/*
 * Request body carrying two image file names as plain strings under the keys drivingImgFileName1
 * and drivingImgFileName2, beside the BaseRequest fields.
 */
package com.fenrovex.carlease.api.vo.login;

import com.google.gson.annotations.SerializedName;
import com.fenrovex.carlease.api.vo.BaseRequest;

public class RegisterUploadDrivingRequest extends BaseRequest {

    /**
     * Only names travel in this body, never image bytes; under Gson's default settings a null name
     * is left out of the JSON.
     */
    @SerializedName("drivingImgFileName1")
    private String drivingImgFileName1;

    @SerializedName("drivingImgFileName2")
    private String drivingImgFileName2;

    public String getDrivingImgFileName1() {
        return drivingImgFileName1;
    }

    public void setDrivingImgFileName1(String drivingImgFileName1) {
        this.drivingImgFileName1 = drivingImgFileName1;
    }

    public String getDrivingImgFileName2() {
        return drivingImgFileName2;
    }

    public void setDrivingImgFileName2(String drivingImgFileName2) {
        this.drivingImgFileName2 = drivingImgFileName2;
    }
}
