package com.fenrovex.xxzc.bean.usecarrule;

import java.io.Serializable;

/**
 * The rules of using a shared car, shown before it is rented: the owner, the group, when the
 * sharing ends, the fine for returning late, where to return it and whether coupons apply.
 */
public class UseCarRuleInfo implements Serializable {
    public String ownerNickName;
    public String groupName;
    public String shareEndTime;
    public String penaltyPrice;
    public String returnTip;
    public int use_coupon;
    public String share_type;
    public String owner_id;
}
