/*
 * String states for a car's return (parked, returned, still in use), plus "1"/"0" strings for the
 * park flag.
 */
package com.fenrovex.xxzc.constant;

/**
 * 还车状态
 */

public class ReturnStatus {
    //停车状态
    public static final String PARK = "park";
    //还车状态
    public static final String RETURN_CAR = "return_car";
    //未还车状态，用车过程中
    public static final String NOT_RETURN = "not_return";

    /**
     * 停车标志
     */
    public static class ParkFlag {
        public static final String FLAG_TRUE = "1";//停车
        public static final String FLAG_FALSE = "0";//不停车
    }
}
