package com.fenrovex.xxzc.bean;

import com.google.gson.annotations.SerializedName;

public class InviteDetailInfo {

   public String mobile;
   public String name;
   public String register_time;
    /**
     * The inviter_* JSON keys are renamed to shorter fields. Each int status pairs with its desc
     * string.
     */
    @SerializedName("inviter_recharge_status")
    public int depositStatus;
    @SerializedName("inviter_recharge_desc")
    public String depositStatusDesc;
    @SerializedName("inviter_authentication_pass_status")
    public int authStatus;
    @SerializedName("inviter_authentication_pass_desc")
    public String authStatusDesc;
}
