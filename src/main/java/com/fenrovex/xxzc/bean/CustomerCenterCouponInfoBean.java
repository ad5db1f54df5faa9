/*
 * Pairs a usable coupon count with a flag for showing a red dot.
 */
package com.fenrovex.xxzc.bean;

/**
 * Description 优惠券信息对象
 */

public class CustomerCenterCouponInfoBean {
    public int can_use_count;
    public boolean is_show_red_point;
}
