/*
 * Full detail of one rental order as Gson reads it: the car, times, payment, mileage and battery
 * readings at pick-up and return, the coupon, the fee calculation, the charge standard and the
 * pick-up parking lot. Nearly every value is a String, so callers must parse numbers and handle
 * null or empty text; only car_latitude and car_longitude are doubles. The nested classes mirror
 * the JSON nesting and reuse short names such as PackageBean and ListBean, so code outside must
 * qualify them by their enclosing class.
 */
package com.fenrovex.xxzc.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RentOrderDetailNewBean {

    public String id;
    public String app_version;
    public String order_sn;
    public String car_unique_id;
    public String car_license_plate;
    public String car_main_picture;
    public String car_model;
    public String car_brand;
    public String car_rent_type;
    /**
     * Carries only the enterprise use-car type, which also appears as the top-level
     * enterprise_use_car_type field.
     */
    public UseCarApplyBean use_car_apply;
    public String enterprise_use_car_type;
    public String pick_up_time;
    public String return_time;
    public String pay_status;
    public String need_display;
    public double car_latitude;
    public double car_longitude;
    public String pay_time;
    public String create_time;
    public String cost;
    public CalculateDetailBean calculate_detail;
    public String real_pay;
    public String pay_type;
    public String charge_standard_id;
    public String franchisee_id;
    public String user_id;
    public String name;
    public String mobile;
    public String mobile_model;
    public String package_name;
    /**
     * Mapped from the JSON key package, a Java keyword; unlike the list-typed package fields in
     * the nested classes, here it is a single string.
     */
    @SerializedName("package")
    public String packageX;
    public String enterprise_number;
    public String pay_enterprise_number;
    public String parking_lot_id_pick_up;
    public String parking_lot_id_return;
    public String report_condition;
    public PickUpParkingLotBean pick_up_parking_lot;
    /**取车点的描述（图片内容）*/
    public String location_pick_up;
    /**还车点的描述（图片内容）*/
    public String location_return;
    /**取车里程数*/
    public String mileage_pick_up;
    /**还车里程数*/
    public String mileage_return;
    /**取车电量*/
    public String soc_pick_up;
    /**还车电量*/
    public String soc_return;
    public String order_status;
    public String coupon_snapshot;
    public String coupon_discount;
    public String coupon_id;
    public String have_open_the_door;
    public String group_name;
    public String owner_id;
    public String warning_message;
    public String alert_message;
    public String mileage_surplus;
    public String version;
    public String soc;
    public String source;
    public String use_time_countdown;


    /**
     * Gson matches this by the field name coupon; couponBean is only its type.
     */
    public couponBean coupon;
    public ChargeStandardBean charge_standard;

    /**
     * Coupon record attached to the order, with threshold, discount amount and validity bounds as
     * strings.
     */
    public static class couponBean {

        public String id;
        public String name;
        public String mobile;
        public String category_id;
        public String coupon_name;
        public String brief;
        public String threshold_amount;
        public String discount_amount;
        public String valid_time_start;
        public String valid_time_end;
        public String order_sn;
        public String user_id;
        public String city;
        public String province;
        public String is_popped;
        public String is_viewed;
        public String create_time;
        public String update_time;
    }

    /**
     * Fee breakdown: a total cost plus electricity, time, penalty and package parts, each with its
     * own name and money.
     */
    public static class CalculateDetailBean {

        public String cost;
        public ElectricityBean electricity;
        public TimeBean time;
        public PenaltyBean penalty;

        /**
         * Key package again, here a list of CalculateDetailBean.PackageBean rather than
         * NewChargeStandardBean.PackageBean.
         */
        @SerializedName("package")
        public List<PackageBean> packageX;

        public static class ElectricityBean {

            public String name;
            public String desc;
            public String electricity_num;
            public String electricity_prices;
            public String money;
        }

        /**
         * Time charge part: a name, total money and per-period rows.
         */
        public static class TimeBean {

            public String name;
            public String money;
            public List<ListBean> list;

            /**
             * This nested ListBean shadows com.fenrovex.xxzc.bean.ListBean inside TimeBean, so
             * unqualified uses here resolve to this class.
             */
            public static class ListBean {

                public String time_desc;
                public String money;
                public List<DiscountListBean> discount_list;

                /**
                 * One discount applied to a time row: count, amount and description.
                 */
                public static class DiscountListBean {

                    public String num;
                    public String discount_money;
                    public String discount_desc;
                }
            }
        }

        /**
         * Penalty part of the fee as name, description and money.
         */
        public static class PenaltyBean {

            public String name;
            public String desc;
            public String money;
        }

        /**
         * Package part of the fee, with rows of time description and money.
         */
        public static class PackageBean {

            public String name;
            public String money;
            public List<ListBeanX> list;

            public static class ListBeanX {

                public String time_desc;
                public String money;
            }
        }
    }

    /**
     * Charge standard in force for this order: the price fields of NewChargeStandardBean, with
     * packages shaped differently and a discount tier list.
     */
    public static class ChargeStandardBean {

        public String id;
        public String franchisee_id;
        public String charge_standard_name;
        public String price;
        public String price_desc;
        public String electricity_prices;
        public String electricity_per_km;
        public String electricity_desc;
        public String back_electricity_prices;
        public String discount_desc;

        /**
         * Each package element wraps one TimeBeanX under key time.
         */
        @SerializedName("package")
        public List<PackageBeanX> packageX;
        public List<DiscountBean> discount;

        public static class PackageBeanX {

            public TimeBeanX time;

            /**
             * Time window of a package: start, end, minimum length, description variants, fitting
             * people, price and pre-booking seconds, all strings except the people list.
             */
            public static class TimeBeanX {

                public String type;
                public String time_start;
                public String time_end;
                public String min_length_of_time;
                public String desc;
                public String time_desc;
                public String time_desc_v2;
                public String fit_desc;
                public List<String> fit_people;
                public String price;
                public String name;
                public String pre_book_seconds;
            }
        }

        /**
         * One discount tier: time length bounds, money, percentage and amount off, all strings.
         */
        public static class DiscountBean {

            public String use_continuity;
            public String time_length;
            public String max_time_length;
            public String money;
            public String discount_percent;
            public String discount_money;
        }
    }
    /**
     * Parking lot where the car is picked up: id, type, string coordinates, region, entry and exit
     * notices, status, name and address.
     */
    public static class PickUpParkingLotBean {

        public String id;
        public String type;
        public String latitude;
        public String longitude;
        public String province;
        public String city;
        public String district;

        public String notice_in;
        public String notice_out;
        public String status;

        /**电子围栏状态 1-开启 0-关闭*/
        public String enclosure_status;

        public String parking_lot_name;
        public String parking_lot_address;
    }

    /**
     * Holds only the enterprise use-car type of the order's car application.
     */
    public static class UseCarApplyBean{
        public String enterprise_use_car_type;
    }
}
