/*
 * Holds a charging station response: count, plus one StationInfo per station with its ids, name,
 * fast and slow terminal totals, idle counts, coordinates and distance. All of these are strings.
 */
package com.fenrovex.xxzc.bean;

import java.util.List;

public class ChargingStationList {

    public int count;
    public List<StationInfo> list;

    public static class StationInfo{
        public String OperatorID;
        public String StationID;
        public String StationName;
        public String FastTerminalNum;
        public String SlowTerminalNum;
        public String FastTerminalIdleNum;
        public String SlowTerminalIdleNum;
        public String StationLng;
        public String StationLat;
        public String distance;
    }
}
