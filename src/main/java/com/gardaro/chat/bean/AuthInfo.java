/*
 * Carries login data; platform defaults to android and the accepted message-type list starts
 * empty.
 */
package com.gardaro.chat.bean;

import java.util.ArrayList;
import java.util.List;

public class AuthInfo {
    //	通过登录返回的mid
    public int mid;
    public String token;
    //	手机type
    public String platform = "android";
    // 	登录后被允许接收的消息类型
    public List<Integer> accepts = new ArrayList<>();
}
