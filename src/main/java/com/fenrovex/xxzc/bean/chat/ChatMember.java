/*
 * A member profile whose Java names differ from its JSON keys: Gson reads head_img, nick_name and
 * send_msg_status into the renamed fields.
 */
package com.fenrovex.xxzc.bean.chat;

import com.google.gson.annotations.SerializedName;

public class ChatMember {
    @SerializedName("head_img")
    public String avatar;
    @SerializedName("nick_name")
    public String nickName;
    public String mobile;
    @SerializedName("send_msg_status")
    public int speakAbility;
}
