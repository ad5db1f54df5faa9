/*
 * Enterprise account details: name, admin contact, address, rental balance and limit, plus an
 * order count.
 */
package com.fenrovex.xxzc.bean;

public class EnterpriseInfo {
   public int rent_car_order_count;
    public String enterprise_id;
    public String enterprise_name;//公司名称
    public String enterprise_admin_name;//企业管理人员姓名
    public String enterprise_admin_mobile;//企业管理人员手机号
    public String enterprise_organization_desc;
    public String enterprise_address;//	企业办公地址
    /**
     * rule is typed Object, so its structure is left to whoever reads it.
     */
    public Object rule;
    public String enterprise_rental_limit;//	企业预警线
    public String enterprise_rental_balance;//企业租车余额
    public String enterprise_number;// 企业账号
    public String phone;
}
