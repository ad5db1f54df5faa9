/*
 * Binds the JSON of a self-drive rental order so one object holds the car, pick-up, return,
 * payment and Bluetooth box data. Gson fills the public fields by their names. It fills the nested
 * CalculateDetailBean through its private fields and fills PickupParkingLotBean from the
 * pick_up_parking_lot object. The getters and setters only read and write those same fields, so
 * direct field access and the accessors see the same state. Most values stay strings, which leaves
 * parsing and formatting to callers.
 */
package com.fenrovex.xxzc.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 自驾租车订单详情
 */

public class DrivingRentCarOrderDetail  {

    /**
     * Keys missing from the reply leave these fields null, and keys this class does not declare
     * are dropped during parsing.
     */
    public String id;
    public String order_sn;
    public String supplier_no;
    public PickupParkingLotBean pick_up_parking_lot;
    public String owner_id;
    public String source;
    public String create_time;
    public String user_id;
    public String enterprise_number;
    public String car_unique_id;
    public String car_license_plate; // 车牌号
    public String car_brand; // 品牌
    public String car_model; // 型号
    public String car_main_picture; // 车图
    public String pick_up_time; // 开始时间
    public String soc_pick_up; // 开始电量
    public String mileage_pick_up; // 开始里程
    public String location_pick_up; // 取车地点

    public String return_time; // 结束时间
    public String soc_return;  // 结束电量
    /**
     * Typed Object, so Gson stores whatever the JSON holds: a string stays a String, a number
     * becomes a Double and an object becomes a map. Callers must check the runtime type before
     * use.
     */
    public Object location_return; // 还车地点
    public String mileage_return; // 结束里程
    public String mileage_surplus; // 剩余里程

    /**
     * Text here, while calculate_detail.cost below binds as a double, so the two totals need
     * separate handling.
     */
    public String cost;
    public String pay_time;
    public String soc;
    public String task_id;

    /**
     * Accessor pair declared before its field, which Java allows; the field is also public, so it
     * can be read without them.
     */
    public String getCar_rent_type() {
        return car_rent_type;
    }

    public void setCar_rent_type(String car_rent_type) {
        this.car_rent_type = car_rent_type;
    }

    public String car_rent_type;// 租车类型

    public String getReport_condition() {
        return report_condition;
    }

    public void setReport_condition(String report_condition) {
        this.report_condition = report_condition;
    }

    public String report_condition; // 上报状态

    public String franchisee_id;
    public String charge_standard_id;
    public String parking_lot_id_pick_up;
    public String parking_lot_id_return;
    public String order_status; // 订单状态
    public String pay_status; // 支付状态

    public String result_save;

    /**
     * Held as raw strings and not converted here, so a countdown or door flag must be parsed where
     * it is used.
     */
    public String use_time_countdown;
    public String have_open_the_door;

    public String bluetooth_id; // 智能盒蓝牙id
    public String bluetooth_pwd; // 智能盒蓝牙密码
    /**
     * Null when the reply omits either key; no default text is set here.
     */
    public String warning_message;
    public String alert_message;
    public String car_longitude;
    public String car_latitude;

    public String getOwner_id() {
        return owner_id;
    }

    public void setOwner_id(String owner_id) {
        this.owner_id = owner_id;
    }

    public String getEnterprise_number() {
        return enterprise_number;
    }

    public void setEnterprise_number(String enterprise_number) {
        this.enterprise_number = enterprise_number;
    }

    public EnRentCarOrderDetail.DataBean.UseCarApplyBean getUse_car_apply() {
        return use_car_apply;
    }

    public void setUse_car_apply(EnRentCarOrderDetail.DataBean.UseCarApplyBean use_car_apply) {
        this.use_car_apply = use_car_apply;
    }

    /**
     * Reuses the enterprise order's UseCarApplyBean type, so both order kinds bind use_car_apply
     * with one field layout, and a change to that type affects both.
     */
    public EnRentCarOrderDetail.DataBean.UseCarApplyBean use_car_apply;

    public String getSupplier_no() {
        return supplier_no;
    }

    public void setSupplier_no(String supplier_no) {
        this.supplier_no = supplier_no;
    }

    /**
     * Coordinates stay strings, so turning them into numbers is left to callers.
     */
    public String getCar_longitude() {
        return car_longitude;
    }

    public void setCar_longitude(String car_longitude) {
        this.car_longitude = car_longitude;
    }

    public String getCar_latitude() {
        return car_latitude;
    }

    public void setCar_latitude(String car_latitude) {
        this.car_latitude = car_latitude;
    }

