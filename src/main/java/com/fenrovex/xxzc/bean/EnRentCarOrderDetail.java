/*
 * Holds one rental order's detail inside a response envelope. `result` and `msg` sit at the top
 * level, and all order data sits in the nested `DataBean`, which in turn nests a `UseCarApplyBean`
 * for the usage application attached to the order. Each type is a plain holder whose fields are
 * reached through getters and setters; `UseCarApplyBean` also exposes its fields publicly. Gson's
 * `SerializedName` renames the one field whose key is a Java keyword. Every other field has no
 * annotation, so under Gson's default naming each is filled from a key spelled exactly like the
 * field, and renaming a field changes which key fills it. Nothing here is computed or checked, and
 * most values stay as strings that callers must parse themselves.
 */
package com.fenrovex.xxzc.bean;

import com.google.gson.annotations.SerializedName;

/**
 * The top-level envelope pairs a numeric `result` and a text `msg` with the `data` payload. The
 * class gives no meaning to particular `result` values.
 */
public class EnRentCarOrderDetail {

    /**
     * Being a primitive, `result` reads 0 whenever the key was never filled, so 0 cannot be told
     * apart from "not present".
     */
    private int result;
    private String msg;
    /**
     * This is `null` when the payload was absent. Callers chaining `getData().getX()` need to
     * check it first.
     */
    private DataBean data;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static, so it can be created without an `EnRentCarOrderDetail` instance. It carries the
     * order itself: car, pick-up and return readings, cost, payment and timing fields.
     */
    public static class DataBean {

        private String id;
        private String create_time;
        private String source;

        /**
         * This is `null` when the order carries no usage application object. It is a different
         * type from `RentCarOrderDetailInfo.UseCarApplyBean`, even though both list the same
         * sixteen keys, so one cannot be assigned to the other.
         */
        private UseCarApplyBean use_car_apply;
        private String need_display; // 是否需要使用申请提交
        private String franchisee_id;
        private String enterprise_number;
        private String car_unique_id;
        private String car_license_plate;
        private String car_brand;
        private String car_model;
        private String car_main_picture;
        private String charge_standard_id;
        /**
         * Pick-up and return times are kept as strings here. `RentCarOrderDetailInfo` types
         * `return_time` as a long, so values copied between the two beans need converting.
         */
        private String pick_up_time;
        private String soc_pick_up;
        private String mileage_pick_up;
        /**
         * Typed as `Object`, so Gson fills it according to the JSON shape it meets: a map for an
         * object, a list for an array, a `Double` for a number, a `String` or `Boolean` for those,
         * or `null`. Readers must test the runtime type before casting.
         */
        private Object location_pick_up;
        private String parking_lot_id_pick_up;
        private String return_time;
        private String soc_return;
        private String mileage_return;
        /**
         * Same as the pick-up location: the runtime type follows the JSON shape, so check it with
         * `instanceof` before use.
         */
        private Object location_return;
        private String parking_lot_id_return;
        /**
         * Order and payment status values are strings, unlike `OrderTips.OrderInfo`, where both
         * are ints. Compare them as text, for example `"1".equals(...)`, not with `==` against a
         * number.
         */
        private String order_status;
        private String cost;
        private String pay_status;
        private String pay_time;
        private String car_rent_type;
        private String enterprise_use_car_type;
        private String pay_type;
        private String pay_enterprise_number;
        /**
         * A primitive long, so a missing key leaves 0. Code that counts down from this value sees
         * an already expired time in that case.
         */
        private long remain_time;
        private String order_sn;
        private String car_address;
        /**
         * A primitive double: when no coordinate was supplied it stays 0.0, which the type cannot
         * tell apart from a real zero coordinate.
         */
        private double car_longitude;
        private String supplier_no;
        /**
         * Declaration order does not matter for name-based binding, so latitude sitting after
         * `supplier_no` has no effect on how values are filled.
         */
        private double car_latitude;
        private String bluetooth_id;
        private String bluetooth_pwd;

        public String getReport_condition() {
            return report_condition;
        }

        public void setReport_condition(String report_condition) {
            this.report_condition = report_condition;
        }

