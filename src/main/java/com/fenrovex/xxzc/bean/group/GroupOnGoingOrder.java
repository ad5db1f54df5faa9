/*
 * An ongoing group order: order number, times, car, and the renting user's contact and profile.
 * Every field is a String, the times included.
 */
package com.fenrovex.xxzc.bean.group;

public class GroupOnGoingOrder {

    public String user_id;
    public String order_sn;
    public String create_time;
    public String use_car_time_str;
    public String use_car_time;
    public String return_time;
    public String pick_up_time;
    public String car_unique_id;
    public String car_license_plate;
    public String user_mobile;
    public String user_name;
    public String nickname;
    public String headimg;

}
