/*
 * Wraps a list of violation records; each Serializable ViolationInfo holds car, place, time,
 * amount, handling and verification state and related ids.
 */
package com.fenrovex.xxzc.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Description 违章信息
 */

public class ViolationListInfo {

    public List<ViolationInfo> list;

    /**
     * Every field is a string, including money and the times, so callers parse them before
     * arithmetic or sorting.
     */
    public static class ViolationInfo implements Serializable {
        public String id;
        public String user_id;
        public String car_unique_id;
        public String car_license_plate;
        public String city_name;
        public String car_code;
        public String violation_time;
        //违章代码
        public String code;
        public String address;
        public String money;
        public String desc;
        public String degree;
        //处理状态
        public String deal_status;
        public String create_time;
        public String ali_create_time;
        public String department;
        public String car_engine_code;
        //违章订单号
        public String violation_order_sn;
        //认证状态
        public String verify_status;
        public String deal_time;
        public String reason;
    }
}
