/*
 * Holds one area as Gson reads it: id, name, address, one centre AreaLatLng and a list of
 * AreaLatLng outline points, each convertible to a map LatLng through toLatLng.
 */
package com.fenrovex.carlease.api.vo.mess;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A parking area: its centre point, and its outline (one point means a circle around it).
 */
public class ListAreaInfoItem implements Serializable {

    @SerializedName("areaId")
    private Long areaId;

    /**
     * Field aName produces the accessors getaName and setaName with a lowercase a after get and
     * set; callers must use that exact spelling.
     */
    @SerializedName("aName")
    private String aName;

    @SerializedName("areaAddress")
    private String areaAddress;

    /**
     * areaLatLng is null when its key is absent, so check it before calling toLatLng on it.
     */
    @SerializedName("areaLatLng")
    private AreaLatLng areaLatLng;

    /**
     * Gson keeps the points in the order of the JSON array, and that order is the one an outline
     * is drawn in; a missing key gives null, not an empty list.
     */
    @SerializedName("areaLatLngs")
    private List<AreaLatLng> areaLatLngs;

    public Long getAreaId() {
        return areaId;
    }

    public void setAreaId(Long areaId) {
        this.areaId = areaId;
    }

    public String getaName() {
        return aName;
    }

    public void setaName(String aName) {
        this.aName = aName;
    }

    public String getAreaAddress() {
        return areaAddress;
    }

    public void setAreaAddress(String areaAddress) {
        this.areaAddress = areaAddress;
    }

    public AreaLatLng getAreaLatLng() {
        return areaLatLng;
    }

    public void setAreaLatLng(AreaLatLng areaLatLng) {
        this.areaLatLng = areaLatLng;
    }

    public List<AreaLatLng> getAreaLatLngs() {
        return areaLatLngs;
    }

    public void setAreaLatLngs(List<AreaLatLng> areaLatLngs) {
        this.areaLatLngs = areaLatLngs;
    }
}
