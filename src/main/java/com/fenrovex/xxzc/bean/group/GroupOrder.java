/*
 * A group order row. create_time is a String while pick_up_time is a long, and order_status and
 * pay_status are int codes.
 */
package com.fenrovex.xxzc.bean.group;

public class GroupOrder {

    public String cost;
    public int order_status;
    public String create_time;
    public long pick_up_time;
    public String status;
    public String withdrawable_cash;
    public String car_owner_type;
    public String car_license_plate;
    public String order_sn;
    public String nickname;
    public String car_time_length;
    public int pay_status; // 支付状态 1 : 支付
}
