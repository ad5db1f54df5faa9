/*
 * Description text and an amount, read from can_withdrawal_amount into amount.
 */
package com.fenrovex.xxzc.bean.group;

import com.google.gson.annotations.SerializedName;

public class IncomeToBalanceAmount {

    public String desc;
    @SerializedName("can_withdrawal_amount")
    public String amount;
}
