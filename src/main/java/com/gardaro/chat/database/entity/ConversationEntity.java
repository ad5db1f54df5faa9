/*
 * Plain public-field holder for a conversation summary, with no methods; DaoMaster registers no
 * DAO for it.
 */
package com.gardaro.chat.database.entity;

public class ConversationEntity {
    public Long id;

    public String roomId;

    public int chatType;

    public String sessionName;

    public String headImg;

    public String msgId;

    public String msgTime;

    public int msgType;

    public String msgContent;

    public String lastMid;

    public int unReadCount;
}
