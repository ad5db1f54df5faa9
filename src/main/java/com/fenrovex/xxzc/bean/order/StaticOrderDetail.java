/*
 * Holds the fixed facts of one rental order (people, car, Bluetooth pairing, cancel rules, return
 * parking lot) on top of the fields inherited from DynamicOrderDetail, and is filled by Gson from
 * JSON. Field names match the JSON keys except where @SerializedName remaps them. Most values
 * arrive as strings, including counts and times, so callers parse them where needed.
 */
package com.fenrovex.xxzc.bean.order;

import com.google.gson.annotations.SerializedName;
import com.fenrovex.xxzc.bean.carInfo.ReturnParkingLotBean;

/**
 * 静态订单状态
 *
 */
public class StaticOrderDetail extends DynamicOrderDetail {
    public String id;
    public String supplier_no;
    public String owner_id;
    public String user_id;
    public String use_time_countdown;
    public String order_sn;
    public String user_name;
    public String user_mobile;  // 用户的联系电话
    public String car_rent_type;  // 租车类型 standard标准化订单 enterprise企业订单
    public String car_license_plate;
    public String car_brand;
    public String car_model;
    public String car_seat;
    public String car_carriage;
    public String car_unique_id;  // 设备号
    public String car_address;
    public String soc;
    public String order_status_desc;

    public String need_display; // 列表是否显示（0不显示、1显示）
    public String order_type;// 订单类型(standard标准化订单 enterprise企业订单),
    public String bluetooth_pwd; // 蓝牙口令
    public String bluetooth_id; // 蓝牙ID
    public String create_time;
    public String parking_lot_id_pick_up;
    public String penalty_pirce;
    public String red_packet_car;
    public String pay_status; // 支付状态
    public String scheduled_return_time;
    public String car_condition_no; // 车辆状况
    public String remain_time; // 剩余租车时间
    public String car_condition_msg; // 车辆状况描述
    public String order_cancel_type; // 可取消订单类型（none:不可取消、platform_cancel:平台取消订单、free_cancel:免费取消、need_pay_cancel:需付费取消）
    public String pick_up_time;  // 取车时间
    /**
     * Seconds left to cancel a reservation, held as a string, so callers must parse it before
     * counting down.
     */
    public String surplus_cancel_order_time;  // 预约取消订单有效期 秒为单位
    public String group_name; // 车组名称
    public String warning_message; // 警告文案
    public int use_coupon; // 是否显示用车券（0否 1是）
    /**
     * Gson fills this int from the JSON key report_condition, so the field can be renamed as long
     * as the annotation stays.
     */
    @SerializedName("report_condition")
    public int reportConditionStatus; // 用户上报状态 0未上报、1已上报
    public String group_tip_desc; // 车主标签文案
    /**
     * package is a Java keyword, so the field is named packageX and the annotation binds it to the
     * JSON key package.
     */
    @SerializedName("package")
    public String packageX;
    public int return_address_num;//返回地址个数
    public ReturnParkingLotBean return_car_parking_lot;//还车停车场
    public String return_note;//返回地址提示
    public String use_end_time; //实际结束用车时间
    public String share_type; //随心约，自主车
    public String owner_nickname; //车主名称
}
