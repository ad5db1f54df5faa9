/*
 * Holds one list of Strings, car_condition.
 */
package com.fenrovex.xxzc.bean;

import java.util.List;

public class CarDamageReportPhotoBean {
    public List<String> car_condition;
}
