package com.fenrovex.xxzc.bean;

import java.util.List;

public class OwnerCarList {

    public List<OwnerCarInfo> list;

    /**
     * State codes follow one pattern: 1 means closed or off and 2 means open or on, as each
     * comment says.
     */
    public static class OwnerCarInfo {

        public String main_picture;
        public String car_unique_id;
        public String brand; //型号名 (例.中兴UFO01 ）
        public String model; // 品牌名(例.全球鹰 Aion S)
        public String car_engine_code;// 车架号
        public String license_plate; // 车牌号
        public String equipment_id;// 设备编号 (蓝牙锁id)
        public String gear;
        public String machine_version; //控制器版本号
        public String bluetooth_pwd; //蓝牙开锁密码
        public int launch_status; //启停状态 1熄火 2启动
        public int door_lf; //1 关 2 开
        public int door_rf; //1 关 2 开
        public int door_lb; //1 关 2 开
        public int door_rb; //1 关 2 开
        public int trunk; //后备箱 1 关 2 开
        public int charge_status; // 校门盖子  1关闭 2 开启（充电中）
        public double longitude; //经纬度
        public double latitude; //经纬度
        /**
         * soc is a whole percentage, for example 80 means 80 percent.
         */
        public int soc; //电池电量 百分比
        public int speed; // 速度
        public int voltage; // 车辆剩余电压
        public int mileage; //已跑里程
        public int mileage_surplus; //剩余里程
        /**
         * Heading in degrees, from 0 to 360.
         */
        public int direction; //朝向(范围0-360)

        public int mileage_max;

        public String type;
        /**
         * Times are ints as sent; their unit is not fixed here.
         */
        public int buy_time; //购买时间
        public int time; //定位时间

        public int update_time; //更新时间

        /**
         * 1 means online and 2 means offline, the same codes ReportBltCarInfoBean sends as
         * strings.
         */
        public int network_status; //         网络状态 1 在线，2 断网
    }
}
