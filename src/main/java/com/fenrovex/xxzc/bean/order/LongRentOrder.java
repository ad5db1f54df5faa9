/*
 * Models one long-rent order: status and payment codes, the pickup and return lots, the car's
 * static, model and live data, the charge standard snapshot and the cost lines. The codes
 * order_status, order_cancel_type, pay_status, refund_status and parking_fee_status are ints, and
 * pick_up_time and pay_remain_time are longs. Most other times and amounts are strings. Nested
 * objects can be null, so a path such as car_current_info.soc needs a check at each step.
 */
package com.fenrovex.xxzc.bean.order;

import java.util.List;

public class LongRentOrder {

    public String order_sn;
    public String franchisee_id;
    /**
     * A long, unlike the string time fields below, so it can be compared numerically.
     */
    public long pick_up_time;
    public String pay_time;
    public int order_status;
    public String order_type;
    public int order_cancel_type;
    public String car_unique_id;
    public String car_license_plate;
    public String car_rent_type;
    public String settlement_status;
    public long pay_remain_time;

    public ParkingLotBean pick_up_parking_lot;
    public ParkingLotBean return_parking_lot;
    public CarStaticInfoBean car_static_info;
    public CarModelInfo car_model_info;
    public CarCurrentInfoBean car_current_info;
    public String charge_standard_id;
    /**
     * Uses the same percentage and month_price names as LongShortCar, so both read the same keys.
     */
    public ChargeStandard charge_standard_snapshot;
    public String cost;

    public String pay_type;
    public String pay_type_desc;
    public int pay_status;
    public int refund_status;
    public int parking_fee_status;
    public String parking_fee_message;
    public String create_time;
    public String cancel_time;
    public String scheduled_pick_up_time;
    public String scheduled_days;
    public String scheduled_return_time;
    public String return_time;
    public String cancel_note;
    public String refund_amount;
    public String refund_time;
    public String deduct_amount;
    public String use_car_instructions; //长租用车须知
    public String send_sms_return_car; //是否允许发送短信还车的标识

    public List<CostDetail> cost_detail;


    /**
     * One parking lot, used for both the pickup and the return lot. All values, coordinates
     * included, are strings, and points lists lat and lng pairs.
     */
    public static class ParkingLotBean {
        public String id;
        public String parking_lot_name;
        public String parking_lot_address;

        public String type;
        public String notice_in;    //进场规则
        public String notice_out;   //出场规则
        public String free_parking_num;//免费停车位数量
        public String charge_parking_num;//付费停车位数量
        public String latitude;
        public String longitude;

        public String status;

        public String enclosure_status;

        public String limit_parking;

        public String city;

        public String parking_money;

        public String phone;

        public String province;

        public String district;

        public String support_long_short_rent_car;

        public String create_time;

        public List<PointsBean> points;

        public static class PointsBean {
            public String lat;
            public String lng;
        }
    }


    /**
     * Static car record in which every field, ids and status codes included, is a string.
     */
    public static class CarStaticInfoBean {
        public String car_unique_id;
        public String current_parking_lot_id;

        public String id;
        public String source;
        public String rent_type;
        public String car_supplier_id;
        public String car_owner_type;
        public String owner_id;
        public String use_status;
        public String bind_status;
        public String enterprise_number;
        public String enterprise_organization_id;
        public String auto_recharge_status;
        public String share_type;

        public String group_num;

        public String charge_standard_id;

        public String franchisee_id;
    }


    public static class CarModelInfo {
        public String brand;
        public String brand_id;
        public String model;
        public String seat;
        public String carriage;
        public String main_picture;
        public String oil_type;


        public String car_max_electricity;

        public String id;

        public String mileage_max;
    }

    /**
     * Live car data. Unlike the other nested types, it mixes doubles for position and
     * max_electricity, ints for status codes and mileage, and longs for the machine times. A
     * missing numeric key leaves 0, which reads the same as a real zero.
     */
    public static class CarCurrentInfoBean {
        public String car_unique_id;

        public String brand;
        public String brand_id_model_id;

        public String model;

        public String seat;
        public String carriage;
        public String main_picture;
        public String bluetooth_pwd;
        public String bluetooth_id;
        public double longitude;
        public double latitude;
        public int speed;
        public int soc;
        public String type;
        public int time;
        public int launch_status;
        public int obd_status;
        public int charge_status;
        public int data_status;
        public int network_status;
        public String gear;

        public String license_plate;
        public int mileage_surplus;
        public String car_engine_code;

        public double max_electricity;
        public int mileage;
        public int mileage_max;


        public int positioning_validity;
        public int direction;
        public int buy_time;
        public int running_lights;

        /**
         * A string field inside the type of the same name, not a nested object.
         */
        public String car_current_info;

        public String equipment_id;
        public String machine_version;

        public String supplier_no;

        public long machine_platform_receive_time;
        public long machine_report_time;

        public int update_time;
        public String bind_source;
    }

    /**
     * The percentages and prices are strings, so callers parse them before doing arithmetic.
     */
    public static class ChargeStandard {

        public String support_long_short;
        public String less_two_hour_price_percent;
        public String more_two_less_four_hour_price_percent;
        public String more_four_hour_price_percent;
        public String month_price;
        public String month_deposit_balance;
        public String franchisee_id;
        public String brand_id;
        public String model_id;
    }

    /**
     * One cost line, with name, price and description as strings.
     */
    public static class CostDetail {
        public String name;
        public String price;
        public String desc;
    }
}
