package com.fenrovex.xxzc.bean.longshortrent;

import com.google.gson.annotations.SerializedName;

/**
 * One renewal of a long-rent car: when, for how many months, and the period it covers (Unix
 * seconds as strings).
 */
public class RenewalLog {

    @SerializedName("create_time")
    public String time;

    @SerializedName("renewal_month")
    public String length;

    @SerializedName("start_time")
    public String start;

    @SerializedName("end_time")
    public String end;
}
