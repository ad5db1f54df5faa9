/*
 * Serializable refund option: id read from type_id, desc from description, plus a local title
 * color and selection state.
 */
package com.fenrovex.xxzc.bean;

import android.graphics.Color;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RefundType implements Serializable {
    @SerializedName("type_id")
    public String id;
    public String name;
    @SerializedName("description")
    public String desc;
    /**
     * Color.parseColor runs on construction and gives a packed ARGB int.
     */
    public int titleColor= Color.parseColor("#666D75");
    public boolean selected;
}
