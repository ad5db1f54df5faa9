/*
 * Push message payload with title, text, sender session data and a message type; two int constants
 * name the push kinds.
 */
package com.fenrovex.xxzc.bean;

public class PushMsg {
    public static final int PUSH_TYPE_IM = 1;
    public static final int PUSH_TYPE_OTHER = 2;

    /**
     * 消息内容
     */
    public String text;
    /**
     * 消息标题
     */
    public String title;
    /**
     * 消息发送者的名字
     */
    public String sessionName;
    /**
     * 消息来源的会话id
     */
    public String sessionId;
    /**
     * 会话类型:1:点对点,2:群
     */
    public int sessionType;

    /**
     * Every new instance starts with the string Notification here.
     */
    public String source = "Notification";
    /**
     * 消息类型:0:未知，1:点对点，2：群
     */
    public int msgType;

    /**
     * Sets only title, text and msgType; the session fields stay null or 0.
     */
    public PushMsg(String title, String text, int msgType) {

        this.title = title;
        this.text = text;
        this.msgType = msgType;
    }
}
