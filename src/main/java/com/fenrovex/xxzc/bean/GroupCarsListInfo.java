/*
 * Wraps a page of group cars: a total `count` and a `list` of entries. The nested `GroupCarInfo`
 * is a flat, `Serializable` holder of public fields, separate from the top-level class of the same
 * name.
 */
package com.fenrovex.xxzc.bean;

import java.io.Serializable;
import java.util.List;

public class GroupCarsListInfo {

    /**
     * `count` is kept apart from `list`, and nothing ties it to `list.size()`.
     */
    public int count;
    /**
     * In this file GroupCarInfo means the nested class below, not
     * com.fenrovex.xxzc.bean.GroupCarInfo. The two are unrelated types and cannot be passed for each
     * other.
     */
    public List<GroupCarInfo> list;

    /**
     * Static and `Serializable`, with `ReturnPointInfo` also `Serializable`. Only the entries, not
     * the outer wrapper, can go through Java serialization.
     */
    public static class GroupCarInfo implements Serializable {

        public String nickname;
        public String latitude;
        public int speed;
        public String charge_status;
        public String launch_status;
        public String penalty_pirce;
        public int update_time;
        public String car_unique_id;
        public int rlt_parking_lot_count;
        public String share_type;
        public String group_name;
        public String use_end_timestamp;
        public String soc;
        public String blackuser;
        public String use_status;
        public String brand;
        public String electricity_prices;
        public String group_num;
        public String type;
        public String carriage;
        public String seat;
        public String start_price;
        public String longitude;
        public String use_start_time;
        public String use_start_timestamp;
        public String use_end_time;
        public String distance;
        public String model;
        public String can_not_use_package_desc;
        public String license_plate;
        public ReturnPointInfo return_address;
        public String network_status;
        public String mileage_surplus;
        public String main_picture;
        public String owner_nickname;
        public String owner_name;
        public String owner_id;
        public String rent_type;
        public String starting_price;
        public String franchisee_id;
        /**
         * `time`, `update_time`, `speed` and `rlt_parking_lot_count` are ints and read 0 when
         * unset. The timestamp fields beside them are strings.
         */
        public int time;
    }
}
