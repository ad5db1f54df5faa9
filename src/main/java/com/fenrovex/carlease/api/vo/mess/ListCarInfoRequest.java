/*
 * Request body giving a centre point and a radius for the car list, all three as strings under the
 * keys lat, lng and radius.
 */
package com.fenrovex.carlease.api.vo.mess;

import com.google.gson.annotations.SerializedName;
import com.fenrovex.carlease.api.vo.BaseRequest;

public class ListCarInfoRequest extends BaseRequest {

    @SerializedName("lat")
    private String lat;

    @SerializedName("lng")
    private String lng;

    /**
     * radius is a string with no unit fixed here, so the caller formats the number before setting
     * it.
     */
    @SerializedName("radius")
    private String radius;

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
}
