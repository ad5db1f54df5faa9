/*
 * Data for the post-payment screen: car flags, share red packet flag, rewards, car condition, and
 * an advertising image with its URL.
 */
package com.fenrovex.xxzc.bean.rentcarorder;

import java.util.List;

public class PaySuccessInfo {
    public String red_packet_car;  // 是否是红包车
    public String task_car;  // 是否是任务车
    public int create_share_red_packet;  // 支付成功是否生成分享页红包
    public List<RewardInfo> reward_info; // 奖励动态渠道来源 包含金券和里程获取者标识（0：运营，1：用户）
    public String title;
    public String car_condition_msg;
    public String car_condition_no;
    public String advertising_img;
    public String advertising_img_url;
}
