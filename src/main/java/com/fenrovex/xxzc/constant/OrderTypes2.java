/*
 * Defines the order-type strings the app passes around and sorts a raw type string with static
 * checks. Each check compares a constant against the argument, so a null argument gives false in
 * every check. Some checks match exactly and others ignore case. getOrderLevel builds on the
 * exact-match shared-car and enterprise checks to rank an order as 1, 2 or 3.
 */
package com.fenrovex.xxzc.constant;

/**
 * 订单种类
 */
public class OrderTypes2 {
    //车辆出租 分时租订单
    public static final String TIME_SHARING_ORDER = "TimeSharingOrder";
    //车辆出租 (企业-个人)订单
    public static final String ENTERPRISE_PERSONAL_ORDER = "EnterprisePersonalOrder";

    //车辆出租 (企业-企业)订单
    public static final String ENTERPRISE_BUSINESS_ORDER = "EnterpriseBusinessOrder";

    //车辆出租 (企业-回租)订单
    public static final String ENTERPRISE_LEASEBACK_ORDER = "EnterpriseLeasebackOrder";

    //车辆出租 短租会员订单
    public static final String SHARED_CAR_MEMBERS_ORDER = "SharedCarMembersOrder";

    //车辆出租 短租车主订单
    public static final String SHARED_CAR_OWNERS_ORDER = "SharedCarOwnersOrder";

    //车辆出租 短租订单
    public static final String SHORT_ORDER = "ShortOrder";

    //空订单
    public static final String EMPTY_ORDER = "";

    //是否为自用
    public static final String SELF_USE = "self_use";

    //是否为共享用车订单
    public static final String SHARE_USE = "share_use";
    //是否为充电桩订单
    public static final String CHARGING_ORDER = "charging_order";

    /**
     * Ignores case, so "Charging_Order" also counts as a charging order.
     */
    public static boolean isChargingOrder(String order_type) {
        return CHARGING_ORDER.equalsIgnoreCase(order_type);
    }

    /**
     * Exact match on the business and personal enterprise types only; the leaseback type is not
     * included here.
     */
    public static boolean isEnterpriseOrder(String orderType) {
        return ENTERPRISE_BUSINESS_ORDER.equals(orderType) || ENTERPRISE_PERSONAL_ORDER.equals(orderType);
    }

    public static boolean isSharedCarOrder(String orderType) {
        return SHARED_CAR_MEMBERS_ORDER.equals(orderType) || SHARED_CAR_OWNERS_ORDER.equals(orderType);
    }

    /**
     * Same test as isSharedCarOrder: an exact match on either the members type or the owners type.
     */
    public static boolean isSharedCarType(String orderType) {
        return SHARED_CAR_MEMBERS_ORDER.equals(orderType) || SHARED_CAR_OWNERS_ORDER.equals(orderType);
    }

    public static boolean isSelfUse(String arg) {
        return SELF_USE.equalsIgnoreCase(arg);
    }

    /**
     * Unlike isSharedCarOrder, this ignores case, so a lower-case spelling still matches.
     */
    public static boolean isSharedCarMembersOrder(String order_type) {
        return SHARED_CAR_MEMBERS_ORDER.equalsIgnoreCase(order_type);
    }

    public static boolean isShareUse(String arg) {
        return SHARE_USE.equalsIgnoreCase(arg);
    }

    public static boolean isSharedCarOwnersOrder(String orderType) {
        return SHARED_CAR_OWNERS_ORDER.equalsIgnoreCase(orderType);
    }

    public static boolean isShortOrder(String orderType) {
        return SHORT_ORDER.equalsIgnoreCase(orderType);
    }

    /**
     * Exact match, unlike isShortOrder just above, which ignores case.
     */
    public static boolean isTimeSharingOrder(String orderType) {
        return TIME_SHARING_ORDER.equals(orderType);
    }

    /**
     * 获取订单级别
     * 规则：
     * 第一级：其他订单
     * 第二级：共享用车订单
     * 第三级：企业订单
     */
    public static int getOrderLevel(String orderType) {
        // The two groups share no value, so the order of the tests does not change the result. For
        // example "EnterpriseLeasebackOrder" or null falls through to level 1, and
        // "sharedcarmembersorder" in lower case also gets 1 because this test matches exactly.
        if (isSharedCarOrder(orderType)) {
            return 2;
        } else if (isEnterpriseOrder(orderType)) {
            return 3;
        } else {
            return 1;
        }
    }
}
