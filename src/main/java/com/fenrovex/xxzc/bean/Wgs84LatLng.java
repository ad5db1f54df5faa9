/*
 * Holds one WGS84 coordinate pair, with latitude and longitude kept as Strings.
 */
package com.fenrovex.xxzc.bean;

public class Wgs84LatLng {
    public String lat;
    public String lng;
}
