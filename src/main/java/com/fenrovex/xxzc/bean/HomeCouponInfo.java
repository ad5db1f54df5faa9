/*
 * One coupon_data entry plus a list, both of the nested Coupon type.
 */
package com.fenrovex.xxzc.bean;

import java.util.List;

public class HomeCouponInfo {

    public Coupon coupon_data;
    public List<Coupon> list;

    public static class Coupon {

        public String id;
        @Deprecated
        public String name;
        /**
         * coupon_name sits beside the deprecated name field.
         */
        public String coupon_name;
        public String brief;
        public int coupon_type;
        public String coupon_type_des;
        public String discount_amount;
        public String threshold_amount;
        public String valid_time_start;
        public String valid_time_end;
    }
}
