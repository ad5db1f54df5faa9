/*
 * Request body with the same lat, lng and radius strings as ListCarInfoRequest plus a boxed Long
 * cid. The two classes share no code, so changing one leaves the other as it is.
 */
package com.fenrovex.carlease.api.vo.mess;

import com.google.gson.annotations.SerializedName;
import com.fenrovex.carlease.api.vo.BaseRequest;

public class YK_GetCarInfoRequest extends BaseRequest {

    @SerializedName("lat")
    private String lat;

    @SerializedName("lng")
    private String lng;

    @SerializedName("radius")
    private String radius;

    /**
     * cid is a Long, so leaving it unset sends no cid key under Gson's default null handling.
     */
    @SerializedName("cid")
    private Long cid;

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getRadius() {
        return radius;
    }

    public void setRadius(String radius) {
        this.radius = radius;
    }

    public Long getCid() {
        return cid;
    }

    public void setCid(Long cid) {
        this.cid = cid;
    }
}