    /**
     * Returns the nested lot object, which is null if the reply had no pick_up_parking_lot key.
     */
    public PickupParkingLotBean getPick_up_parking_lot() {
        return pick_up_parking_lot;
    }

    public void setPick_up_parking_lot(PickupParkingLotBean pick_up_parking_lot) {
        this.pick_up_parking_lot = pick_up_parking_lot;
    }



    public String getAlert_message() {
        return alert_message;
    }

    public void setAlert_message(String alert_message) {
        this.alert_message = alert_message;
    }

    public String getWarning_message() {
        return warning_message;
    }

    public void setWarning_message(String warning_message) {
        this.warning_message = warning_message;
    }



    public String getHave_open_the_door() {
        return have_open_the_door;
    }

    public void setHave_open_the_door(String have_open_the_door) {
        this.have_open_the_door = have_open_the_door;
    }

    public String getUse_time_countdown() {
        return use_time_countdown;
    }

    public void setUse_time_countdown(String use_time_countdown) {
        this.use_time_countdown = use_time_countdown;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getFranchisee_id() {
        return franchisee_id;
    }

    public void setFranchisee_id(String franchisee_id) {
        this.franchisee_id = franchisee_id;
    }

    public String getCar_unique_id() {
        return car_unique_id;
    }

    public void setCar_unique_id(String car_unique_id) {
        this.car_unique_id = car_unique_id;
    }

    public String getCar_license_plate() {
        return car_license_plate;
    }

    public void setCar_license_plate(String car_license_plate) {
        this.car_license_plate = car_license_plate;
    }

    public String getCar_brand() {
        return car_brand;
    }

    public void setCar_brand(String car_brand) {
        this.car_brand = car_brand;
    }

    public String getCar_model() {
        return car_model;
    }

    public void setCar_model(String car_model) {
        this.car_model = car_model;
    }

    public String getCar_main_picture() {
        return car_main_picture;
    }

    public void setCar_main_picture(String car_main_picture) {
        this.car_main_picture = car_main_picture;
    }

    public String getCharge_standard_id() {
        return charge_standard_id;
    }

    public void setCharge_standard_id(String charge_standard_id) {
        this.charge_standard_id = charge_standard_id;
    }

    public String getPick_up_time() {
        return pick_up_time;
    }

    public void setPick_up_time(String pick_up_time) {
        this.pick_up_time = pick_up_time;
    }

    public String getSoc_pick_up() {
        return soc_pick_up;
    }

    public void setSoc_pick_up(String soc_pick_up) {
        this.soc_pick_up = soc_pick_up;
    }

    public String getMileage_pick_up() {
        return mileage_pick_up;
    }

    public void setMileage_pick_up(String mileage_pick_up) {
        this.mileage_pick_up = mileage_pick_up;
    }

    public String getLocation_pick_up() {
        return location_pick_up;
    }

    public void setLocation_pick_up(String location_pick_up) {
        this.location_pick_up = location_pick_up;
    }

    public String getParking_lot_id_pick_up() {
        return parking_lot_id_pick_up;
    }

    public void setParking_lot_id_pick_up(String parking_lot_id_pick_up) {
        this.parking_lot_id_pick_up = parking_lot_id_pick_up;
    }

    public String getReturn_time() {
        return return_time;
    }

    public void setReturn_time(String return_time) {
        this.return_time = return_time;
    }

    public String getSoc_return() {
        return soc_return;
    }

    public void setSoc_return(String soc_return) {
        this.soc_return = soc_return;
    }

    public String getMileage_return() {
        return mileage_return;
    }

    public void setMileage_return(String mileage_return) {
        this.mileage_return = mileage_return;
    }

    public Object getLocation_return() {
        return location_return;
    }

    public void setLocation_return(Object location_return) {
        this.location_return = location_return;
    }

    public String getParking_lot_id_return() {
        return parking_lot_id_return;
    }

    public void setParking_lot_id_return(String parking_lot_id_return) {
        this.parking_lot_id_return = parking_lot_id_return;
    }

    public String getOrder_status() {
        return order_status;
    }

    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }

