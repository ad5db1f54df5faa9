/*
 * Holds a full rental order detail as one flat bean of public fields, plus nested holders for the
 * usage application, the charge standard with its discounts and packages, the pick-up parking lot
 * and a cost breakdown. The JSON key `package` appears at two levels with different shapes: a
 * string on the order and a list of `PackageBean` inside `ChargeStandardBean`. Several keys shared
 * with `EnRentCarOrderDetail` have different Java types here, so the two beans cannot be filled
 * from each other field by field.
 */
package com.fenrovex.xxzc.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RentCarOrderDetailInfo {

    public String group_num;
    public String group_name;
    public String need_display;
    /**
     * Has the same sixteen fields as `EnRentCarOrderDetail.DataBean.UseCarApplyBean` but is a
     * different type, so neither can be assigned to the other.
     */
    public UseCarApplyBean use_car_apply;
    public String warning_message;
    public String have_open_the_door;
    public String report_condition;
    public String mobile_model;
    public String franchisee_id;
    public String id;
    public String enterprise_number;
    public String car_unique_id;
    public String task_id;
    public String car_license_plate;
    public String car_brand;
    public String car_model;
    public String car_main_picture;
    public String charge_standard_id;
    public String pick_up_time;
    public String soc_pick_up;
    public String mileage_pick_up;
    /**
     * A string here, where `EnRentCarOrderDetail` keeps the same key as `Object`.
     */
    public String location_pick_up;
    public String parking_lot_id_pick_up;
    /**
     * A long here, while `pick_up_time` stays a string. It reads 0 when absent.
     */
    public long return_time;
    public String soc_return;
    public String mileage_return;
    public String location_return;
    public String parking_lot_id_return;
    public String order_status;
    public String cost;
    public String penalty;
    public String pay_status;
    public String pay_time;
    public String create_time;
    public String car_rent_type;
    public String enterprise_use_car_type;
    public String pay_type;
    public String pay_enterprise_number;
    public long remain_time;
    public String order_sn;
    public String car_address;
    public double car_longitude;
    public String supplier_no;
    public double car_latitude;
    public String bluetooth_id;
    public String bluetooth_pwd;
    public String soc;
    public String user_id;
    public String result_save;
    public String version;
    public String coupon_snapshot;
    public String mileage_surplus;
    public String violation_status;
    public String group_setting_snapshot;
    public String app_version;
    public String alert_message;
    public CalculateDetailBean calculate_detail;
    public ChargeStandardBean charge_standard;
    /**
     * The element type is left open, so entries are not bound to any bean and need runtime type
     * checks before use.
     */
    public List<?> coupon;
    public String coupon_discount;
    public String coupon_id;
    public String is_penalty_refunded;
    public String is_withdrawed;
    public String mobile;
    public String name;
    public String nickname;
    public String order_cancel_type;
    public String owner_id;
    // JSON key "package" is a Java keyword
    @SerializedName("package")
    public String packageX;
    public String package_id;
    public String package_name;
    public String package_start_time;
    public PickUpParkingLotBean pick_up_parking_lot;
    public String source;
    public String surplus_cancel_order_time;
    /**
     * A string here, but a long in `EnRentCarOrderDetail`.
     */
    public String use_time_countdown;

    public static class ChargeStandardBean {
        public String back_electricity_prices;
        public String charge_standard_name;
        public List<DiscountBean> discount;
        public String discount_desc;
        public String electricity_desc;
        public String electricity_per_km;
        public String electricity_prices;
        public String franchisee_id;
        public String id;
        /**
         * Unlike the order-level `packageX` string, this binds the same key to a list of
         * `PackageBean`.
         */
        @SerializedName("package")
        public List<PackageBean> packageX;
        public String price;
        public String price_desc;

        /**
         * Every discount figure is a string, including money, percent and time lengths, and none
         * is validated.
         */
        public static class DiscountBean {
            public String discount_money;
            public String discount_percent;
            public String max_time_length;
            public String money;
            public String time_length;
            public String use_continuity;
        }

        public static class PackageBean {
            public TimeBean time;

            public static class TimeBean {
                public String desc;
                public String fit_desc;
                public List<String> fit_people;
                public String min_length_of_time;
                public String name;
                public String pre_book_seconds;
                public String price;
                public String time_desc;
                public String time_desc_v2;
                public String time_end;
                public String time_start;
                public String type;
            }
        }
    }

    public static class UseCarApplyBean {
        public String apply_desc;
        public String audit_desc;
        public String audit_status;
        public String audit_time;
        public String car_unique_id;
        public String create_time;
        public String current_time;
        public String enterprise_use_car_type;
        public String enterprise_use_car_type_desc;
        public String id;
        public String rent_car_order_sn;
        public String source;
        public String status_desc;
        public String use_time_end;
        public String use_time_start;
        public String user_id;
    }

    public static class PickUpParkingLotBean {
        public String city;
        public String district;
        public String enclosure_status;
        public String id;
        public String latitude;
        public String longitude;
        public String notice_in;
        public String notice_out;
        public String parking_lot_address;
        public String parking_lot_name;
        public String province;
        public String status;
        public String type;
    }

    public static class CalculateDetailBean {
        public String cost;
        public ElectricityBean electricity;

        public static class ElectricityBean {
            public String desc;
            public String electricity_num;
            public String electricity_prices;
            /**
             * The only numeric field in the breakdown. It reads 0.0 when unset, while `cost` stays
             * a string.
             */
            public double money;
            public String name;
        }
    }
}
