/*
 * Pairs a city name with a lng/lat position held in a nested GpsInfo.
 */
package com.fenrovex.xxzc.bean.carlist;

import java.io.Serializable;

public class JoinCityInfo implements Serializable {
    public String city;
    public GpsInfo gps;

    /**
     * location needs at least two entries: index 0 is longitude, index 1 latitude.
     */
    public JoinCityInfo(String city, double[] location) {
        this.city = city;
        gps = new GpsInfo();
        gps.lng = location[0];
        gps.lat = location[1];
    }

    public static class GpsInfo implements Serializable{
        public double lng;
        public double lat;
    }
}
