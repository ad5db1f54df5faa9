/*
 * Detail of one task: status, type, texts, timing, car, addresses, dispatch distance and an
 * optional reward block.
 */
package com.fenrovex.xxzc.bean;

import com.fenrovex.xxzc.bean.task.TaskInfo;

import java.util.List;

public class TaskDetailInfo {

    public int id;
    public int status;
    public String status_desc;
    public String target_park_address;
    public String content;
    public String note;
    public String time_desc;
    public int minutes;
    public long pick_time;
    public long end_time;
    public String type;
    public String type_desc;
    public String car_license_plate;
    public String car_unique_id;
    public String address;
    public String dispatch_distance;
    /**领取成功后 这个网点对应的网点详的经纬度传过来做导航*/
    public String parking_lot_address;
    /**奖励  如果为空就不显示  否则显示对应描述*/
    public Reward reward;

    /**
     * Reward amounts as strings, plus coupons typed as TaskInfo.Reward.Coupon so they share that
     * class.
     */
    public static class Reward  {

        public String desc;
        public String xiang_money;
        public String score;
        public String contribution;

        public List<TaskInfo.Reward.Coupon> coupon;
    }
}
