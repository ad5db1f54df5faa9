/*
 * Plain string holder for a live order update: car position, cost, remaining mileage, status and
 * alerts to show.
 */
package com.fenrovex.xxzc.bean.order;

import java.util.List;

public class DynamicOderDetail {
    public String car_latitude;
    public String car_longitude;
    public String cost;
    public String mileage_surplus;
    public String order_status;
    public String soc_return;
    public List<OrderAlertInfo> show_alert;
}
