/*
 * Holds one charging record's payment and settlement values as public fields with no behaviour.
 * Amounts, power, times and Soc are Strings, so callers must parse them before any arithmetic.
 */
package com.fenrovex.xxzc.bean.charging;

public class ChargingNotPayInfo {

    public String id;
    public int pay_status;
    public String source;
    public String StartChargeSeq;
    /**
     * This field and pay_status are the only ints, so each reads as 0 when unset.
     */
    public int StartChargeSeqStat;
    public String ConnectorID;
    public String IdentCode;
    public String StartTime;
    public String EndTime;
    public String Soc;
    public String TotalSeviceMoney;
    public String TotalElecMoney;
    public String TotalMoney;
    public String TotalPower;
    public String SumPeriod;
    public String OperatorID;
    public String StopReason;
    public String create_time;
    public String update_time;
    public String car_plate;
    public String DisputeReason; //争议原因
    public String ConfirmResult; //充电双方确认结果
}
