/*
 * Holds one car together with the parking lot it sits at, as public fields with no logic; only the
 * nested car record is serializable.
 */
package com.fenrovex.xxzc.bean;

import java.io.Serializable;

public class CarOutletsInfo {

    /**
     * Created up front, so it is non-null until a caller replaces it.
     */
    public CarInfo info = new CarInfo();
    public int red_packet_car; //红包车 0:不是,非0为红包车
    public String parking_id;
    public String parking_lot_name;
    public String parking_lot_address;
    /**
     * Coordinates and distance stay strings, so callers must parse them before any arithmetic.
     */
    public String latitude;
    public String longitude;
    public String distance;

    public static class CarInfo implements Serializable {
        public int red_packet_car; //红包车 0:不是,非0为红包车
        public String brand;
        public String model;
        public String main_picture;
        public String parking_lot_id;
        public String car_unique_id;
        public String license_plate;
        public String mileage_surplus;//预计续航里程
        public String soc;//电量百分比
        public int charge_status;//充电状态
        public String time;
        public String speed;
        public String use_status_desc;
        public String use_car_apply_num;
        public String equipment_id;


        public String latitude;
        public String longitude;
    }

}
