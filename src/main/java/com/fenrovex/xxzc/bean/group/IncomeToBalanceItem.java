/*
 * One transfer record: create_time is read into timestamp as a String, and refundable_amount into
 * amount.
 */
package com.fenrovex.xxzc.bean.group;

import com.google.gson.annotations.SerializedName;

public class IncomeToBalanceItem {

    @SerializedName("create_time")
    public String timestamp;
    public int status;// 1 : 审核中 2 : 已完成 3 : 已拒绝
    @SerializedName("status_desc")
    public String statusDesc;
    @SerializedName("refundable_amount")
    public String amount;
}
