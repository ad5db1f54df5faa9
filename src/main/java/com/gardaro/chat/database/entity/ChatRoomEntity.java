/*
 * Holds one chat room row. Its fields map to the n_chatroom columns through ChatRoomEntityDao. The
 * sid, name and owner_id annotations let Gson fill roomId, roomName and roomOwner from JSON. The
 * DAO loads rows through the 14-argument constructor and the setters; the no-arg constructor
 * leaves the defaults below in place. mMsgEntity is not one of the bound columns, so the message
 * copy made by copyMsg lives only in memory and is gone when the room is read back from the table.
 */
package com.gardaro.chat.database.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 聊天 会话 表
 */
public class ChatRoomEntity {

    /**
     * Default chatType for rooms built with the no-arg constructor. If the room is saved without
     * setting a type, this value is written to chat_type like any other int.
     */
    public static final int UnUseChatType = -803432893;

    /** 数据库自动生成 */
    public Long id;

    /**
     * 房间id
     */
    @SerializedName("sid")
    public String roomId;


    /**
     * 名字
     */
    @SerializedName("name")
    public String roomName;

    /**
     * 群成员记录列表
     */
    public String memberList;

    /**
     * 聊天的备注名字
     */
    public String displayName;

    /**
     * -1 is the default for rooms built without the full constructor. The column is NOT NULL, so
     * this value is what gets stored if nothing sets it.
     */
    public int isShowName = -1;

    /**
     * 群主id
     */
    @SerializedName("owner_id")
    public String roomOwner;

    /**
     * 聊天类型
     */
    public int chatType = UnUseChatType;

    /**
     * 修改时间
     */
    public long modifyTime;

    /**
     * 房间的公告
     */
    public String roomNotice;

    /**
     * Same -1 default as isShowName, also stored as-is in the NOT NULL is_silent column.
     */
    public int isSilent = -1;

    /**
     * 房间头像
     */
    public String roomHead;

    /**
     * 记录该聊天室会话最后一条消息的id
     */
    public String lastMsgId;

    /**
     * 会话未读消息
     */
    public int unReadCount;

    /**
     * copyMsg 复制出的消息
     */
    public MessageEntity mMsgEntity;

    /**
     * Argument order follows the column positions 0 to 13 that ChatRoomEntityDao.readEntity reads
     * in.
     */
    public ChatRoomEntity(Long id, String roomId, String roomName, String memberList,
            String displayName, int isShowName, String roomOwner, int chatType, long modifyTime,
            String roomNotice, int isSilent, String roomHead, String lastMsgId,
            int unReadCount) {
        this.id = id;
        this.roomId = roomId;
        this.roomName = roomName;
        this.memberList = memberList;
        this.displayName = displayName;
        this.isShowName = isShowName;
        this.roomOwner = roomOwner;
        this.chatType = chatType;
        this.modifyTime = modifyTime;
        this.roomNotice = roomNotice;
        this.isSilent = isSilent;
        this.roomHead = roomHead;
        this.lastMsgId = lastMsgId;
        this.unReadCount = unReadCount;
    }

    public ChatRoomEntity() {
    }

    /**
     * Replaces mMsgEntity with a fresh MessageEntity holding a copy of the listed message fields,
     * so later changes to the source object do not show through. Fields not listed keep
     * MessageEntity's defaults.
     */
    public void copyMsg(MessageEntity msgEntity, UserEntity user) {
        if (msgEntity != null) {
            mMsgEntity = new MessageEntity();

            mMsgEntity.id = msgEntity.id;
            mMsgEntity.roomId = msgEntity.roomId;
            mMsgEntity.msgTime = msgEntity.msgTime;
            mMsgEntity.msg_direct = msgEntity.msg_direct;
            mMsgEntity.talkerId = msgEntity.talkerId;
            mMsgEntity.isRead = msgEntity.isRead;
            mMsgEntity.msgType = msgEntity.msgType;
            mMsgEntity.msgContent = msgEntity.msgContent;
            mMsgEntity.extra = msgEntity.extra;
            mMsgEntity.status = msgEntity.status;
            mMsgEntity.chatType = msgEntity.chatType;
            mMsgEntity.mediaPath = msgEntity.mediaPath;
        }
        // Runs even when msgEntity was null: if an earlier copy exists, its sender is replaced by
        // a new UserEntity carrying only mid, nickName and headImg. A null user attaches no sender
        // to the copy.
        if (mMsgEntity != null && user != null) {
            mMsgEntity.mUserEntity = new UserEntity();
            mMsgEntity.mUserEntity.mid = user.mid;
            mMsgEntity.mUserEntity.nickName = user.nickName;
            mMsgEntity.mUserEntity.headImg = user.headImg;
        }
    }

    public int getChatType() {
        return chatType;
    }

    public String getDisplayName() {
        return displayName;
    }

    public Long getId() {
        return id;
    }

    public int getIsShowName() {
        return isShowName;
    }

    public int getIsSilent() {
        return isSilent;
    }

    public String getLastMsgId() {
        return lastMsgId;
    }

    public String getMemberList() {
        return memberList;
    }

    public long getModifyTime() {
        return modifyTime;
    }

    public String getRoomHead() {
        return roomHead;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getRoomName() {
        return roomName;
    }

    public String getRoomNotice() {
        return roomNotice;
    }

    public String getRoomOwner() {
        return roomOwner;
    }

    public int getUnReadCount() {
        return unReadCount;
    }

    public void setChatType(int chatType) {
        this.chatType = chatType;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIsShowName(int isShowName) {
        this.isShowName = isShowName;
    }

    public void setIsSilent(int isSilent) {
        this.isSilent = isSilent;
    }

    public void setLastMsgId(String lastMsgId) {
        this.lastMsgId = lastMsgId;
    }

    public void setMemberList(String memberList) {
        this.memberList = memberList;
    }

    public void setModifyTime(long modifyTime) {
        this.modifyTime = modifyTime;
    }

    public void setRoomHead(String roomHead) {
        this.roomHead = roomHead;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public void setRoomNotice(String roomNotice) {
        this.roomNotice = roomNotice;
    }

    public void setRoomOwner(String roomOwner) {
        this.roomOwner = roomOwner;
    }

    public void setUnReadCount(int unReadCount) {
        this.unReadCount = unReadCount;
    }
}
