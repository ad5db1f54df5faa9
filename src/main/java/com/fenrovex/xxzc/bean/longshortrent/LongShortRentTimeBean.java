/*
 * Groups display strings for a long-rent start and duration, and for a short-rent start, end, week
 * time and duration, with a lot name for each.
 */
package com.fenrovex.xxzc.bean.longshortrent;

public class LongShortRentTimeBean {

    public String longParkingLotName;
    public String shortParkingLotName;

    public String longRentStartDate;
    public String longRentDuration;
    public String shortRentStartDate;
    public String shortRentStartWeekTime;

    public String shortRentEndDate;
    public String shortRentEndWeekTime;
    public String shortRentDuration;

}
