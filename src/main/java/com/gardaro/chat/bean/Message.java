/*
 * Models one chat message: its id, body, type (text, image, location, ban), direction (send or
 * receive), send status, failure text, time and sender display fields. Equality and hashing rest
 * only on messageId, so collections treat messages with the same id as one entry. The content,
 * type, direction and id setters return the instance for chaining, while the status, time, failure
 * and sender setters return nothing.
 */
package com.gardaro.chat.bean;

/**
 * 消息对象
 */

public class Message {

    public Message() {
    }

    /**
     * Two messages are equal when their ids match, whatever their content, status or direction;
     * messageId must be non-null here because equals is called on it.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Message message = (Message) o;
        return messageId.equals(message.messageId);
    }

    @Override
    public int hashCode() {
        // Kept consistent with equals; changing messageId through setMessageId while the message
        // is in a hash set or is a map key leaves it filed under the old hash.
        return messageId.hashCode();
    }

    public int getMessageDirect() {
        return messageDirect;
    }

    /**
     * Returns this so calls chain, e.g. new Message(id).setContent(text).setMessageType(TXT).
     */
    public Message setMessageDirect(int messageDirect) {
        this.messageDirect = messageDirect;
        return this;
    }

    public String getContent() {
        return content;
    }

    public Message setContent(String content) {
        this.content = content;
        return this;
    }

    public int getMessageType() {
        return messageType;
    }

    public Message setMessageType(int messageType) {
        this.messageType = messageType;
        return this;
    }

    public Message(String messageId) {
        this.messageId = messageId;
    }

    /**
     * Sets the four core fields; status, time and failure text keep their defaults of 0, 0 and
     * null, and a status of 0 equals SUCCESS.
     */
    public Message(String content, int messageType, int messageDirect, String messageId) {
        this.content = content;
        this.messageType = messageType;
        this.messageDirect = messageDirect;
        this.messageId = messageId;
    }

    public Message setMessageId(String messageId) {
        this.messageId = messageId;
        return this;
    }

    public boolean isShowNickName;
    private String senderId;
    public String headImg;
    public String nickName;
    public String banNickName;
    public String banActionDesc;
    public boolean isOwner;

    /**
     * 消息的id
     */
    private String messageId;

    /**
     * 消息的体，文本消息就是内容，图片消息就是path，位置消息就是lat、lon、addr
     */
    private String content;

    /**
     * 消息类型
     */
    private int messageType;

    /**
     * 消息的方向，发送，还是接收
     */
    private int messageDirect;

    // 消息的提交时间
    private long msgTime;


    // 发送状态
    private int messageStatus;
    // 消息传送情况
    private String failMsg;

    /**
     * 发送
     */
    public static final int SEND = 0;
    /**
     * 接收
     */
    public static final int RECEIVE = 1;
    /**
     * 文本
     */
    public static final int TXT = 1;
    /**
     * 图片
     */
    public static final int IMAGE = 2;
    /**
     * 位置
     */
    public static final int LOCATION = 3;
    /**
     * 禁言消息
     */
    public static final int BAN = 4;

    /**
     * 发送成功：0
     */
    public static final int SUCCESS = 0;
    /**
     * 发送中：1
     */
    public static final int SENDING = 1;
    /**
     * 发送失败：-1
     */
    public static final int FAIL = -1;


    public String getMessageId() {
        return messageId;
    }

    public void setMessageStatus(int messageStatus) {
        this.messageStatus = messageStatus;
    }

    public int getMessageStatus() {
        return messageStatus;
    }

    public void setFailMsg(String failMsg) {
        this.failMsg = failMsg;
    }

    public String getFailMsg() {
        return failMsg;
    }

    public void setMsgTime(long msgTime) {
        this.msgTime = msgTime;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public String getSenderId() {
        return senderId;
    }
}
