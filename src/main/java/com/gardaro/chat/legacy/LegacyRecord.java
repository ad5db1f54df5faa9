package com.gardaro.chat.legacy;

/**
 * 旧数据模型（只读），请勿在新代码中使用。
 */
@Deprecated
public class LegacyRecord {
    /**
     * Public fields with no accessors; they match the n_message columns that insertMessagesBatch
     * writes, minus is_read and msg_direct.
     */
    public String msgId;
    public String roomId;
    public int chatType;
    public long msgTime;
    public String talkerId;
    public int msgType;
    public String msgContent;
    public String mediaPath;
    public int status;
    public String extra;
    /**
     * As a conversation row (LegacyChatDao): the room id.
     */
    public String content;
}
