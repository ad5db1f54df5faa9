/*
 * Plain data holder with no logic; both flags are ints, not booleans.
 */
package com.gardaro.chat.legacy;

/**
 * 旧数据模型（只读）：n_message 的一行，LegacyRecord 的字段加上已读与发送标记。
 */
@Deprecated
public class MessageRecord extends LegacyRecord {
    public int isRead;
    public int isSent;
}
