/*
 * Pre-return checklist texts for park gear, doors, lights and parking-lot position.
 */
package com.fenrovex.xxzc.bean.rentcarorder;

public class ReturnCheckBean {
    public String gear_p;  // 是否完成挂P说明（是则为已完成，否则为未完成）
    public String door_off;  // 是否车门关闭说明（是则为已完成，否则为未完成）
    public String light_off;  // 是否车灯关闭说明（是则为已完成，否则为未完成）
    public String in_parking_lot;  // 是否在停车坪说明（是则为已完成，否则为未完成）
}
