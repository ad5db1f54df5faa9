package com.fenrovex.xxzc.bean;

import java.util.List;

public class SinglePileBean {

    /**充电站 id*/
    public String id; //对应的唯一标识字段
    /**运营商id*/
    public String OperatorID;
    /**运营商名称*/
    public String OperatorName;
    /**设备提供商id*/
    public String  EquipmentOwnerID;
    /**充电站id*/
    public String  StationID;
    /**充电站名称*/
    public String  StationName;
    /**国家代码  例CN*/
    public String  CountryCode ;
    /**行政区域代码*/
    public String  AreaCode ;
    /**地址*/
    public String  Address ;
    /**地址纬度*/
    public double  StationLat ;
    /**地址经度*/
    public double  StationLng ;
    /**充电站状态*/
    public String  StationStatus ;
    /**电费*/
    public String  ElectricityFee ;
    /**服务费*/
    public String  ServiceFee ;
    /**充电站类型*/
    public String  StationType ;
    /**是否支持预约的标识*/
    public String  SupportOrder ;
    /**充电站联系方式*/
    public String  StationTel ;
    /**服务热线*/
    public String  ServiceTel ;
    /**支付方式*/
    public String  Payment ;
    /**停车费*/
    public String  ParkFee ;
    /**停车信息*/
    public String  ParkInfo ;
    /**停车位数量*/
    public String  ParkNums ;
    /**站点引导信息*/
    public String  SiteGuide ;
    /**建筑物*/
    public String  Construction ;
    /**营业时间*/
    public String  BusineHours ;
    /**适配车辆字符串 字符串中间用分号隔开*/
    public String  MatchCars;
    /**图片集合*/
    public List<String> PicturesCollection;
    /**备注*/
    public String  Remark ;

    /**
     * Times are strings as sent.
     */
    public String create_time;
    public String update_time;

    /**站内交流桩数量*/
    public int SlowTerminalNum;
    /**交流桩空闲*/
    public int SlowTerminalIdleNum ;
    /**站内直流桩数量*/
    public int FastTerminalNum;
    /**直流桩空闲*/
    public int FastTerminalIdleNum;

}
