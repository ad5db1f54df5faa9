/*
 * Map point with a car count, double coordinates, and district and city names.
 */
package com.fenrovex.xxzc.bean.carlist;

import java.io.Serializable;

public class ClusterPoint implements Serializable {
    public int car_num;//车辆数量
    public double latitude;
    public double longitude;
    public String district;//区域
    public String city;//城市
}
