/*
 * Holds the table and column names that the DAOs format into raw SQL, so each string must match a
 * column that ChatDbHelper creates, or the query fails only when it runs. Interface fields are
 * implicitly public static final, and the nested interfaces group the names by table.
 */
package com.gardaro.chat.storage;

/**
 * 数据持久化表名
 */
public interface ChatTables {
    String tableMessage = "n_message";
    String tableConversation = "n_conversation";
    String tableUser = "n_user";
    String tableChatroom = "n_chatroom";

    /**
     * Names for a chat room table; roomId and chatType carry the same strings as the message
     * columns of the same name.
     */
    interface RoomColumns {

        String roomId = "room_id"; //房间ID
        String memberList = "member_list";//成员列表
        String roomHead = "room_head"; //房间头像
        String lastMsgContent = "last_msg_content";//最后聊天内容
        String unreadCount = "unread_count";//未读总数
        String lastMsgTime = "last_msg_time";//最后聊天更新时间
        String roomOwner = "room_owner"; //房间拥有者ID
        String roomNotice = "room_notice";//房间公告
        String roomName = "room_name";//房间名称
        String modifyTime = "modify_time";//群修改时间
        String displayName = "display_name";//房间展示名称
        String isSilent = "is_silent";//是否消息免打扰
        String isShowName = "is_showName";//是否显示昵称
        String lastMsgId = "last_msgId";//最后对话消息ID
        String chatType = "chat_type"; //会话类型

    }

    interface MemberColumns {

        String memberId = "mid";
        String nickName = "nickName";
        String headImg = "headImg";
    }

    /**
     * Only the names used by conversations alone are here; LegacyChatDao uses MessageColumns for
     * the msg_id, msg_type, chat_type, talkerId and room_id columns of n_conversation.
     */
    interface ConversationColumns {

        String nickName = "nick_name"; //昵称
        String headerImg = "header_img"; //头像
        String unreadCount = "unreadcount"; //未读消息数量
        String lastTime = "lastTime"; //最后一条消息的创建时间
        String lastContent = "lastContent"; //最后一条消息的内容
    }

    interface MessageColumns {

        String msgId = "msg_id";
        String msgContent = "msg_content";
        String msgTime = "msg_time";
        String msgDirect = "msg_direct";
        String msgType = "msg_type";
        String talkerId = "talkerId";
        String status = "status";
        String failMsg = "fail_msg";
        String isDeleted = "isDelete";
        String mediaPath = "media_path";
        /**
         * The deprecation does not block use: LegacyChatDao still writes and reads the isSend
         * column through this name.
         */
        @Deprecated
        String isSent = "isSend";
        /**
         * A value of 0 means unread, which is what countUnreadMessages counts.
         */
        String isRead = "is_read";
        String roomId = "room_id";
        String chatType = "chat_type";
        String extra = "extra";
        String banMsgNickname = "ban_msg_nickname";//被禁言用户昵称
        String banMsgActionDesc = "ban_msg_action_desc";//被禁言描述
    }
}
