/*
 * Wraps a single order in the order_info field. The order is the nested class, and every field in
 * it is a String.
 */
package com.fenrovex.xxzc.bean.charging;

public class OrderInfo {

    public ChargingOrder order_info;


    /**
     * Inside OrderInfo this nested type hides the package-level ChargingOrder, so order_info
     * refers to this class. Unlike that class, pay_status and StartChargeSeqStat are Strings here
     * and must be compared as text.
     */
    public static class ChargingOrder {

        public String id;
        public String user_id;
        public String Status;
        public String tip;
        public String pay_status;
        public String Soc;
        public String StationID;
        public String StartTime;
        public String Current;
        public String VoltageUpperLimits;
        public String Power;
        public String StationName;
        public String OperatorID;
        public String ConnectorName;
        public String StartChargeSeq;
        public String StartChargeSeqStat;
        public String TotalMoney;
        public String TotalElecMoney;
        public String TotalSeviceMoney;
        public String TotalPower;
        public String update_time;
        public String create_time;
        public String status_desc;
        public String power_desc;
        public String connector_type_desc;
    }
}
