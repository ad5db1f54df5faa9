package com.fenrovex.xxzc.bean.usecarrule;

import java.io.Serializable;

/**
 * What the rules of a group car show before it is used: its owner and group, how long it is
 * shared, the overdue fine, the return note and whether coupons apply. Filled from the car's
 * list bean; travels to the rules screen as an extra.
 */
public class UseCarRuleInfo implements Serializable {

    public String ownerNickName;
    public String owner_id;
    public String groupName;
    public String share_type;
    public String shareEndTime;
    public String penaltyPrice;
    public String returnTip;
    /** 1: coupons may be used */
    public int use_coupon;
}
