/*
 * One outlet group in the car list, built by CarListDataMapper.convert from an OutletBean, with
 * its cars in carItemList.
 */
package com.fenrovex.xxzc.bean.carlist;

import java.util.List;

public class CarGroupBean {
    public String latitude;//纬度
    public String longitude;//经度
    public String outletName;//网点名称
    public String outletDistance;//距离
    public String outletLocation;//网点地址
    public List<CarItemBean> carItemList;//网点下的车辆列表
    public boolean isGroupCar;
}
