/*
 * Groups the up to three reminders shown for the current order: an unreceived task, the order
 * itself and an unfinished task order. Each section is its own small holder and stays `null` when
 * absent, so callers check each before use.
 */
package com.fenrovex.xxzc.bean;

/**
 * 获取当前订单提醒(弹框)
 */
public class OrderTips {

    // 未接任务
    public UnReceiveTask unreceive_task;

    /**
     * `OrderInfo` types status values as ints and `pick_up_time` as a long, unlike the string
     * forms in the order detail beans.
     */
    public OrderInfo order;


    /**
     * 未结束任务订单
     */
    public UnFinishTask unfinish_task_order;


    public class UnFinishTask {
        public String desc;
        public String order_sn;
    }

    public class UnReceiveTask {
        public String desc;
        public String task_id;
    }

    public class OrderInfo {
        public String user_id;
        public String order_sn;
        public String car_unique_id;
        public int order_status;
        public int order_status_customize;
        public String order_status_desc;
        public String desc;
        public String order_type;
        public long pick_up_time;
        public int pay_status;
    }
}
