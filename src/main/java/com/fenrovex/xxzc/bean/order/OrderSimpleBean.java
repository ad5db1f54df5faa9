/*
 * Short order summary. order_status and pay_status are strings, while order_status_customize and
 * sort_key are ints, and use_car_apply links the car-use application.
 */
package com.fenrovex.xxzc.bean.order;

public class OrderSimpleBean {

    public String order_sn;
    public String user_id;
    public String car_unique_id;
    public String order_status;
    public String car_license_plate;
    public String pick_up_time;
    public String order_type;
    public String desc;
    public String pay_status;
    public int order_status_customize;
    public String order_status_desc;
    public String main_picture;
    public String model;
    public String brand;
    public String carriage;
    public String seat;

    public UseCarApplyBean use_car_apply;

    public int sort_key;
}
