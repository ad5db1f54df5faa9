/*
 * Two status texts for a car, both kept as Strings.
 */
package com.fenrovex.xxzc.bean;

public class CarRealInfo {
    public String network_status; // 网络状态
    public String charge_status; // 是否在充电状态
}
