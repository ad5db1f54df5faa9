/*
 * Carries the outlet-detail response that RentBottomDialog requests. It holds three int counters,
 * two outlet lists (list and info), and for each outlet its location, address, distance, car count
 * and a car_list of CarListBean entries. Each CarListBean describes one car's state, pricing,
 * owner, group and return address, nearly all as strings, and TransferCar.setInfo copies part of
 * it. Every nested type implements Serializable, while the outer OutletBean does not.
 */
package com.fenrovex.xxzc.bean;

import java.io.Serializable;
import java.util.List;

public class OutletBean {

    public int share_page_num;
    public int parking_lot_page_num;

    public List<ListBean> list;

    /**
     * RentBottomDialog reads only info.get(0), so a response it handles needs at least one entry
     * here; list is a separate field of the same type.
     */
    public List<ListBean> info;

    public int page_size;

    public static class ListBean implements Serializable {

        public String id;
        public String car_unique_id;
        public String car_num;
        public String owner_mobile;
        public String owner_name;
        public String owner_id;
        public String parking_id;
        public String parking_lot_name;
        public String parking_lot_address;
        public String longitude;
        public String latitude;
        /**
         * Numeric text parsed by RentBottomDialog.formatDistance: below 1000 it prints in m,
         * otherwise in km, e.g. "1234" gives 1.23km.
         */
        public String distance;
        public int red_packet_car;
        public String data_type;
        /**
         * RentBottomDialog chooses between the car list and the empty view from this count alone,
         * so a zero count shows the empty view even if car_list has entries.
         */
        public int car_list_count;
        public String activity_icon;
        public String address;
        /**
         * Reaches the adapter inside the whole ListBean when car_list_count is non-zero.
         */
        public List<CarListBean> car_list;
        /**
         * Plain longs that stay 0 unless assigned, unlike the string times elsewhere.
         */
        public long startTime;
        public long endTime;
        public String title;
        /**
         * One car at the outlet; readings such as soc, speed, voltage, prices and mileage are
         * strings, so readers must parse them and handle null or empty text.
         */
        public static class CarListBean implements Serializable {

            public String id;
            public String car_unique_id;
            public String equipment_id;
            public String use_status;
            public String use_start_time;
            public String use_end_time;
            public String rent_type;
            public String car_type;
            public String brand;
            public String model;
            public String license_plate;
            public String gear;
            public String car_addr;
            public String main_picture;
            public String acc_status;
            public String bluetooth_pwd;
            public String bluetooth_id;
            public String starting_price;
            public String electricity_prices;
            public String carriage;
            public String penalty_pirce;
            public String charge_standard_id;
            public String charge_standard_name;
            public String can_not_use_package_desc;
            public String max_electricity;
            public String electricity_per_km;
            public String price;
            public String time;
            public String seat;
            public String trunk;
            public String back_electricity_prices;
            public String electricity_desc;
            public String current_parking_lot_id;
            public String launch_status;
            public String ready_status;
            public String current_parking_lot_name;
            public String mileage_surplus;
            public String enterprise_number;
            public String soc;
            public String voltage;
            public String speed;
            public String longitude;
            public String latitude;
            public String parking_latitude;
            public String parking_longitude;
            public String owner_nickname;//车主昵称
            /**
             * Repeats group_num, group_name and owner_id, which also exist as flat fields of this
             * car.
             */
            public Group group;
            //车主id
            public String owner_id;
            public String brand_id_model_id;
            public String car_supplier_id;
            public String bind_source;
            /**
             * return_address_id and return_note are separate flat fields beside this nested
             * object.
             */
            public ReturnAddressBean return_address;
            public String auth_type;
            public String blackuser;
            public String buy_time;
            public String car_engine_code;
            public String charge_status;
            public String data_status;
            public String discount_desc;
            public String distance;
            public String door_lb;
            public String door_lf;
            public String door_rb;
            public String door_rf;
            public String enterprise_name;
            public String enterprise_organization_id;
            public String franchisee_id;
            public String franchisee_name;
            public String group_name;
            public String group_num;
            /**
             * The only booleans in CarListBean, false unless set.
             */
            public boolean is_applying_group;
            public boolean is_in_group;
            /**
             * Coordinates as a List<Double>, kept apart from the string longitude and latitude.
             */
            public List<Double> location;
            public String machine_platform_receive_time;
            public String machine_report_time;
            public String machine_version;
            public String mileage;
            public String network_status;
            public String owner_mobile;
            public String owner_name;
            public String price_desc;
            /**
             * An int, as on ListBean; TransferCar.setInfo copies it.
             */
            public int red_packet_car;
            public String return_address_id;
            public String return_note;
            public String share_type;
            public String share_type_desc;
            public String start_price;
            public String supplier_no;
            public String update_time;
            public String use_car_apply_num;
            public String use_car_time_conflict;

            /**
             * Serializable so a whole CarListBean can be serialized.
             */
            public static class Group implements Serializable {

                public String id;
                public String group_num;
                public String group_name;
                public String owner_id;
                public String group_status;
            }

            /**
             * Serializable for the same reason as Group.
             */
            public static class ReturnAddressBean implements Serializable {

                public String id;
                public String address;
                public String return_longitude;
                public String return_latitude;
                public String return_note;

            }
        }

    }
}
