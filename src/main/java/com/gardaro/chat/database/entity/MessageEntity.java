/*
 * Holds one chat message, both as a row of n_message through MessageEntityDao and as an item
 * parsed from the server's JSON by Gson. The annotated fields take their values from the server
 * names. mediaPath, msg_direct, status, failMsg and the two ban-notice fields carry no such name
 * and are set locally. The DAO reads columns through the full constructor and writes them through
 * the getters and setters, while mUserEntity is held in memory only.
 */
package com.gardaro.chat.database.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 聊天 消息 表 (n_message). The JSON names are those of the server's message lists, the same as a
 * pushed message's (ReceivedInfo). msg_id is unique, so a message is stored once.
 */
public class MessageEntity {
    /** 数据库自动生成 */
    public Long id;

    /** 消息id，唯一 */
    @SerializedName("msg_id")
    public String msgId;

    /** 消息内容，图片消息为图片地址 */
    @SerializedName("content")
    public String msgContent;

    /** 消息时间（毫秒） */
    @SerializedName("time")
    public long msgTime;

    /** 消息类型（1 文字，2 图片，4 禁言提示） */
    @SerializedName("content_type")
    public int msgType;

    /** 是否已读 */
    @SerializedName("read_status")
    public int isRead;

    /** 会话id */
    @SerializedName("sid")
    public String roomId;

    /** 发送者id */
    @SerializedName("sender_id")
    public String talkerId;

    /** 本地媒体路径 */
    public String mediaPath;

    /** 会话类型（1 单聊，2 群聊，3 系统） */
    @SerializedName("session_type")
    public int chatType;

    /** 消息方向（0 发送，1 接收） */
    public int msg_direct;

    /** 发送状态（0 成功，1 发送中，-1 失败） */
    public int status;

    /** 附加参数 */
    @SerializedName("params")
    public String extra;

    /** 失败信息 */
    public String failMsg;

    /** 禁言提示的昵称 */
    public String banMsgNickname;

    /** 禁言提示的动作 */
    public String banMsgActionDesc;

    /** 发送者信息，不存储 */
    public transient UserEntity mUserEntity;

    /**
     * Takes the sixteen stored values in column order, the same order MessageEntityDao.readEntity
     * reads them from a cursor, so adding or moving a column means changing both together. Pass a
     * null id for a message not yet stored.
     */
    public MessageEntity(Long id, String msgId, String msgContent, long msgTime, int msgType, int isRead, String roomId, String talkerId, String mediaPath, int chatType, int msg_direct, int status, String extra, String failMsg, String banMsgNickname, String banMsgActionDesc) {
        this.id = id;
        this.msgId = msgId;
        this.msgContent = msgContent;
        this.msgTime = msgTime;
        this.msgType = msgType;
        this.isRead = isRead;
        this.roomId = roomId;
        this.talkerId = talkerId;
        this.mediaPath = mediaPath;
        this.chatType = chatType;
        this.msg_direct = msg_direct;
        this.status = status;
        this.extra = extra;
        this.failMsg = failMsg;
        this.banMsgNickname = banMsgNickname;
        this.banMsgActionDesc = banMsgActionDesc;
    }

    /**
     * Leaves every field at its default of null or 0, so a message built here and then inserted
     * stores msg_time, msg_type and the other int columns as 0 unless they are set.
     */
    public MessageEntity() {
    }

    /**
     * Null until the message is inserted; MessageEntityDao.hasKey treats null as not yet stored,
     * and updateKeyAfterInsert fills it from the new row id.
     */
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * A null msgId is bound as SQL NULL, and SQLite's UNIQUE lets many NULL rows coexist, so only
     * a non-null id prevents a message from being stored twice.
     */
    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public void setMsgTime(long msgTime) {
        this.msgTime = msgTime;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public int getIsRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getTalkerId() {
        return talkerId;
    }

    public void setTalkerId(String talkerId) {
        this.talkerId = talkerId;
    }

    public String getMediaPath() {
        return mediaPath;
    }

    public void setMediaPath(String mediaPath) {
        this.mediaPath = mediaPath;
    }

    public int getChatType() {
        return chatType;
    }

    public void setChatType(int chatType) {
        this.chatType = chatType;
    }

    /**
     * These accessor names keep the field's underscore because MessageEntityDao calls
     * getMsg_direct and setMsg_direct by these exact names.
     */
    public int getMsg_direct() {
        return msg_direct;
    }

    public void setMsg_direct(int msg_direct) {
        this.msg_direct = msg_direct;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getFailMsg() {
        return failMsg;
    }

    public void setFailMsg(String failMsg) {
        this.failMsg = failMsg;
    }

    public String getBanMsgNickname() {
        return banMsgNickname;
    }

    public void setBanMsgNickname(String banMsgNickname) {
        this.banMsgNickname = banMsgNickname;
    }

    public String getBanMsgActionDesc() {
        return banMsgActionDesc;
    }

    public void setBanMsgActionDesc(String banMsgActionDesc) {
        this.banMsgActionDesc = banMsgActionDesc;
    }
}
