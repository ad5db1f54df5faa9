/*
 * Serializable snapshot of one car as listed for an outlet or map: identity, position, battery and
 * mileage, pricing, door and gear state, owner and enterprise data, and group membership. The
 * nested ReturnAddressBean and Group hold the return point and the car group. Both are
 * Serializable as well, so serializing a CarBean does not fail on them. Only is_inGroup() adds
 * logic on top of the raw fields.
 */
package com.fenrovex.xxzc.bean.outlet;

import java.io.Serializable;
import java.util.List;

public class CarBean implements Serializable {
    public String id;
    public String car_unique_id;//车辆唯一标识
    public String distance;//车辆与网点的距离
    public String charge_standard_id;
    public String charge_standard_name;
    public String franchisee_id;
    public String franchisee_name;
    public String license_plate;//车辆车牌号
    public String network_status;
    public String ready_status;
    public String car_engine_code;
    public String equipment_id;
    public String mileage;
    public String mileage_surplus;
    public String current_parking_lot_id;
    public String current_parking_lot_name;
    public String launch_status;
    public String use_status;//使用状态
    public String data_status;
    public String electricity_desc;
    public String latitude;
    public String longitude;
    public String car_type;//车辆类型
    public String brand;
    public String model;
    public String seat;
    public String carriage;
    public String main_picture;
    public String brand_id_model_id;
    public String supplier_no;
    public String car_supplier_id;
    public String car_addr;
    public String update_time;
    public String group_name;

    public String group_num;
    public String machine_version;
    /**
     * Raw server flag; use is_inGroup() when the car's use status must also be taken into account.
     */
    public boolean is_in_group;
    public String start_price;
    public String electricity_per_km;
    public String time;
    public String buy_time;
    public String auth_type;
    public String electricity_prices;
    public String back_electricity_prices;
    public String rlt_parking_lot_count;
    public String speed;
    public String acc_status;
    public String voltage;
    public String max_electricity;//最大电力
    public String machine_report_time;//机器上报时间
    public String machine_platform_receive_time;//机器平台接收时间
    public String return_address_id;//返回地址id
    public String bluetooth_id;//蓝牙id
    public String bluetooth_pwd;//蓝牙密码
    public ReturnAddressBean return_address;//返回地址
    public List<Double> location;

    public String door_lb;
    public String door_lf;
    public String door_rb;
    public String door_rf;
    public String trunk;
    public String parking_latitude;
    public String parking_longitude;

    public String use_start_time;//租车开始时间
    public String use_end_time;//租车结束时间
    public String enterprise_number;
    public String enterprise_name;
    public String enterprise_organization_id;
    public String gear;
    public String price;
    public String penalty_pirce;
    public boolean is_applying_group;//是否有申请中车组
    public int use_car_apply_num;
    public int use_car_time_conflict;//是否可预约（1可以 0不可以）

    public Group group;
    public int use_coupon;//用车券 1有 0没有
    public String starting_price;//起步价 元

    public String price_desc;//	价格文案
    public String owner_mobile;//车辆负责人电话
    public String owner_nickname;//车辆负责人昵称
    public String discount_desc;//折扣信息
    public String rent_type;
    public String owner_name;
    public String owner_id;
    public String blackuser;//是否是黑名单 1 是  其他不是
    public int soc;
    public String return_note;//返回注释
    public String bind_source;//绑定来源（order下单后绑定   activity 活动  unbind 禁止绑定  bind 可以绑定）
    public String share_type;//随心约，自主车
    public String share_type_desc;//随心约描述
    public String can_not_use_package_desc;//不能使用套餐描述
    public int red_packet_car;//是否包含红包车 0否1是
    public int return_address_num;//返回地址个数
    public int charge_status;//0不显示、1显示（用户无权限、车辆已经欠费）

    /**
     * Treats the car as in its group only when is_in_group is true and use_status is neither "1"
     * nor "2". For example, is_in_group true with use_status "1" gives false. A null use_status
     * gives true, because equals is called on the literals and so cannot throw.
     */
    public boolean is_inGroup() {
        return is_in_group && !"1".equals(use_status) && !"2".equals(use_status);
    }

    /**
     * Return point for the car; its coordinates are strings, like the car's own latitude and
     * longitude.
     */
    public static class ReturnAddressBean implements Serializable {
        public String id;
        public String address;
        public String return_note;
        public String return_latitude;
        public String return_longitude;
    }

    /**
     * Car group referenced by the group field; it sits alongside the car's own flat group_name and
     * group_num fields.
     */
    public static class Group implements Serializable {
        public String id;
        public String group_name;
        public String group_num;
        public String owner_id;
        public String group_status;
    }

}
