/*
 * Describes one car as listed for a group: its position, power and charge readings, pricing text,
 * owner details and a return point. All fields are public and assigned directly. Most are strings,
 * while `time`, `update_time`, `mileage`, `speed` and `rlt_parking_lot_count` are ints that read 0
 * when never set. The class is `Serializable`, and Java serialization also needs the type of each
 * non-transient field to be serializable, which `ReturnPointInfo` meets for `return_address`.
 */
package com.fenrovex.xxzc.bean;

import com.fenrovex.xxzc.bean.group.BaseGroupPoint;

import java.io.Serializable;

public class GroupCarInfo extends BaseGroupPoint implements Serializable {
    public String equipment_id;
    public boolean is_applying_group;
    public String latitude;
    public String longitude;
    public String machine_version;
    public int time;
    public int update_time;
    public String owner_id;
    public String blackuser;
    public String type;
    public String seat;//座位
    public String carriage;//后备箱
    public String gear;//变速箱
    public String car_engine_code;
    public String license_plate;//车牌
    public String brand;//品牌
    public String model;//车型
    public String main_picture;
    public String penalty_pirce;
    public String electricity_prices;
    public int mileage;
    public String starting_price;
    public String return_note;
    /**
     * `ReturnPointInfo` implements `Serializable`. If it did not, serializing a car that has a
     * return address would throw `NotSerializableException`.
     */
    public ReturnPointInfo return_address;
    public String voltage;
    public String soc;
    public String charge_status;
    public int rlt_parking_lot_count;
    public String use_start_time;
    public String use_end_time;
    public int speed;
    public String using_user_mobile;
    public String car_addr;

    /**
     * A primitive boolean, so it reads false unless set. A car with no value for this flag looks
     * unusable, not unknown.
     */
    public boolean can_use;

    public String can_not_use_package_desc;  // 车辆不允许使用套餐名称

    public String distance;
    public String owner_nickname;
    public String owner_name;

    public String charge_standard_id;  // 计费标准ID
    public String auth_type;  // 认证类型
    public String mileage_surplus; // 剩余里程
    public String group_num;//分享码
    public String share_type;//车辆类型
}
