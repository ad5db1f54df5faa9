package com.fenrovex.xxzc.bean.longshortrent;

import java.util.List;

/**
 * The cars of a long-rent order (scheduling_car_list).
 */
public class OrderCarList {
    public List<CarDetail> list;
}
