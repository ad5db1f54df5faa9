/*
 * Holds a user's profile together with two lists of groups: `apply_list` and `group_list`. Both
 * lists use the same `GroupInfo` type, so which list an entry sits in is what separates the two
 * kinds.
 */
package com.fenrovex.xxzc.bean;

import java.util.List;

public class GroupListInfo {

    public UserInfoBean user_info;
    public List<GroupInfo> apply_list;
    public List<GroupInfo> group_list;

    public static class UserInfoBean {

        /**
         * Every figure in the profile, including counts and balances, is a string, so arithmetic
         * needs parsing first.
         */
        public String group_car_count;
        public String name;
        public String deposit_withdrawal_status;
        public String driving_license_auth_title;
        public String driving_license_status_desc;
        public String need_pay_deposit_amount;
        public String group_count;
        public String deposit_balance;
        public String driving_license_no;
        public String enterprise_rental_balance;
        public String is_car_owner;
        public String enterprise_rental_limit;
        public String personal_renting_balance_desc;
        public String personal_renting_balance;
        public String customer_service_phone;
        public String status;
        public String headimgurl;
        public String city;
        public String register_time;
        public String giving_balance;
        public String driving_license_auth_desc;
        public String pay_balance;
        public String driving_license_status;
        /**
         * `FilesBean` holds lists of strings for driving licence and ID card entries. Either list
         * is `null` when not supplied, and may also be empty.
         */
        public FilesBean files;
        public String enterprise_number;

        public static class FilesBean {
            public List<String> driving_license;
            public List<String> id_card;
        }
    }

    public static class GroupInfo {
        public String group_name;
        public String group_num;
        public String id;
        public String car_count;
        public String role;
        public String user_count;
        public String owner_id;
        public String owner_name;
        public String owner_nickname;
        /**
         * Camel-cased, unlike its neighbours, and a primitive boolean that defaults to false until
         * something sets it.
         */
        public boolean isInApplying;  // 是否正在审核中
    }
}
