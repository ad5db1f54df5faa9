/*
 * Holds a car list response with a result code and msg, and under data a list of parking lots.
 * Each InfoBean is one lot with its coordinates, address, name, distance and car_list. Each car
 * carries its own coordinates, status text and a PriceBean that holds discounts and time packages.
 * Apart from result and car_list_count, every value is held as a string, numeric ones included, so
 * callers must parse numbers themselves.
 */
package com.fenrovex.xxzc.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CarsListV2Bean {

    public int result;
    public String msg;
    public DataBean data;

    public static class DataBean {
        public List<InfoBean> info;

        public static class InfoBean {

            public String longitude;
            public String latitude;
            public String parking_id;
            public String parking_lot_address;
            public String parking_lot_name;
            /**
             * car_list_count is read as a separate number, and nothing here keeps it equal to
             * car_list's size.
             */
            public int car_list_count;
            public String distance;
            public List<CarListBean> car_list;

            /**
             * The car, price, discount, package and time classes are marked Serializable, which
             * Java serialization needs for each nested object, so a car and its price can be
             * passed whole as a serializable extra. The response, data and lot classes are not
             * marked this way.
             */
            public static class CarListBean implements Serializable {

                public String equipment_id;
                public String use_car_apply_num;
                public String parking_lot_id;
                public String car_unique_id;
                public String brand;
                public String model;
                public String license_plate;
                public String use_status_desc;
                public String main_picture;
                public String longitude;
                public String latitude;
                public String soc;
                public String mileage_surplus;
                public String charge_status;
                public String speed;
                public String time;
                public PriceBean price;

                public static class PriceBean implements Serializable {

                    public String car_unique_id;
                    public String id;
                    public String charge_standard_name;
                    public String franchisee_id;
                    public String price;
                    public String price_desc;
                    public String back_electricity_prices;
                    public String electricity_per_km;
                    public String electricity_prices;
                    public String electricity_desc;
                    public String discount_desc;
                    public List<DiscountBean> discount;
                    /**
                     * Gson reads and writes this field under the JSON key package, because package
                     * is a reserved word and cannot be a Java field name.
                     */
                    @SerializedName(value = "package")
                    public List<PackageBean> packageX;

                    public static class DiscountBean implements Serializable {

                        public String max_time_length;
                        public String time_length;
                        public String money;
                        public String discount_percent;
                        public String use_continuity;
                        public String discount_money;
                    }

                    public static class PackageBean implements Serializable {

                        public TimeBean time;

                        public static class TimeBean implements Serializable {

                            public String name;
                            public String min_length_of_time;
                            public String fit_desc;
                            public String desc;
                            public String price;
                            public String time_desc;
                            public String time_start;
                            public String time_end;
                            /**
                             * fit_people is the only list in TimeBean; every other field here is a
                             * single string.
                             */
                            public List<String> fit_people;
                        }
                    }
                }
            }
        }
    }
}
