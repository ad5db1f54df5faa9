/*
 * Serializable charging station summary: ids, name, idle fast and slow terminal counts as strings,
 * and distance and coordinates as doubles.
 */
package com.fenrovex.xxzc.bean;

import java.io.Serializable;

public class StationInfo implements Serializable {

    public String FastTerminalIdleNum;
    public String OperatorID;
    public String SlowTerminalIdleNum;
    public String StationID;
    public String StationName;
    public double distance;
    public double StationLat;
    public double StationLng;
}
