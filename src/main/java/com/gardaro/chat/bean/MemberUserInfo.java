package com.gardaro.chat.bean;

/**
 * 群成员用户信息
 */
public class MemberUserInfo {
    // 成员id
    public String mid;
    // 成员昵称
    public String nickname;
    // 头像地址
    public String headimg;
}
