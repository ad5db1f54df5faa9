/*
 * Holds one violation record with place, times, money and car identifiers. It is Serializable, and
 * every field is a String or an int, so the whole object serialises without further work;
 * deal_status and payment_status are its only numeric fields.
 */
package com.fenrovex.xxzc.bean;

import java.io.Serializable;

public class ViolationInfo implements Serializable {

    public String create_time;
    public String address;
    public String user_id;
    public String degree;
    public String desc;
    public int deal_status;
    public String city_name;
    public int payment_status;
    public String deal_time;
    public String code;
    public String money;
    public String verify_status;
    public String id;
    public String car_license_plate;


    public String ali_create_time;
    public String car_engine_code;
    public String car_unique_id;
    public String violation_order_sn;
    public String reason;
    public String department;


    public String car_code;
    public String violation_time;
  
}
