/*
 * Holds one money record: amount, type code with its description, and creation time, all as
 * Strings.
 */
package com.fenrovex.xxzc.bean;

public class XiangMoneyInfo {
    public String id;
    public String user_id;
    public String money_num;
    public String money_type;
    public String money_type_desc;
    public String create_time;
}