    public String getCost() {
        return cost;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public String getPay_status() {
        return pay_status;
    }

    public void setPay_status(String pay_status) {
        this.pay_status = pay_status;
    }

    public String getPay_time() {
        return pay_time;
    }

    public void setPay_time(String pay_time) {
        this.pay_time = pay_time;
    }

    public String getMileage_surplus() {
        return mileage_surplus;
    }

    public void setMileage_surplus(String mileage_surplus) {
        this.mileage_surplus = mileage_surplus;
    }

    public String getSoc() {
        return soc;
    }

    public void setSoc(String soc) {
        this.soc = soc;
    }

    public String getResult_save() {
        return result_save;
    }

    public void setResult_save(String result_save) {
        this.result_save = result_save;
    }

    public CalculateDetailBean getCalculate_detail() {
        return calculate_detail;
    }

    public void setCalculate_detail(CalculateDetailBean calculate_detail) {
        this.calculate_detail = calculate_detail;
    }

    /**
     * Null when the reply carries no calculate_detail object, so callers of getCalculate_detail
     * must check it before reading the total or its parts.
     */
    public CalculateDetailBean calculate_detail;

    public String getBluetooth_id() {
        return bluetooth_id;
    }

    public void setBluetooth_id(String bluetooth_id) {
        this.bluetooth_id = bluetooth_id;
    }

    public String getBluetooth_pwd() {
        return bluetooth_pwd;
    }

    public void setBluetooth_pwd(String bluetooth_pwd) {
        this.bluetooth_pwd = bluetooth_pwd;
    }

    /**
     * Public int with no accessors; when absent from the reply it reads as 0.
     */
    public int red_packet_car;


    /**
     * Fee breakdown made of a total, an electricity part, a time part and a package list. The
     * fields are private and Gson writes them by reflection, so the setters are not needed for
     * parsing.
     */
    public static class CalculateDetailBean {
        /**
         * cost : 99
         * electricity : {"money":66.66,"electricity_prices":0.666,"electricity_num":"99.9"}
         * time : {"money":33.33,"time_length":5}
         * package : []
         */

        private double cost;
        private ElectricityBean electricity;
        private TimeBean time;
        /**
         * package is a Java keyword, so the annotation maps that JSON key onto packageX. List<?>
         * gives no element type, so Gson fills each element as a generic map, string, number or
         * list, and an empty array, as in the sample, gives an empty list.
         */
        @SerializedName("package")
        private List<?> packageX;

        /**
         * Reads the parsed total; a JSON number such as 99 binds into this double, and a missing
         * key leaves 0.0.
         */
        public double getCost() {
            return cost;
        }

        public void setCost(double cost) {
            this.cost = cost;
        }

        public ElectricityBean getElectricity() {
            return electricity;
        }

        public void setElectricity(ElectricityBean electricity) {
            this.electricity = electricity;
        }

        public TimeBean getTime() {
            return time;
        }

        public void setTime(TimeBean time) {
            this.time = time;
        }

        /**
         * Returns the raw package list; its elements have no declared type, so callers cast each
         * one.
         */
        public List<?> getPackageX() {
            return packageX;
        }

        public void setPackageX(List<?> packageX) {
            this.packageX = packageX;
        }

        /**
         * Electricity part of the fee: money is a double, while the unit price and amount stay as
         * text, matching the sample where electricity_num arrives quoted.
         */
        public static class ElectricityBean {
            /**
             * money : 66.66
             * electricity_prices : 0.666
             * electricity_num : 99.9
             */

            private double money;
            /**
             * Declared as a string though the sample shows electricity_prices as a bare number;
             * Gson's string binding accepts a JSON number and keeps its text, so 0.666 reads as
             * "0.666".
             */
            private String electricity_prices;
            private String electricity_num;

            /**
             * Returns the double bound from money, so 66.66 in the sample reads as a number; a
             * missing key leaves 0.0.
             */
            public double getMoney() {
                return money;
            }

            public void setMoney(double money) {
                this.money = money;
            }

            public String getElectricity_prices() {
                return electricity_prices;
            }

            public void setElectricity_prices(String electricity_prices) {
                this.electricity_prices = electricity_prices;
            }

            public String getElectricity_num() {
                return electricity_num;
            }

            public void setElectricity_num(String electricity_num) {
                this.electricity_num = electricity_num;
            }
        }

        /**
         * Time part of the fee, with a double amount and an int length.
         */
        public static class TimeBean {
            /**
             * money : 33.33
             * time_length : 5
             */

            private double money;
            /**
             * Declared as int, so a whole value such as 5 parses, while a fractional one such as
             * 5.5 makes Gson reject the reply.
             */
            private int time_length;

            public int getTime_length() {
                return time_length;
            }

            public void setTime_length(int time_length) {
                this.time_length = time_length;
            }

            public double getMoney() {
                return money;
            }

            public void setMoney(double money) {
                this.money = money;
            }
        }
    }
    /**
     * Only parking_lot_name is read from the pick_up_parking_lot object, and any other keys in it
     * are dropped.
     */
    public static class PickupParkingLotBean {

        private String parking_lot_name;

        public String getParking_lot_name() {
            return parking_lot_name;
        }

        public void setParking_lot_name(String parking_lot_name) {
            this.parking_lot_name = parking_lot_name;
        }
    }
}
