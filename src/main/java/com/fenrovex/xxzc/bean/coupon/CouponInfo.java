/*
 * A user's coupon, with amounts, validity window and flags all as Strings, plus two local boolean
 * flags that start false.
 */
package com.fenrovex.xxzc.bean.coupon;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so adding or removing a field breaks reading instances
 * serialized earlier.
 */
public class CouponInfo implements Serializable{

    public String coupon_type_des;
    public int coupon_type;
    public String id;
    public String user_id;
    public String discount_amount;
    public String threshold_amount;
    public String valid_time_start;
    public String valid_time_end;
    public String mobile;
    /**
     * is_viewed and can_use hold "0" or "1" as Strings, so test them with equals("1") rather than
     * numerically.
     */
    public String is_viewed;// 是否可以查看 . 0 : 不可以查看, 1 : 可以查看
    public String can_use; // 是否可以使用 . 0 : 不可以, 1: 可以
    public String create_time;
    public String update_time;
    public String category_id;
    public String city;
    public String province;
    public String coupon_name;
    @Deprecated
    public String name; // 该字段被废除, 使用 coupon_name
    public String is_popped;
    public String brief;
    public String order_sn;


    // brief的文本信息可以被隐藏
    public boolean isDescVisible = false;

    // 在使用中,是否被选择
    public boolean isChecked = false;
}
