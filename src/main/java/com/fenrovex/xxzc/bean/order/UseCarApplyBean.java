package com.fenrovex.xxzc.bean.order;

/**
 * Flags come in mixed forms. reservation_type is an int 1/0, while can_pick_up_the_car is the
 * string Y or N.
 */
public class UseCarApplyBean {

    public String audit_status;   // 审核状态
    public String audit_status_desc;   // 审核状态描述
    public String audit_status_title;   // 审核状态标题
    public String approval_display;//是否是展示审批过程
    public int remain_time;   // 承租人剩余时间
    public String use_time_end;   // 用车结束时间
    public String use_time_start;   // 用车开始时间
    public String apply_desc;   // 申请描述
    public int reservation_type;  //是否可以修改订单（1可以 0不可以）
    public int remain_in_advance_time;
    public int enterprise_order_in_advance_time;
    public String can_pick_up_the_car; //是否可取车（Y 可取车  N不可取车）
    public String enterprise_use_car_type_desc;   // 企业用车类型描述
    /**
     * This is null when the response omits it, so check it before reading the name or mobile.
     */
    public UsedCarUserInfoBean used_car_userinfo;   // 承租人信息


    public static class UsedCarUserInfoBean {
        public String user_name;   // 名称
        public String user_mobile;   // 电话

    }
}
