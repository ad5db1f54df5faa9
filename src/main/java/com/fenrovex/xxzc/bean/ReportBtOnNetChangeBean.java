package com.fenrovex.xxzc.bean;

/**
 * 蓝牙断开或者连接成功上报
 */
public class ReportBtOnNetChangeBean {

    /**
     * operation and result take the text values listed below, not numbers.
     */
    public String user_id;
    /**车辆id*/
    public String car_unique_id;
    /**操作:disconnect 断开 auto_connect 自动重连  manual_connect手动连接*/
    public String operation;
    /**成功 success 失败 error*/
    public String result;
    public String create_time;
}
