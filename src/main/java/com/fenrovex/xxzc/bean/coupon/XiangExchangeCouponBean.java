/*
 * An exchangeable coupon offer with cost, discount, limits, validity window and distribution
 * flags, almost all as Strings, plus one local flag.
 */
package com.fenrovex.xxzc.bean.coupon;

public class XiangExchangeCouponBean {

    public String coupon_id;
    public String title;
    public String title_desc;
    public String name;
    public String exchange_xiang_money_num;
    public String discount_amount;
    /**
     * This is the only int among the received values; the other values are Strings and need
     * parsing before comparison or arithmetic.
     */
    public int coupon_type;
    public String receive_method;
    public String receive_user_type;
    public String valid_days;
    public String threshold_amount;
    public String use_count;
    public String receive_count;
    public String valid_time_start;
    public String valid_time_end;
    public String redeem_code;
    public String is_valid;
    public String admin_id;
    public String is_distributed;
    public String distribution_time;
    public String brief;
    public String city;
    public String province;
    public String create_time;
    public String update_time;

    // 自定义字段, brief的文本信息是否可见
    public boolean isDescVisible;

}
