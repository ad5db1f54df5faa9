/*
 * Request body carrying two image file names as plain strings under the keys identifyImgFileName1
 * and identifyImgFileName2, beside the BaseRequest fields.
 */
package com.fenrovex.carlease.api.vo.login;

import com.google.gson.annotations.SerializedName;
import com.fenrovex.carlease.api.vo.BaseRequest;

public class RegisterUploadIdentifyRequest extends BaseRequest {

    /**
     * Only names travel in this body, never image bytes; under Gson's default settings a null name
     * is left out of the JSON.
     */
    @SerializedName("identifyImgFileName1")
    private String identifyImgFileName1;

    @SerializedName("identifyImgFileName2")
    private String identifyImgFileName2;

    public String getIdentifyImgFileName1() {
        return identifyImgFileName1;
    }

    public void setIdentifyImgFileName1(String identifyImgFileName1) {
        this.identifyImgFileName1 = identifyImgFileName1;
    }

    public String getIdentifyImgFileName2() {
        return identifyImgFileName2;
    }

    public void setIdentifyImgFileName2(String identifyImgFileName2) {
        this.identifyImgFileName2 = identifyImgFileName2;
    }
}
