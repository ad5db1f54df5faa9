/*
 * A car type and type id, with a lat/lng position held as doubles.
 */
package com.fenrovex.xxzc.bean;

public class FastCarBean {

    public String car_type;
    public String type_id;
    public double lat;
    public double lng;
}
