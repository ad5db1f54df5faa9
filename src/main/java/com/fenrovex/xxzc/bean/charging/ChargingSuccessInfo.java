package com.fenrovex.xxzc.bean.charging;

/**
 * The answer to starting a charge (query_start_charge): the charging order's number and its
 * state.
 */
public class ChargingSuccessInfo {
    public String StartChargeSeq;
    public int StartChargeSeqStat;
}
