/*
 * Holds one rental order's detail as Gson reads it from JSON. Plain public fields are filled from
 * keys of the same name, and @SerializedName maps the key "package", which is reserved in Java,
 * onto packageX fields. Nearly every value is kept as a String, amounts, times, mileages and
 * statuses included, so callers parse before doing arithmetic; only the car coordinates are
 * doubles. The nested objects (coupon, charge standard, pickup lot, cost breakdown and use-car
 * apply) are typed with RentOrderDetailNewBean's nested classes. This class also declares its own
 * nested classes under the same names.
 */
package com.fenrovex.xxzc.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TaskOrderDetail {

    public String car_unique_id;
    public String coupon_snapshot;
    public String have_open_the_door;
    public String owner_id;
    public String location_return;
    public String parking_lot_id_return;
    public String enterprise_use_car_type;
    public String car_main_picture;
    public String report_condition;
    public String mileage_pick_up;
    public String car_rent_type;
    public String pay_enterprise_number;
    public String car_model;
    public String enterprise_number;
    public String coupon_id;
    public String app_version;
    public String pay_time;
    public String mobile_model;
    public String alert_message;
    public String return_time;
    /**
     * A double rather than a String, so a missing key leaves 0.0 under Gson instead of null; a
     * null check cannot tell that a coordinate is absent.
     */
    public double car_longitude;
    public String create_time;
    public String car_license_plate;
    /**
     * cost, like real_pay, is a String, so compare amounts after parsing: as text, "9.5" sorts
     * after "10.00" because '9' is greater than '1'.
     */
    public String cost;
    public String franchisee_id;
    public String use_time_countdown;
    public String car_brand;
    public String order_sn;
    public String pick_up_time;
    public String charge_standard_id;
    public String order_status;
    /**
     * Gson builds the type named here, RentOrderDetailNewBean.couponBean, so that class decides
     * which coupon keys are read into this field.
     */
    public RentOrderDetailNewBean.couponBean coupon;
    public String user_id;
    public RentOrderDetailNewBean.ChargeStandardBean charge_standard;
    public double car_latitude;
    public RentOrderDetailNewBean.UseCarApplyBean use_car_apply;
    public String id;
    public String location_pick_up;
    public String mileage_return;
    public String mobile;
    public String mileage_surplus;
    public RentOrderDetailNewBean.CalculateDetailBean calculate_detail;
    public String soc;
    public String soc_pick_up;
    public String soc_return;
    public String package_name;
    /**
     * Filled from the JSON key "package"; package_name above is read from its own, separate key.
     */
    @SerializedName("package")
    public String packageX;
    public RentOrderDetailNewBean.PickUpParkingLotBean pick_up_parking_lot;
    public String parking_lot_id_pick_up;
    public String real_pay;
    public String source;
    public String group_name;
    public String need_display;
    public String version;

    public String name;
    public String pay_type;

    public String pay_status;

    public String warning_message;

    /**
     * Coupon record in which every value is a String, discount and threshold amounts included.
     */
    public static class couponBean {

        public String id;
        public String user_id;
        public String order_sn;
        public String city;
        public String category_id;
        public String coupon_name;
        public String brief;
        public String discount_amount;
        public String threshold_amount;
        public String is_viewed;
        public String is_popped;
        public String valid_time_start;
        public String valid_time_end;
        public String create_time;
        public String update_time;
        public String mobile;
        public String name;
        public String province;
    }

    /**
     * Pricing rule whose package and discount lists hold RentOrderDetailNewBean types; under Gson
     * either list stays null when its key is missing.
     */
    public static class ChargeStandardBean {

        public String id;
        public String charge_standard_name;
        public String discount_desc;
        public String price_desc;
        public String electricity_desc;
        public String franchisee_id;
        public String price;
        public String electricity_prices;
        public String back_electricity_prices;
        public String electricity_per_km;
        @SerializedName("package")
        public List<RentOrderDetailNewBean.ChargeStandardBean.PackageBeanX> packageX;
        public List<RentOrderDetailNewBean.ChargeStandardBean.DiscountBean> discount;

        /**
         * One discount tier; money, percent and time limits stay Strings for the caller to parse.
         */
        public static class DiscountBean {
            public String discount_money;
            public String discount_percent;
            public String max_time_length;
            public String money;
            public String time_length;
            public String use_continuity;
        }

        /**
         * Holds a single time object rather than fields of its own, so each package's details sit
         * under a nested "time" key.
         */
        public  static  class  PackageBeanX{

            public RentOrderDetailNewBean.ChargeStandardBean.PackageBeanX.TimeBeanX time;

            /**
             * Time window and price of a package; fit_people is its only list and stays null when
             * that key is absent.
             */
            public static class  TimeBeanX{
              public String name;
              public String time_start;
              public String time_end;
              public String min_length_of_time;
              public String price;
                public String pre_book_seconds;
                public String type;
                public String desc;
                public String time_desc_v2;
                public String time_desc;
                public String fit_desc;
                public List<String> fit_people;

            }
        }
    }

    /**
     * Pickup parking lot; unlike car_latitude and car_longitude on the order, its latitude and
     * longitude are Strings.
     */
    public static class PickUpParkingLotBean {
        public String id;
        public String province;
        public String city;
        public String district;
        public String parking_lot_name;
        public String parking_lot_address;
        public String latitude;
        public String longitude;
        public String status;
        public String type;
        public String enclosure_status;
        public String notice_in;
        public String notice_out;
    }

    /**
     * Cost breakdown: a total cost String plus separate time, penalty, electricity and package
     * parts, each typed from RentOrderDetailNewBean.
     */
    public static class CalculateDetailBean {


        public String cost;
  
        public RentOrderDetailNewBean.CalculateDetailBean.TimeBean time;

        public RentOrderDetailNewBean.CalculateDetailBean.PenaltyBean penalty;
        public RentOrderDetailNewBean.CalculateDetailBean.ElectricityBean electricity;

        /**
         * Read from the key "package" as a list of package charges, unlike the single String
         * packageX on the order.
         */
        @SerializedName("package")
        public List<RentOrderDetailNewBean.CalculateDetailBean.PackageBean> packageX;
    

        public static class PenaltyBean {

            public String money;
            public String name;
            public String desc;
        }

        public static class ElectricityBean {

            public String electricity_num;
            public String electricity_prices;
            public String money;
            public String desc;
            public String name;
        }

        /**
         * Time charge with a total money value and per-period lines, each of which may carry its
         * own discount_list.
         */
        public static class TimeBean {

            public String money;
            public String name;
            public List<RentOrderDetailNewBean.CalculateDetailBean.TimeBean.ListBean> list;

            public static class ListBean {

                public String money;
                public String time_desc;
                public List<RentOrderDetailNewBean.CalculateDetailBean.TimeBean.ListBean.DiscountListBean> discount_list;
                /**
                 * A discount on one time line; num is kept as a String like the money fields.
                 */
                public static  class  DiscountListBean{

                    public String discount_desc;
                    public String discount_money;
                    public String num;

                }
            }
        }

        /**
         * Package charge whose lines hold only money and a time description, with no discount
         * list, unlike TimeBean's lines.
         */
        public static class PackageBean {

            public String money;
            public String name;
            public List<RentOrderDetailNewBean.CalculateDetailBean.PackageBean.ListBeanX> list;

            public static class ListBeanX {

                public String money;
                public String time_desc;
            }
        }
    }

 

    /**
     * Holds only enterprise_use_car_type, a key that also appears as a top-level field of the
     * order.
     */
    public static class UseCarApplyBean {

        public String enterprise_use_car_type;
    }
}
