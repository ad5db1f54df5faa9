package com.fenrovex.xxzc.bean.longshortrent;

import com.google.gson.annotations.SerializedName;

/**
 * One exchange of a long-rent car: when, the plates before and after, and who did it.
 */
public class ReplaceLog {

    @SerializedName("create_time")
    public String time;

    @SerializedName("before_license_plate")
    public String licenseBefore;

    @SerializedName("after_license_plate")
    public String licenseAfter;

    public String operator;
}
