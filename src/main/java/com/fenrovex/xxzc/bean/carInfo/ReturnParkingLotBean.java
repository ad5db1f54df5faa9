/*
 * Wraps a list of ParkingLotBean entries together with an int count.
 */
package com.fenrovex.xxzc.bean.carInfo;

import java.util.List;

public class ReturnParkingLotBean {
    public int count;
    public List<ParkingLotBean> parking_lot;
}
