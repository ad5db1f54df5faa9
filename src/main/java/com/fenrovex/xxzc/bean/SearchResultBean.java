/*
 * Serializable place holder with name, address and latitude/longitude doubles.
 */
package com.fenrovex.xxzc.bean;

import java.io.Serializable;

public class SearchResultBean implements Serializable {

    public String name;
    public String address;
    public double lat;
    public double lng;
}
