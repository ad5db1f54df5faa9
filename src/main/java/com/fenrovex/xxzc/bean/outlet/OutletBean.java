package com.fenrovex.xxzc.bean.outlet;

import java.io.Serializable;
import java.util.List;

/**
 * This is Serializable, and car_list depends on CarBean being Serializable too.
 */
public class OutletBean implements Serializable {
    public String id;//网点id
    public String data_type;//网点与车辆数据类型
    public int car_list_count;//可用的车辆的数量
    public String car_unique_id;//车辆唯一标识
    public String distance;//距离
    public String parking_id;//停车id
    public String parking_lot_name;//停车所名字
    public String parking_lot_address;//停车所地址
    public String latitude;//停车所纬度
    public String longitude;//停车所经度
    public String title;
    public String activity_icon;//地图标记物url

    public String owner_id;//商户id
    public String owner_name;//商户名称
    public String owner_mobile;//商户联系方式

    public String address;//按距离排列网点的地址
    public String distance_to_me;//网点与我的距离
    /**
     * This is a text count of available cars, while car_list_count holds one as an int.
     */
    public String car_num;//网点可用的车辆的数量
    public long startTime;//活动开始时间
    public long endTime;//活动结束时间

    public int red_packet_car;//是否包含红包车 0否1是

    public List<CarBean> car_list;

}
