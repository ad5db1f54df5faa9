/*
 * Holds a computed cost as a total and a daily cost, both strings, plus a list of line items that
 * each carry title, sub title, value and type.
 */
package com.fenrovex.xxzc.bean.longshortrent;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LongShortCalculatedCostBean {

    public String cost;
    @SerializedName("day_cost")
    public String dailyCost;
    public List<CostDescBean> detail;

    public static class CostDescBean {
        public String title;
        public String sub_title;
        public String value;
        public String type;
    }

}
