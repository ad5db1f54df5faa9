package com.fenrovex.carlease.api.vo.mess;

import com.baidu.mapapi.model.LatLng;

import java.io.Serializable;

/**
 * One point of an area, in Baidu coordinates.
 */
public class AreaLatLng implements Serializable {

    public double lat;
    public double lng;

    public LatLng toLatLng() {
        return new LatLng(lat, lng);
    }
}
