/*
 * Holds one car's full details as public fields with no logic of its own. Most values, including
 * prices, coordinates, timestamps and status codes, are strings. Only soc, charge_status,
 * use_car_apply_num, red_packet_car and return_address_num are ints. It nests a ReturnAddressInfo
 * and a ChargeStandardInfo, and the ChargeStandardInfo in turn carries the car's package list.
 */
package com.fenrovex.xxzc.bean.carInfo;

public class CarDetailInfo {
    public String car_unique_id;
    public String car_supplier_id;
    public String brand;
    public String model;
    public String license_plate;
    public String carriage;
    public String seat;
    public String gear;
    public String rent_type;
    public String share_type;
    public int soc;
    public String address;
    public int charge_status;
    public String mileage_surplus;
    public String network_status;
    public String network_status_desc;
    public String main_picture;
    public String ready_status;
    public String starting_price;
    public String electricity_prices;
    public String penalty_pirce;
    public String enterprise_organization_id;
    /**
     * Three separate coordinate pairs are kept as strings: longitude/latitude,
     * parking_longitude/parking_latitude and parking_lot_longitude/parking_lot_latitude, so any
     * arithmetic needs parsing first.
     */
    public String longitude;
    public String latitude;
    public int use_car_apply_num;
    public String use_start_time;
    public String use_end_time;
    public String use_end_timestamp;
    public String use_start_timestamp;
    public String parking_longitude;
    public String parking_latitude;
    public String use_status;
    public String owner_id;
    public String enterprise_number;
    public String acc_status;
    public String owner_nickname;
    public String nickname;
    public int red_packet_car;
    public String parking_lot_id;
    public String equipment_id;
    public String parking_lot_name;
    public String parking_lot_address;
    public String parking_lot_longitude;
    public String parking_lot_latitude;
    public String bluetooth_id;
    public String return_note;
    public String launch_status;
    public String traffic_alert;
    public String rlt_parking_lot_count;
    public String data_status;
    public String group_num;
    public String current_parking_lot_id;
    public String group_name;
    public String return_address_id;
    public int return_address_num;
    public ReturnAddressInfo return_address;
    public String franchisee_id;
    public String car_owner_type;
    public String share_type_desc;
    public String speed;
    public String can_not_use_package_desc;
    /**
     * can_use_night, can_use_weekend and can_not_use_package_desc also exist inside
     * charge_standard; the two copies are separate fields and can hold different values.
     */
    public ChargeStandardInfo charge_standard;
    public String can_use_night;
    public String can_use_weekend;
    public String using_user_mobile;
}
