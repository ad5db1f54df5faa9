/*
 * Describes one owner's shared cars: owner details, coordinates, distance values and a list of
 * that owner's cars. The outer class is not Serializable, but CarListBean and its nested GroupBean
 * and ReturnAddressBean are. A single car entry can therefore go through Java serialization on its
 * own.
 */
package com.fenrovex.xxzc.bean.car;

import java.io.Serializable;
import java.util.List;

public class NearShareCarInfo {

    public int owner_id;
    public String franchisee_city;
    public String title;
    public String car_unique_id;
    /**
     * distance_to_car and distance_to_me are doubles, while distance below is a String; nothing in
     * this class keeps them in step.
     */
    public double distance_to_car;
    public double latitude;
    public String owner_mobile;
    public String owner_name;
    /**
     * Read separately from car_list, so nothing here makes it equal car_list.size().
     */
    public int car_list_count;
    public double longitude;

    public double distance_to_me;
    public String distance;
    public List<CarListBean> car_list;

    /**
     * One car's rental details; money values such as starting_price stay Strings, while soc,
     * mileage and seat are ints.
     */
    public static class CarListBean implements Serializable {
        public String main_picture;
        public String brand;
        public String model;
        public String rent_type;
        public String car_unique_id;
        public String license_plate;
        public int soc;
        public String starting_price;
        public String penalty_pirce;
        public String electricity_prices;
        public double max_electricity;
        public int owner_id;
        public String group_num;
        public String group_name;
        /**
         * Parking coordinates are Strings, while latitude and longitude below are doubles and
         * location is a list of Doubles; this class does not tie the three together.
         */
        public String parking_latitude;
        public String parking_longitude;
        public String carriage;
        public int use_status;
        public String current_parking_lot_name;
        public int current_parking_lot_id;
        /**
         * The start and end timestamps are longs, kept next to the String fields use_start_time
         * and use_end_time.
         */
        public long use_end_timestamp;
        public String return_address_id;
        public int return_address_num;
        public String return_note;
        /**
         * return_address holds one address object, while return_address_id and return_address_num
         * are separate scalar fields.
         */
        public ReturnAddressBean return_address;
        public long use_start_timestamp;
        public String use_start_time;
        public String use_end_time;
        public int red_packet_car;
        public int seat;
        public long update_time;
        public String can_use_night;
        public int voltage;
        public String can_use_weekend;
        public String enterprise_number;

        public int mileage;
        public int mileage_surplus;
        public double latitude;
        public double longitude;
        public List<Double> location;
        public int enterprise_organization_id;
        public int franchisee_id;
        public String franchisee_name;
        public String owner_nickname;
        public String enterprise_name;
        public String car_owner_type;
        public String owner_name;
        public int use_car_time_conflict;
        public String address;
        public int use_car_apply_num;
        public int charge_status;
        public int auth_type;
        public String share_type;
        public String share_type_desc;

        /**
         * is_in_group, is_applying_group and can_use are booleans, unlike int flags such as
         * red_packet_car and use_coupon.
         */
        public boolean is_in_group;
        public boolean is_applying_group;
        public int use_coupon;
        public boolean can_use;
        public String can_not_use_package_desc;
        public GroupBean group;

        /**
         * Group the car is shown with; blackuser is its only int, and its counts stay Strings.
         */
        public static class GroupBean implements Serializable {

            public int blackuser;
            public String group_num;
            public String group_status;
            public String car_count;
            public String id;
            public String group_name;
            public String user_count;
            public String create_time;
            public String update_time;
            public String owner_id;
            public String auth_type;
            public String qr_img;
        }

        /**
         * Return location with String coordinates and its own note, apart from the return_note on
         * the car.
         */
        public static class ReturnAddressBean implements Serializable {
            public String id;
            public String address;
            public String return_latitude;
            public String return_longitude;
            public String return_note;
        }
    }
}
