/*
 * Gson target for the cost detail of one order. It covers identifiers, times and mileage at pickup
 * and return, the cost breakdown, the charge standard that priced it, the pickup lot, the coupon,
 * the red packet and the car-use application. Times and mileage are longs, status codes are ints
 * and most money values are strings. Three fields map the JSON key package through
 * @SerializedName, because package is a Java keyword.
 */
package com.fenrovex.xxzc.bean.order;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderCostDetailBean {

    public String order_sn;
    public String car_unique_id;
    public String create_time;
    /**
     * pick_up_time, return_time and both mileage readings are longs, so a missing key leaves 0.
     */
    public long pick_up_time;
    public long return_time;
    public String cost;
    public long mileage_pick_up;
    public long mileage_return;
    public String mileage_surplus;
    public String car_license_plate;
    /**
     * An int flag that Gson leaves at 0 when the key is absent.
     */
    public int is_enterprise_use_car_business;
    public String pay_enterprise_number;
    public String enterprise_number;
    public String enterprise_use_car_type;
    public String owner_id;
    /**
     * A plain string here, while CalculateDetailBean and ChargeStandardBean read the same key as
     * lists.
     */
    @SerializedName("package")
    public String packageX;
    public String package_name;
    public String car_main_picture;

    /**
     * Splits the cost into parking, time, package, electricity, insurance and penalty parts, each
     * holding a money string and a name.
     */
    public CalculateDetailBean calculate_detail;

    public ChargeStandardBean charge_standard;
    public String charge_standard_id;

    public int order_status;
    public int order_status_customize;
    public String order_type;
    public String user_id;
    public String need_display;
    public int pay_status;
    public String version;
    public String app_version;
    public String mobile_model;
    public String id;

    public int parking_fee_status;
    public String parking_fee_message;

    public String car_rent_type;

    public PickUpParkingLotBean pick_up_parking_lot;
    public String parking_lot_id_pick_up;
    public String parking_lot_id_return;

    public String user_mobile;
    public String user_name;

    public String real_pay;
    public OrderRedBag share_red_packet;
    /**
     * Car position as doubles, while the pickup lot coordinates are strings.
     */
    public double car_latitude;
    public double car_longitude;

    public String soc;
    public String soc_pick_up;
    public String soc_return;

    public String is_free_deposit;
    public String free_deposit_desc;
    public String pay_time;
    public String pay_type;
    public String franchisee_id;
    /**
     * coupon holds the coupon object, while coupon_id, coupon_discount and coupon_subsidies are
     * separate top-level strings.
     */
    public CouponBean coupon;
    public String use_car_time_str;

    public String coupon_id;
    public String coupon_discount;
    public String coupon_subsidies;
    public String source;
    public String share_type;
    public String warning_message;
    public String alert_message;
    public String withdrawable_cash;
    public String use_time_countdown;
    public String car_model;
    public String car_brand;

    public String group_name;
    public String report_condition;
    public String have_open_the_door;

    /**
     * Only the enterprise car-use type is read from this object, and Gson ignores the other keys
     * in it.
     */
    public UseCarApplyBean use_car_apply;

    public String location_pick_up;
    public String location_pick_up_addr;
    public String location_return;
    public String location_return_addr;


    /**
     * Two int flags for the shared red packet.
     */
    public static class OrderRedBag {
        public int could_share;
        public int is_popped;
    }

    //费用定义详情
    public static class CalculateDetailBean {

        public ParkingCostAmountBean parking_cost_amount;

        public TimeBean time;
        /**
         * Reads the key package as a list, each entry a money total and name with time_desc and
         * money lines.
         */
        @SerializedName("package")
        public List<PackageBean> packageX;  //包天月方案套餐
        public ElectricityBean electricity;

        @SerializedName("premiums_info")
        public InsuranceBean insurance;
        public PenaltyBean penalty;

        public String cost;

        /**
         * Time part of the cost: a total, a name, and per-period lines that each carry their own
         * discount list.
         */
        public static class TimeBean {
            public String money;
            public String name;
            public List<ListBean> list;

            public static class ListBean {
                public String time_desc;
                public String money;

                public List<DiscountListBean> discount_list;

                /**
                 * One discount on a time line, with count, amount and description as strings.
                 */
                public static class DiscountListBean {
                    public String num;
                    public String discount_money;
                    public String discount_desc;
                }
            }
        }

        public static class PackageBean {
            public String money;
            public String name;
            public List<ListBeanX> list;

            public static class ListBeanX {
                public String time_desc;
                public String money;
            }
        }

        /**
         * Besides money and name, it carries electricity_num and electricity_prices as strings.
         */
        public static class ElectricityBean {
            public String money;
            public String name;
            public String desc;

            public String electricity_num;
            public String electricity_prices;
        }


        public static class InsuranceBean {
            public String time_desc;
            public String money;
            public String name;
        }

        public static class PenaltyBean {
            public String money;
            public String name;
            public String desc;
        }

        public static class ParkingCostAmountBean {
            public String money;
            public String name;
        }
    }

    //计价规则
    public static class ChargeStandardBean {

        public String electricity_prices;
        /**
         * Discount tiers in which every value, percent and max length included, is a string that
         * must be parsed before use.
         */
        public List<DiscountBean> discount;
        /**
         * Reads the same key as the top-level packageX string, but here as a list of entries that
         * each wrap one time object.
         */
        @SerializedName("package")
        public List<PackageBeanX> packageX;
        public String id;
        public String back_electricity_prices;
        public String charge_standard_name;
        public String electricity_per_km;
        public String price_desc;
        public String price;
        public String discount_desc;
        public String electricity_desc;
        public String franchisee_id;

        public static class DiscountBean {
            public String time_length;
            public String discount_percent;
            public String max_time_length;
            public String money;
            public String use_continuity;
            public String discount_money;
        }

        public static class PackageBeanX {
            public TimeBeanX time;

            /**
             * One package's rules as strings, including start and end times, minimum length and
             * pre-book seconds, with the people it fits as a string list.
             */
            public static class TimeBeanX {
                public String min_length_of_time;
                public String fit_desc;
                public List<String> fit_people;
                public String type;
                public String time_desc;
                public String desc;
                public String price;
                public String time_start;
                public String time_end;
                public String name;
                public String pre_book_seconds;
                public String time_desc_v2;
            }
        }
    }

    //取车点
    public static class PickUpParkingLotBean {

        public String id;
        public String parking_lot_name;
        public String province;
        public String city;
        public String district;
        public String parking_lot_address;
        public String type;
        public String notice_in;
        public String notice_out;
        public String enclosure_status;
        public String longitude;
        public String latitude;
        public String status;
    }

    /**
     * Full coupon record as strings, including the discount and threshold amounts and the validity
     * start and end.
     */
    public static class CouponBean {
        public String id;
        public String coupon_name;
        public String category_id;
        public String discount_amount;
        public String brief;
        public String threshold_amount;
        public String valid_time_end;
        public String valid_time_start;
        public String city;
        public String province;
        public String name;
        public String mobile;
        public String is_popped;
        public String is_viewed;
        public String order_sn;
        public String user_id;
        public String create_time;
        public String update_time;
    }


    /**
     * Holds only the enterprise car-use type.
     */
    public static class UseCarApplyBean {
        public String enterprise_use_car_type;
    }


}
