/*
 * One in-progress fund entry: title, amount read from key balance, subtitle read from key
 * second_level_title, and its FundProcessingNode steps.
 */
package com.fenrovex.xxzc.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProcessingFund {

    @SerializedName("second_level_title")
    public String desc;
    public String title;
    @SerializedName("balance")
    public String amount;
    public List<FundProcessingNode> node;
}
