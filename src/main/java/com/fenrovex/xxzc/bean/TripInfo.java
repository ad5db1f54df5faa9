/*
 * Holds one trip order: statuses and flags are ints and pick_up_time is a long, while cost and the
 * display time strings stay Strings.
 */
package com.fenrovex.xxzc.bean;

public class TripInfo {

    public int order_status;
    public String order_sn;
    public String cost;
    public String order_status_desc;
    public int cancel_need_show;
    public long pick_up_time;
    public int order_status_customize;
    public String order_type_desc;
    public int pay_status;
    public String create_time_str;
    public String car_license_plate;
    public String order_type;
    public String use_car_time_str;

}
