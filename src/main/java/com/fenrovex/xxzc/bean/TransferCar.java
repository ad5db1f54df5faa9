/*
 * Serializable car summary that mixes car data with outlet data. setInfo copies car fields from an
 * OutletBean.ListBean.CarListBean, while the outlet name, coordinates and address, distance,
 * startTime, endTime and isGroup are left for the caller to assign.
 */
package com.fenrovex.xxzc.bean;

import java.io.Serializable;

public class TransferCar implements Serializable {

    public String car_unique_id;
    public String license_plate;
    public String main_picture;
    public String brand;
    public String model;
    public String time;

    public String longitude;
    public String latitude;

    public long startTime;
    public long endTime;

    public String soc;
    public String speed;

    public String outletName;
    public String outletLat;
    public String outLetLng;
    public String outletAddress;
    public String distance;
    public String mileage_surplus;
    public String use_car_apply_num;
    public String seat;
    public String carriage;
    public String starting_price;
    public String electricity_prices;
    public boolean isGroup;
    public int red_packet_car;
    public String charge_status;

    /**
     * Overwrites exactly the eighteen car fields below and leaves every other field with its
     * earlier value; CarListBean.distance is not copied into distance, and a null bean throws
     * NullPointerException.
     */
    public void setInfo(OutletBean.ListBean.CarListBean bean) {
        this.car_unique_id = bean.car_unique_id;
        this.license_plate = bean.license_plate;
        this.main_picture = bean.main_picture;
        this.brand = bean.brand;
        this.model = bean.model;
        this.time = bean.time;
        this.longitude = bean.longitude;
        this.latitude = bean.latitude;
        this.soc = bean.soc;
        this.speed = bean.speed;
        this.use_car_apply_num = bean.use_car_apply_num;
        this.mileage_surplus = bean.mileage_surplus;
        this.red_packet_car = bean.red_packet_car;
        this.charge_status = bean.charge_status;
        this.starting_price = bean.starting_price;
        this.electricity_prices = bean.electricity_prices;
        this.carriage = bean.carriage;
        this.seat = bean.seat;
    }
}
