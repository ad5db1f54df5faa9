package com.fenrovex.xxzc.constant;

/**
 * 车辆绑定类表
 */
public class ModeType {
    /**
     * 不绑定
     */
    public static final int MODE_1 = 1;
    /**
     * 车绑用车人
     */
    public static final int MODE_2 = 2;
    /**
     * 车绑座位
     */
    public static final int MODE_3 = 3;
}
