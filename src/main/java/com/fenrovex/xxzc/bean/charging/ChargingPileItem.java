/*
 * A lighter connector entry with ids, status text and display descriptions, but no limits, prices
 * or parking fee; Status is a String here.
 */
package com.fenrovex.xxzc.bean.charging;

public class ChargingPileItem {

    public String id;
    public String StationID;
    public String ConnectorID;
    public String Status;
    public String status_desc;
    public String ParkNo;
    public String ConnectorName;
    public String OperatorID;
    public String create_time;
    public String update_time;
    public String connector_type_desc;
    public String power_desc;
    public String standard_desc;
}
