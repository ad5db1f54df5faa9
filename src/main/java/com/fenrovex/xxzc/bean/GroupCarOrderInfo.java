/*
 * Wraps a list of order rows; each ListBeanX keeps one order's ids, times, statuses, cost and user
 * and group details as strings.
 */
package com.fenrovex.xxzc.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

// 企业用车订单对象
public class GroupCarOrderInfo {

    public List<ListBeanX> list;

    public static class ListBeanX {

        public String id;
        public String order_sn;
        /**
         * Gson reads the JSON key "package" into packageX, since package is a reserved word in
         * Java.
         */
        @SerializedName("package")
        public String packageX;
        public String car_unique_id;
        public String return_time;
        public String status;
        public String pay_status;
        public String source;
        public String franchisee_id;
        public String owner_id;
        public String pick_up_time;
        public String order_status;
        public String create_time;
        public String user_id;
        public String group_num;
        public String enterprise_number;
        public String cost;
        public String car_license_plate;
        public String name;
        public String mobile;
        public String nickname;
        public String group_name;
        /**
         * As an Object, Gson fills it with whatever JSON shape arrives (map, list, string,
         * number), so readers must check its type.
         */
        public Object files;
    }
}
