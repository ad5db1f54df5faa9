package com.fenrovex.xxzc.bean;

/**
 * 上报实时车辆信息到server
 */
public class ReportBltCarInfoBean {

    /**
     * Every value is sent as a string and uses the same codes as OwnerCarInfo, for example door 1
     * is closed and 2 is open.
     */
    public String equipment_id;
    public String longitude; //经纬度
    public String latitude; //经纬度
    public String speed; // 速度
    public String soc; //电池电量
    public String door_lf; //1 关 2 开
    public String door_rf; //1 关 2 开
    public String door_lb; //1 关 2 开
    public String door_rb; //1 关 2 开
    public String trunk; //后备箱 1 关 2 开
    public String charge_status; // 校门盖子  1关闭 2 开启（充电中）
    public String launch_status; //启停状态 1熄火 2启动
    public String voltage; // 车辆剩余电压
    public String gear;
    /**
     * mileage and mileage_surplus are in kilometres.
     */
    public String mileage; //里程 公里
    public String mileage_surplus; //剩余里程 公里
    public String time; //定位时间
    public String network_status; //网络状态 1 在线，2 断网
}
