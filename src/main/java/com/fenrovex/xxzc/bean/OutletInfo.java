/*
 * Serializable record of one outlet: ids, an int type, two string coordinate pairs, region names,
 * address, return note, images and a Wgs84LatLng point list.
 */
package com.fenrovex.xxzc.bean;

import java.io.Serializable;
import java.util.List;

public class OutletInfo implements Serializable {
    public String franchisee_id;
    public String parking_id;// 网点id
    /**
     *
     * 2 网点活动
     */
    public int type;
    /**
     * Coordinates are strings here, so callers must parse them; bdLat and bdLon hold a second,
     * separate pair.
     */
    public String longitude; //经纬度
    public String latitude; //经纬度
    public String bdLat; //经纬度
    public String bdLon; //经纬度
    public String province;
    public String city;
    public String district;
    public String parking_lot_name;// 网点名称
    public String parking_lot_address;// 网点详细地址
    public String return_note;
    public List<String> img;
    public List<Wgs84LatLng> points;

    public String status;// 网点开关状态 1 启用，2潜停用
    public String support_long_short_rent_car; // 是否支持长短分离
}
