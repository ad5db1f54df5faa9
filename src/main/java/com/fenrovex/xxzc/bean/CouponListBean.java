package com.fenrovex.xxzc.bean;

import java.util.List;

/**
 * Coupon list result. Its nested CouponInfo is a separate type from bean.coupon.CouponInfo, which
 * ChooseAfterCoupon uses.
 */
public class CouponListBean {
    public List<CouponInfo> list;

    public static class CouponInfo {
        public String id;
        @Deprecated
        public String name;
        public String brief; // 优惠券说明
        public int coupon_type; // 优惠券类型
        public String discount_amount; //优惠金额
        public String threshold_amount; // 满减门槛
        public String coupon_type_des; // 优惠券类型说明
        public String valid_time_start;//	优惠券有效期开始时间
        public String valid_time_end; //优惠券有效期结束时间
        /**
         * can_use is a String, not a boolean, so testing it means comparing text.
         */
        public String can_use; // 是否可以使用

        // 自定义字段
        public boolean isDescVisible; // 默认是隐藏的
    }
}
