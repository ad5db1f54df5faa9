/*
 * A coupon list for an order, with a usable count and a message.
 */
package com.fenrovex.xxzc.bean.coupon;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CouponInfoByOrder {

    public String msg;
    public String can_use_count;
    /**
     * package is a Java keyword, so that JSON key is mapped onto pack through SerializedName.
     */
    @SerializedName("package")
    public String pack;
    public List<CouponInfo> list;
}
