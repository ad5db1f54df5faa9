package com.gardaro.chat.bean;

public class BaseMsg {
    public String msg_id;//消息ID
    public String sid;//会话ID
    public int session_type;//会话类型（-1 无，1 普通会话 , 2 司机与调度台会话)
    public static final int TEXT = 1;// 文字
    public static final int IMAGE = 2;// 图片
    /**
     * Defaults to TEXT (1) until the sender sets another type.
     */
    public int content_type = TEXT;// 文本类型（1 文字，2 图片...定义待续）
    public String content;
}
