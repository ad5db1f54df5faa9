/*
 * One reward entry with its type, unit, value, description and count.
 */
package com.fenrovex.xxzc.bean.rentcarorder;

/**
 * 描述：奖励信息
 * 实体类
 */

public class RewardInfo {
    public String type;
    public String unit;
    public String value;
    public String type_desc;
    public int num;
}
