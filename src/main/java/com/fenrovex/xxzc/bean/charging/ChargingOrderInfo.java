/*
 * Carries the state of one charging session together with its connector's details. It has no
 * logic, so every value is whatever was written into the public fields.
 */
package com.fenrovex.xxzc.bean.charging;

public class ChargingOrderInfo {

    public double pay_balance;
    public String StationID;
    public String ConnectorID;
    public String Status;
    public String status_desc;
    public String VoltageUpperLimits;
    public String VoltageLowerLimits;
    public String Current;
    public String NationalStandard;
    public String ConnectorType;
    public String Power;
    public String ParkNo;
    public String ParkFee;
    public String ParkStatus;
    public String LockStatus;
    public String ConnectorName;
    public String OperatorID;
    public String SeviceMoney;
    /**
     * Money and power use mixed types here: ElecMoney, TotalMoney and TotalPower are doubles,
     * while SeviceMoney, TotalSeviceMoney and TotalElecMoney are Strings, so totals need parsing
     * before they are combined.
     */
    public double ElecMoney;
    public String StartTime;
    public String EndTime;
    public String StartChargeSeq;
    public int StartChargeSeqStat;
    public String TotalSeviceMoney;
    public String TotalElecMoney;
    public double TotalMoney;
    public double TotalPower;
    public String update_time;
    public String create_time;

    public String id;

    public String connector_type_desc;
    public String power_desc;

    public String standard_desc;
    /**
     * These long timestamps are separate from the StartTime and EndTime strings, and nothing here
     * keeps the two pairs in step.
     */
    public long start_timestamp;

    public long end_timestamp;
    // 充电桩的一个枪的连接状态
    public int ConnectorStatus;
    public double Soc;
    public String StationName;
}
