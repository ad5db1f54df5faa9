/*
 * Groups five optional notice items: an order, an unreceived task, an unfinished task order, a
 * short order and a charging order. Any item missing from the response stays null. Each nested
 * item has its own int sort_key, and OrderSimpleBean carries one as well, so all five can be
 * ranked by the same value.
 */
package com.fenrovex.xxzc.bean.order;

public class IndexNoticeBean {

    public OrderSimpleBean order;
    public Task unreceive_task;
    public TaskOrder unfinish_task_order;
    public ShortOrder short_order;
    public ChargingOrder charge_order;

    public class Task {
        public String task_id;
        public int sort_key;
        public String desc;
    }

    public class TaskOrder {
        public int sort_key;
        public String order_sn;
        public String desc;
    }

    public class ChargingOrder {
        public int sort_key;
        public String StartChargeSeq;
        public String desc;
        public int StartChargeSeqStat;
        public int pay_status;
    }

    public class ShortOrder {
        public int sort_key;
        public String order_sn;
        public String order_type;
        public int order_status;
        public String order_status_desc;
        public String desc;
        public int cancel_need_show;
        public int pick_up_time;
        public int pay_status;
        public int order_status_customize;
    }
}
