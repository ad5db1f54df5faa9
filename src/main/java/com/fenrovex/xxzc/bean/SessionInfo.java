/*
 * Chat session summary with last-message fields and an unread count; equals and hashCode use the
 * sid alone.
 */
package com.fenrovex.xxzc.bean;

public class SessionInfo {
    /**
     * session_type : 1-单聊 2-群组
     */
    public int session_type;
    /**  session_id  */
    public String sid;
    /**
     * last_content
     */
    public String last_content;
    /**
     * last_mid
     */
    public String last_mid;
    /**
     * msg_id
     */
    public String msg_id;
    /**
     * last_content_type
     */
    public int last_content_type;
    /**
     * last_name
     */
    public String last_name;
    /**
     * session_name
     */
    public String session_name;
    /**
     * last_time
     */
    public long last_time;
    /**
     * session_head_avatar
     */
    public String session_head_avatar;
    /**
     * last_sender_name
     */
    public String last_sender_name;
    /**
     * unread_count
     */
    public int unread_count;
    /**
     * params
     */
    public String params;
    public boolean show_time;
    /**@see {@link #getDisturbMode()} */
    public int disturb_status;

    /**
     * Maps -1 to 0 and passes any other value through: -1 gives 0, and 2 gives 2.
     */
    public int getDisturbMode() {
        if (disturb_status == -1) return 0;
        return disturb_status;
    }

    public SessionInfo() {
    }

    /**
     * 只需要传sid，用于一些比较
     *
     * @param sid
     */
    public SessionInfo(String sid) {
        this.sid = sid;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SessionInfo that = (SessionInfo) o;

        // Two sessions with the same sid are equal whatever their unread count or last message; a
        // null sid here throws NullPointerException.
        return sid.equals(that.sid);
    }

    @Override
    public int hashCode() {
        // Matches equals, so hash sets and maps treat sessions with the same sid as one key; it
        // also throws on a null sid.
        return sid.hashCode();
    }
}
