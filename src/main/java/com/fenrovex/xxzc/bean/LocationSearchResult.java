/*
 * Plain holder for one named place: address, search keyword and latitude/longitude doubles.
 */
package com.fenrovex.xxzc.bean;

public class LocationSearchResult {

    public String name;
    public String address;
    public String keyword;
    public double lat;
    public double lng;
}
