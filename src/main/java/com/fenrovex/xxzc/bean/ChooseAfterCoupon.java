/*
 * Pairs a coupon.CouponInfo with the resulting need_pay amount, kept as a String.
 */
package com.fenrovex.xxzc.bean;

import com.fenrovex.xxzc.bean.coupon.CouponInfo;

public class ChooseAfterCoupon {
    public CouponInfo coupon;
    public String need_pay;
}
