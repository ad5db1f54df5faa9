/*
 * One progress step: title, int active marker, time, and text read from key explain.
 */
package com.fenrovex.xxzc.bean;

import com.google.gson.annotations.SerializedName;

public class Progress {

    public String title;
    public int active;
    @SerializedName("explain")
    public String desc;
    public String time;
}
