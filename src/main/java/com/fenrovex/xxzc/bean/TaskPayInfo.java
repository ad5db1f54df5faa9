/*
 * Plain holder for a task payout: contribution, score, an amount and coupons, each with count,
 * price and type.
 */
package com.fenrovex.xxzc.bean;

import java.util.List;

public class TaskPayInfo {
    public List<Coupon> coupon;
    public String contribution;
    public String score;
    public String xiang_money;

    public static class Coupon {
        public String count;
        public String coupon_price;
        public String coupon_type;
        public String coupon_type_desc;
    }
}
