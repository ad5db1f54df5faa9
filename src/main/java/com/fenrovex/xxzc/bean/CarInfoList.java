/*
 * Describes the JSON shape of a parking-lot list reply so Gson can bind it. info holds one
 * InfoBean per lot, and each lot carries its location, counts, time range and a car_list. The
 * CarListBean tree below models a car with its PriceBean, discounts and timed packages. Values
 * arrive as strings except the int flags and the long times, so any arithmetic is left to the code
 * that reads them. Nested types implement Serializable, so a lot or car can go through Java
 * serialization apart from the outer wrapper, which does not implement it.
 */
package com.fenrovex.xxzc.bean;

import com.google.gson.annotations.SerializedName;
import com.fenrovex.xxzc.bean.outlet.OutletBean;

import java.io.Serializable;
import java.util.List;

public class CarInfoList {

    /**
     * Null, not empty, when the reply has no info key, because Gson leaves any field it never sees
     * at its default.
     */
    public List<InfoBean> info;

    public static class InfoBean  implements Serializable {
        public String distance;
        /**
         * Kept as int, so a missing key reads as 0 and a fractional value such as 1.5 makes Gson
         * reject the reply.
         */
        public int red_packet_car;
        public String parking_lot_name;
        public String parking_id;
        public String car_num;
        public int car_list_count;
        public String parking_lot_address;

        public long startTime;

        public long endTime;
        public String longitude;
        public String latitude;
        public String activity_icon;
        /**
         * Elements are bound as OutletBean, so each car entry takes that type's field layout.
         */
        public List<OutletBean> car_list;

        public static class CarListBean implements Serializable {
            public String brand;
            public String car_type;
            public String car_unique_id;
            public String carriage;
            public String charge_status;
            public String electricity_prices;
            public String equipment_id;
            public String latitude;
            public String license_plate;
            public String longitude;
            public String main_picture;
            public String mileage_surplus;
            public String model;
            public String parking_lot_id;
            public PriceBean price;
            public int red_packet_car;
            public String seat;
            public String soc;
            public String speed;
            public String starting_price;
            public String time;
            public String use_car_apply_num;
            public String use_car_time_conflict;
            public String use_status_desc;

            public static class PriceBean implements Serializable {
                public String back_electricity_prices;
                public String car_unique_id;
                public String charge_standard_name;
                public List<DiscountBean> discount;
                public String discount_desc;
                public String electricity_desc;
                public String electricity_per_km;
                public String electricity_prices;
                public String franchisee_id;
                public String id;
                /**
                 * package is a Java keyword, so the field is named packageX and the annotation
                 * maps it back to the JSON key package.
                 */
                @SerializedName("package")
                public List<PackageBean> packageX;
                public String price;
                public String price_desc;

                public static class DiscountBean implements Serializable {
                    public String discount_money;
                    public String discount_percent;
                    public String max_time_length;
                    public String money;
                    public String time_length;
                    public String use_continuity;
                }

                public static class PackageBean implements Serializable {
                    public TimeBean time;

                    public static class TimeBean implements Serializable {
                        public String desc;
                        public String fit_desc;
                        public List<String> fit_people;
                        public String min_length_of_time;
                        public String name;
                        public String price;
                        public String time_desc;
                        public String time_end;
                        public String time_start;
                    }
                }
            }
        }

    }
}
