/*
 * Flat record of one return outlet: status, parking id, name, address, string coordinates, region
 * names and franchisee id.
 */
package com.fenrovex.xxzc.bean;

/**
 * 可还车点对象
 */

public class ReturnOutletsInfo {

    public String status;
    public String parking_id;
    public String parking_lot_name;
    public String parking_lot_address;
    public String longitude;
    public String latitude;
    public String city;
    public String district;
    public String province;
    public String franchisee_id;
}
