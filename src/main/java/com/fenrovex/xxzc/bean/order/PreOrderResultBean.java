/*
 * Result of the pre-order step, with every field held as a string.
 */
package com.fenrovex.xxzc.bean.order;

public class PreOrderResultBean {

    public String contract_sn;      //合同号
    public String red_packet_car;//是否享受过分享红包权益
    public String red_packet_car_desc;//分享红包权益说明
}
