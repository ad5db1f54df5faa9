/*
 * Serializable holder of one group's detail text: name, owner names, available period, return
 * address, plus penalty_pirce and can_not_use_package_desc, all strings.
 */
package com.fenrovex.xxzc.bean;

import java.io.Serializable;

public class CarGroupDetailInfoBean implements Serializable {
    public String groupName;
    //车主昵称
    public String ownerNickName;
    //车主名称
    public String carOwnerName;
    //可用时间段
    public String availableTimePeriod;
    //还车地址
    public String returnCarLocationDesc;
    public String penalty_pirce;
    public String can_not_use_package_desc;
}
