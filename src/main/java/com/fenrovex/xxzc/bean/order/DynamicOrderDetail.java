/*
 * Holds an order's cost, tip, status, car position, remaining mileage and soc_return as strings,
 * plus a list of OrderAlertInfo alerts.
 */
package com.fenrovex.xxzc.bean.order;

import java.util.List;

public class DynamicOrderDetail {

    public String cost;   //总费用
    public String tip;    //还车提示或动态费用提示
    public String order_status; //订单状态
    public List<OrderAlertInfo> show_alert;
    public String car_longitude;
    public String car_latitude;
    public String mileage_surplus;
    public String soc_return;
}
