/*
 * Three int balances: xiang_num, contribution and red_packet_amount.
 */
package com.fenrovex.xxzc.bean;

public class XiangNumBean {
    public int xiang_num;           // 剩余乡间米
    public int contribution;
    public int red_packet_amount;

}
