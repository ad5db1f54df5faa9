/*
 * Adds a parking lot's id, name, address, car count, remind flag and activity icon data to
 * ClusterPoint; is_red_package_park starts at -1 rather than 0.
 */
package com.fenrovex.xxzc.bean.carlist;

public class ParkingPoint extends ClusterPoint {
    public String parking_id;
    public String parking_lot_name;
    public String parking_lot_address;
    public int car_list_count;
    public int is_remind; //是否提醒
    public String activity_icon_color;
    public String activity_icon;
    public int is_red_package_park = -1; //是否红包网点
}
