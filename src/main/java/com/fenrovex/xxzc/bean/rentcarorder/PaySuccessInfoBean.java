/*
 * Holds the post-payment values; red_packet_car is text while the three counts are ints.
 */
package com.fenrovex.xxzc.bean.rentcarorder;

/**
 * Description 租车订单支付成功后页面显示的信息
 */

public class PaySuccessInfoBean {
    public String red_packet_car;
    public int red_packet_amount;
    public int contribution;
    public int xiang_num;
}
