/*
 * Gson target for the status of the current order. Most values are strings, so numeric codes
 * arrive as text and callers must compare or parse them as text. The nested use_car_apply holds
 * the linked car-use application, with its own timing longs, an int can_pick_up_the_car, and the
 * user it is for.
 */
package com.fenrovex.xxzc.bean.order;

import com.google.gson.annotations.SerializedName;

public class CurrentOrderStatusBean {

    public String order_status;
    public String pick_up_time;
    public String bluetooth_pwd;
    public String order_sn;
    public String order_cancel_type;
    public String car_license_plate;
    public String car_unique_id;
    public String car_rent_type;
    public String user_id;
    public String pay_status;
    public String desc;
    public String order_type;
    public String need_display;
    public String bluetooth_id;
    public String create_time;
    public String id;
    /**
     * Read as a long, so a missing key leaves 0, and a non-integer value makes Gson parsing fail.
     */
    public long remain_time;
    public String user_mobile;
    public String user_name;

    public UseCarApplyBean use_car_apply;
    /**
     * package is a Java keyword, so the field is named packageX and mapped back to the JSON key
     * here.
     */
    @SerializedName("package")
    public String packageX;

    public static class UseCarApplyBean {
        public String apply_desc;
        public String use_time_end;
        public String use_time_start;
        public String cancel_desc;
        public String id;
        public String user_id;
        public String create_time;
        public String source;
        public String car_unique_id;
        public String rent_car_order_sn;
        public String status;
        public String audit_status;
        public String audit_time;
        public String reservation_type;
        public String enterprise_use_car_type;
        public String enterprise_use_car_type_desc;
        public String current_time;
        /**
         * All three counters here are longs, unlike the string times above, so they can be
         * compared as numbers without parsing.
         */
        public long remain_time;
        public long remain_in_advance_time;
        public long enterprise_order_in_advance_time;
        public UserInfo used_car_userinfo;
        public String audit_status_desc;
        public String audit_desc;
        public String cancel_title;
        public int can_pick_up_the_car;

        public static class UserInfo {
            public String user_mobile;
            public String user_name;
        }
    }

}