        /**
         * Declared below its accessors. Java allows fields anywhere in the class body, and the
         * name alone decides which key fills it.
         */
        private String report_condition;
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

        /**
         * As with `report_condition`, placement after the getter and setter has no effect. All
         * fields of `DataBean` are bound by name, whatever their position.
         */
        private String user_id;
        /**
         * Static nested holder for the usage application. Its fields are public and also have
         * getters and setters, and both routes read and write the same storage, so a direct
         * assignment is visible through the getter at once.
         */
        public static class UseCarApplyBean {
            public String use_time_start;
            public String car_unique_id;
            public String create_time;
            public String audit_time;
            public String source;
            public String use_time_end;
            /**
             * The times in this bean are all plain strings. The class fixes no format, so any
             * comparison between `current_time`, `use_time_start` and `use_time_end` needs parsing
             * by the caller.
             */
            public String current_time;
            public String audit_desc;
            public String user_id;
            public String rent_car_order_sn;
            public String audit_status;
            public String enterprise_use_car_type_desc;
            public String enterprise_use_car_type;
            public String id;
            public String status_desc;
            public String apply_desc;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getUser_id() {
                return user_id;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }

            public String getCar_unique_id() {
                return car_unique_id;
            }

            public void setCar_unique_id(String car_unique_id) {
                this.car_unique_id = car_unique_id;
            }

            public String getUse_time_start() {
                return use_time_start;
            }

            public void setUse_time_start(String use_time_start) {
                this.use_time_start = use_time_start;
            }

            public String getUse_time_end() {
                return use_time_end;
            }

            public void setUse_time_end(String use_time_end) {
                this.use_time_end = use_time_end;
            }

            public String getApply_desc() {
                return apply_desc;
            }

            public void setApply_desc(String apply_desc) {
                this.apply_desc = apply_desc;
            }

            public String getAudit_desc() {
                return audit_desc;
            }

            public void setAudit_desc(String audit_desc) {
                this.audit_desc = audit_desc;
            }

            public String getAudit_status() {
                return audit_status;
            }

            public void setAudit_status(String audit_status) {
                this.audit_status = audit_status;
            }

            public String getAudit_time() {
                return audit_time;
            }

            public void setAudit_time(String audit_time) {
                this.audit_time = audit_time;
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

            public String getEnterprise_use_car_type() {
                return enterprise_use_car_type;
            }

            public void setEnterprise_use_car_type(String enterprise_use_car_type) {
                this.enterprise_use_car_type = enterprise_use_car_type;
            }

            public String getRent_car_order_sn() {
                return rent_car_order_sn;
            }

            public void setRent_car_order_sn(String rent_car_order_sn) {
                this.rent_car_order_sn = rent_car_order_sn;
            }

            public String getStatus_desc() {
                return status_desc;
            }

            public void setStatus_desc(String status_desc) {
                this.status_desc = status_desc;
            }

            public String getEnterprise_use_car_type_desc() {
                return enterprise_use_car_type_desc;
            }

            public void setEnterprise_use_car_type_desc(String enterprise_use_car_type_desc) {
                this.enterprise_use_car_type_desc = enterprise_use_car_type_desc;
            }

            public String getCurrent_time() {
                return current_time;
            }

            public void setCurrent_time(String current_time) {
                this.current_time = current_time;
            }


        }

        public String getNeed_display() {
            return need_display;
        }

        public void setNeed_display(String need_display) {
            this.need_display = need_display;
        }
        /**
         * Returns `null` when the order had no application object. A separate `need_display`
         * string is kept beside it and is not checked against this value.
         */
        public UseCarApplyBean getUse_car_apply() {
            return use_car_apply;
        }

        public void setUse_car_apply(UseCarApplyBean use_car_apply) {
            this.use_car_apply = use_car_apply;
        }
        public String getFranchisee_id() {
            return franchisee_id;
        }

        public void setFranchisee_id(String franchisee_id) {
            this.franchisee_id = franchisee_id;
        }

        public String getEnterprise_number() {
            return enterprise_number;
        }

