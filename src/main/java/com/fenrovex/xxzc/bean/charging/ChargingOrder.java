/*
 * A charging order row for lists, with station, totals and status text. pay_status and
 * StartChargeSeqStat are int codes; the rest are Strings.
 */
package com.fenrovex.xxzc.bean.charging;

public class ChargingOrder {

    public int pay_status;
    public String StationName;
    public String TotalMoney;
    public String TotalPower;
    public String StartChargeSeq;
    public int StartChargeSeqStat;
    public String create_time;
    public String status_desc;
    public String name;
}
