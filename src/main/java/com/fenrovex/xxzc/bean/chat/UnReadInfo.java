/*
 * One chat or notification entry whose identity is its msg_id alone.
 */
package com.fenrovex.xxzc.bean.chat;

public class UnReadInfo {
    public String content;
    public String session_id;
    public long time;
    public int read_status = 0;
    public int session_type; // 类型 : 1 : 平台小助手 ， 2 : 群助手 ， 3 系统通知 ， 4, 车队 ， 5 : 聊天
    public int content_type; // 消息类型 0:文本, 82:执照图片, 83:订单信息,84:群聊卡片,85:位置,86:休息时间提示,87:系统群聊文本提示,88:订单取车提示,89:入群通知,91:群车辆信息,92:群聊还车提示
    public boolean show_time;
    public String msg_id;
    public String params;
    public String from_user;


    /**
     * Only msg_id is compared, so entries with the same msg_id but different content are equal and
     * collapse to one in a HashSet. msg_id must be non-null, or this throws NullPointerException.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        UnReadInfo that = (UnReadInfo) o;

        return msg_id.equals(that.msg_id);


    }

    /**
     * Hashes msg_id only, to match equals, and throws NullPointerException when msg_id is null.
     */
    @Override
    public int hashCode() {
        return msg_id.hashCode();
    }
}
