package com.fenrovex.xxzc.bean;

/**
 * Times are kept as strings exactly as the server sends them.
 */
public class TaskAuditState {


    public int status; //状态 -1审核失败 0等待审核，1审核成功
    public String description;  //任务描述
    public String car_license_plate; //车牌号
    public String create_time; //创建时间
    public String deal_time; //处理时间
}