        public void setEnterprise_number(String enterprise_number) {
            this.enterprise_number = enterprise_number;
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

        public Object getLocation_pick_up() {
            return location_pick_up;
        }

        public void setLocation_pick_up(Object location_pick_up) {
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

        public String getCar_rent_type() {
            return car_rent_type;
        }

        public void setCar_rent_type(String car_rent_type) {
            this.car_rent_type = car_rent_type;
        }

        public String getEnterprise_use_car_type() {
            return enterprise_use_car_type;
        }

        public void setEnterprise_use_car_type(String enterprise_use_car_type) {
            this.enterprise_use_car_type = enterprise_use_car_type;
        }

        public String getPay_type() {
            return pay_type;
        }

        public void setPay_type(String pay_type) {
            this.pay_type = pay_type;
        }

        public String getPay_enterprise_number() {
            return pay_enterprise_number;
        }

        public void setPay_enterprise_number(String pay_enterprise_number) {
            this.pay_enterprise_number = pay_enterprise_number;
        }

        /**
         * Returns 0 both when the key was absent and when it was really zero.
         */
        public long getRemain_time() {
            return remain_time;
        }

        public void setRemain_time(long remain_time) {
            this.remain_time = remain_time;
        }

        public String getCar_address() {
            return car_address;
        }

        public void setCar_address(String car_address) {
            this.car_address = car_address;
        }

        /**
         * Returns 0.0 when no longitude was set. Pair it with `getCar_latitude`, which behaves the
         * same way.
         */
        public double getCar_longitude() {
            return car_longitude;
        }

        public void setCar_longitude(double car_longitude) {
            this.car_longitude = car_longitude;
        }

        public String getSupplier_no() {
            return supplier_no;
        }

        public void setSupplier_no(String supplier_no) {
            this.supplier_no = supplier_no;
        }

        public double getCar_latitude() {
            return car_latitude;
        }

        public void setCar_latitude(double car_latitude) {
            this.car_latitude = car_latitude;
        }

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
        // JSON key "package" is a Java keyword
        @SerializedName("package")
        private String packageType;
        private String package_name;
        private String package_start_time;

        /**
         * Holds the value of the JSON key `package`. Renaming this Java field leaves the binding
         * intact because the annotation fixes the key, but dropping the annotation would bind it
         * to `packageType` instead.
         */
        public String getPackageType() {
            return packageType;
        }

        public void setPackageType(String packageType) {
            this.packageType = packageType;
        }

        public String getPackage_name() {
            return package_name;
        }

        public void setPackage_name(String package_name) {
            this.package_name = package_name;
        }

        public String getPackage_start_time() {
            return package_start_time;
        }

        public void setPackage_start_time(String package_start_time) {
            this.package_start_time = package_start_time;
        }
        /**
         * Typed long here but String in `RentCarOrderDetailInfo`, so the same key is read
         * differently by the two beans. A missing key leaves 0.
         */
        private long use_time_countdown;

        public long getUse_time_countdown() {
            return use_time_countdown;
        }

        public void setUse_time_countdown(long use_time_countdown) {
            this.use_time_countdown = use_time_countdown;
        }
        /**
         * Text for display, stored as received. `null` if the key was absent.
         */
        private String alert_message;

        public String getAlert_message() {
            return alert_message;
        }

        public void setAlert_message(String alert_message) {
            this.alert_message = alert_message;
        }

        /**
         * Unlike the two long countdown fields, this remaining cancel time is a string. Parse it
         * before doing any arithmetic or comparison with `remain_time` or `use_time_countdown`.
         */
        private String surplus_cancel_order_time;

        public String getSurplus_cancel_order_time() {
            return surplus_cancel_order_time;
        }

        public void setSurplus_cancel_order_time(String surplus_cancel_order_time) {
            this.surplus_cancel_order_time = surplus_cancel_order_time;
        }
        /**
         * 任务id
         */
        private String task_id;

        /**
         * Returns `null` when the order has no task attached. No check links it to the
         * `unreceive_task` id in `OrderTips`.
         */
        public String getTask_id() {
            return task_id;
        }

        public void setTask_id(String task_id) {
            this.task_id = task_id;
        }
        }
}
