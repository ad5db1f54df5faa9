/*
 * Describes one charging connector with its station, limits, parking and lock state, and a list of
 * price periods. It and its nested period bean are Serializable, so a whole instance, list
 * included, can go through Java serialization.
 */
package com.fenrovex.xxzc.bean.charging;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding or removing
 * a field makes previously serialized instances unreadable.
 */
public class ChargingPileInfo implements Serializable {

    public String id;
    public String StationID;
    public String StationName;
    public String ConnectorID;
    /**
     * Status is an int here, whereas ChargingPileItem and ChargingOrderInfo keep it as a String.
     */
    public int Status;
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
    public String EquipBizSeq;
    public String create_time;
    public String update_time;
    // 充电失败原因
    public int FailReason;
    public List<PolicyInfosBean> PolicyInfos;

    public int SuccStat;
    public int SumPeriod;

    public String connector_type_desc;
    public String power_desc;
    public String standard_desc;
    /**
     * This class must stay Serializable; otherwise serializing a ChargingPileInfo with a non-empty
     * PolicyInfos fails with NotSerializableException.
     */
    public static class PolicyInfosBean implements Serializable{
        public String times;
        public String ElecPrice;
        public String SevicePrice;
        // 1 : 当前时间处于该费用区间；0 ： 其他时间段
        public int is_current;
    }
}
