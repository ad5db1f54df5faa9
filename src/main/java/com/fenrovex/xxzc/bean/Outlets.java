/*
 * Outlet list response with a group return distance and tip text, both strings.
 */
package com.fenrovex.xxzc.bean;

import java.util.List;

public class Outlets {
    public List<OutletInfo> list;
    public String group_return_car_distance;
    public String tips;
}
