package com.fenrovex.xxzc.bean.task;

import java.util.List;

/**
 * A driver task as the task lists show it: its type (CarServiceTypes), its reward, and for a
 * claimed task its record status and times (Unix seconds).
 */
public class TaskInfo {

    public String id;
    public String type;
    public String type_desc;
    public String car_unique_id;
    public int task_record_status;
    public long pick_time;
    public long end_time;
    public Reward reward;

    public static class Reward {
        public String xiang_money;
        public String score;
        public String contribution;
        public List<Coupon> coupon;

        public static class Coupon {
            public String count;
            public String coupon_price;
            public String coupon_type_desc;
        }
    }
}
