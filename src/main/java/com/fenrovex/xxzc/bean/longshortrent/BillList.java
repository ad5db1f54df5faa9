package com.fenrovex.xxzc.bean.longshortrent;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of a contract's bills with the contract's deposit and charge totals.
 */
public class BillList {

    @SerializedName("total_deposit")
    public String totalDeposit;

    @SerializedName("paid_deposit")
    public String paidDeposit;

    @SerializedName("total_charge")
    public String totalCharge;

    @SerializedName("paid_charge")
    public String paidCharge;

    @SerializedName("need_pay_charge")
    public String needPayCharge;

    public List<BillItem> list = new ArrayList<>();
}
