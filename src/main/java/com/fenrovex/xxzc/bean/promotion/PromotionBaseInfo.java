package com.fenrovex.xxzc.bean.promotion;

public class PromotionBaseInfo {
    public String id;
    public String title; //活动标题
    public String banner_url;// 活动banner图URL
    public String poster_url;// 海报URL
    public String province;  // 省
    public String city;  // 城市
    public String start_time; // 开始时间
    public String end_time; // 结束时间
    public String active_url; // 活动地址
    /**
     * The status and delete flags are strings, so compare them with "1" as text, not as numbers.
     */
    public String active_status; // 活动状态 1生效中  2 非生效中
    public String params; // 跳转h5参数 （目前用于领取优惠券） 最后由系统拼接至active_url
    public String note; // 备注
    public String create_time; // 创建时间
    public String update_time; // 更新时间
    public String operator_id; // 操作人id
    public String delete; // 是否被删除 1被删 0正常
}
