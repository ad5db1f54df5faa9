package com.fenrovex.xxzc.bean.group;

import java.io.Serializable;

/**
 * Describe: 绘制返回的groupPoint
 */
public class BaseGroupPoint implements Serializable {
    public double latitude;           //车辆坐标纬度 [!]
    public double longitude;          //车辆坐标经度[!]
    public float direction;          //方向[!]
    public int use_status;           // 0: 可用 ， 1 : 正在使用 ， -1 : 异常，等待处理 ，-2 : 临停站，好即将启用。
    public boolean is_in_group;               //是否加入群[!]
    public String franchisee_city;           //车辆所在加盟商城市[!]
    public String group_name;                //群名[!]
    public String car_unique_id;             //车的唯一标识[!]
    /**
     * When absent, is_applying_group defaults to false, as do is_in_group and the numeric fields.
     */
    public boolean is_applying_group;

}
