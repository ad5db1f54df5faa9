/*
 * Share data for a red packet: a could_share flag, the share_img, share_url, share_desc and
 * share_title keys mapped to short field names, and an order number.
 */
package com.fenrovex.xxzc.bean;

import com.google.gson.annotations.SerializedName;

public class RedBagShare {
    /**是否可以分享 1-可以，0-不可以*/
    public int could_share;
    @SerializedName("share_img")
    public String img;
    @SerializedName("share_url")
    public String url;
    @SerializedName("share_desc")
    public String desc;
    @SerializedName("share_title")
    public String title;
    public String order_sn;
}
