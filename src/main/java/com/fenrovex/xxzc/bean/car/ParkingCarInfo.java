/*
 * Holds one parking lot with address, coordinates, phone, images and its list of cars; is_remind
 * is its only int.
 */
package com.fenrovex.xxzc.bean.car;

import java.util.List;

public class ParkingCarInfo {

    public String parking_lot_address;
    public String phone;
    public String city;
    public String latitude;
    public String longitude;
    public String parking_lot_name;
    public int is_remind;
    public String district;
    public String distance;
    public String province;
    public List<CarInfo> car_list;
    public List<String> img;

    /**
     * Adds no fields, so each entry has exactly the fields of NearShareCarInfo.CarListBean and is
     * Serializable through it.
     */
    public static class CarInfo extends NearShareCarInfo.CarListBean {
    }
}
