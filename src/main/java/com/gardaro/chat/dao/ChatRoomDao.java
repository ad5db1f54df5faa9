/*
 * Reads and writes chat-room rows in the n_chatroom table, mixing greenDAO queries through
 * ChatRoomEntityDao with raw SQLiteDatabase updates keyed by room_id. Raw updates bypass
 * greenDAO's identity cache, so methods that must see fresh values call detachAll before querying.
 * saveRoom merges an incoming room into an existing row field by field, or inserts it when no row
 * exists. loadAllRooms pairs each room with its newest message from MessageDao and that message's
 * sender from UserDao. Each DAO takes its session and database from DaoManager.
 */
package com.gardaro.chat.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.fenrovex.common.bean.SingleChatInfo;
import com.fenrovex.common.lib.util.CloseUtil;
import com.gardaro.chat.database.entity.ChatRoomEntity;
import com.gardaro.chat.database.entity.ChatRoomEntityDao;
import com.gardaro.chat.database.entity.MessageEntity;
import com.gardaro.chat.database.entity.UserEntity;
import com.gardaro.chat.storage.DaoManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class ChatRoomDao extends BaseDao {

    /**
     * Fetched once from the DaoManager session in the constructor and used for entity queries,
     * inserts and deleteAll.
     */
    private ChatRoomEntityDao chatRoomEntityDao;

    public ChatRoomDao() {
        chatRoomEntityDao = DaoManager.getInstance().getDaoSession().getChatRoomEntityDao();
    }

    /**
     * Clears greenDAO's identity scope for room entities, so the next query rebuilds them from the
     * database instead of returning cached objects that raw updates have changed behind greenDAO's
     * back.
     */
    @Override
    public void detachAll() {
        if (chatRoomEntityDao != null) {
            chatRoomEntityDao.detachAll();
        }
    }

    public void deleteAll() {
        chatRoomEntityDao.deleteAll();
    }

    /**
     * 获取群聊Ids
     *
     * @param
     * @return
     */
    public List<String> getRoomIds() {

        // Plain SQL over n_chatroom; the result is an empty list when there are no rows, and the
        // cursor is closed on both paths.
        String sql = "select room_id from n_chatroom";
        SQLiteDatabase db = DaoManager.getInstance().getDatabase();

        Cursor cursor = db.rawQuery(sql, null);
        List<String> roomIds = new ArrayList<>();
        if (cursor != null && cursor.getCount() > 0) {
            while(cursor.moveToNext()) {
                String roomId = cursor.getString(cursor.getColumnIndex("room_id"));
                roomIds.add(roomId);
            }
        }
        CloseUtil.closeQuietly(cursor);
        return roomIds;
    }

    /**
     * unique() returns null when no row matches and throws if more than one row has this room_id.
     */
    public ChatRoomEntity findByRoomId(String roomId) {
        return chatRoomEntityDao.queryBuilder()
                .where(ChatRoomEntityDao.Properties.RoomId.eq(roomId))
                .build()
                .unique();
    }

    /**
     * Loads every room and attaches its newest message; lastMsgId is replaced only on the
     * in-memory entity and nothing is written back.
     */
    public List<ChatRoomEntity> loadAllRooms() {
        MessageDao messageDao = new MessageDao();
        UserDao userDao = new UserDao();

        QueryBuilder<ChatRoomEntity> queryBuilder = chatRoomEntityDao.queryBuilder();
        List<ChatRoomEntity> chatItemList = queryBuilder.build().list();

        if (chatItemList != null && chatItemList.size() > 0) {
            for (ChatRoomEntity item : chatItemList) {

                // 根据room_id取最新一条消息替换last_msgId

                MessageEntity self = messageDao.getLatestMessage(item.roomId);

                // Rooms whose only messages are ban notices, which getLatestMessage excludes, or
                // that have no messages keep their stored fields and get no message copied in.
                if (self == null) continue;
                if (!TextUtils.isEmpty(self.msgId)) {
                    item.lastMsgId = self.msgId;
                }

                if (!TextUtils.isEmpty(item.lastMsgId)) {
                    // talkUser is null when the sender has no n_user row; copyMsg receives it as
                    // is.
                    UserEntity talkUser = userDao.getUserByMid(self.talkerId);
                    // 封装room与lastmessage
                    item.copyMsg(self, talkUser);
                }
            }
        }

        return chatItemList;
    }
    /**
     * 获取群主mid
     *
     * @param roomId
     * @return
     */
    public String getRoomOwner(String roomId) {
        // Drops cached entities first, because roomOwner may have been changed by a raw update
        // that greenDAO's cache does not see.
        detachAll();
        ChatRoomEntity chatRoomEntity = chatRoomEntityDao.queryBuilder()
                .where(ChatRoomEntityDao.Properties.RoomId.eq(roomId))
                .build()
                .unique();

        if (chatRoomEntity == null) return null;
        return chatRoomEntity.roomOwner;
    }

    /**
     * Same query as findByRoomId and likewise without detaching, so an entity already cached may
     * be returned.
     */
    public ChatRoomEntity getByRoomId(String roomId) {
        return chatRoomEntityDao.queryBuilder()
                .where(ChatRoomEntityDao.Properties.RoomId.eq(roomId))
                .build()
                .unique();
    }

    public void updateModifyTime(String roomId, long modifyTime) {
        SQLiteDatabase db = DaoManager.getInstance().getDatabase();
        ContentValues cv = new ContentValues();
        cv.put("modify_time", modifyTime);
        // The number of affected rows is discarded; an unknown room_id simply changes nothing.
        db.update("n_chatroom",
                cv,
                "room_id = ?",
                new String[]{roomId});
    }

    public long insertRoom(ChatRoomEntity chatRoom) {
        // greenDAO insert returns the new row id and throws on a constraint violation.
        return (chatRoomEntityDao.insert(chatRoom));
    }

    /**
     * 根据room_id更新last_msgId
     *
     * @param roomId
     * @param lastMsgId
     * @return
     */
    public long updateLastMsgId(String roomId, String lastMsgId) {
        SQLiteDatabase db = DaoManager.getInstance().getDatabase();
        ContentValues cv = new ContentValues();
        cv.put("last_msgId", lastMsgId);
        // Returns the number of rows changed, which is 0 when no room has this id.
        return db.update("n_chatroom",
                cv,
                "room_id = ?",
                new String[]{roomId});
    }

    /**
     * Each field is optional: a time of 0 or less is left out, and so is an empty member list.
     * When both are left out, no update is issued at all, since SQLiteDatabase.update rejects
     * empty ContentValues.
     */
    public void updateMemberListAndTime(String roomId, String memberList, long time) {
        SQLiteDatabase db = DaoManager.getInstance().getDatabase();
        ContentValues cv = new ContentValues();
        if (time > 0L) {
            cv.put("modify_time", time);
        }
        if (!TextUtils.isEmpty(memberList)) {
            cv.put("member_list", memberList);
        }
        if (cv.size() > 0) {
            db.update("n_chatroom",
                    cv,
                    "room_id = ?",
                    new String[]{roomId});
        }
    }

    // 已存在时只更新有值的字段，不覆盖已有数据
    public void saveRoom(ChatRoomEntity room) {
        // Merge rule: on an existing row, only fields that carry a value are written. An empty
        // string, an unReadCount of 0, a modifyTime of 0, or -1 for isShowName and isSilent leaves
        // the stored column unchanged. For example, a room that has only roomName and an
        // unReadCount of 3 updates room_name and unread_count alone. Resetting unread_count to 0
        // therefore needs updateUnreadCount.
        ChatRoomEntity byRoomId = getByRoomId(room.roomId);
        if (byRoomId != null) {
            ContentValues cv = new ContentValues();
            // lastMsgId
            if (!TextUtils.isEmpty(room.lastMsgId))
                cv.put("last_msgId", room.lastMsgId);

            // roomName
            if (!TextUtils.isEmpty(room.roomName))
                cv.put("room_name", room.roomName);

            // roomNotice
            if (!TextUtils.isEmpty(room.roomNotice))
                cv.put("room_notice", room.roomNotice);

            // roomHead
            if (!TextUtils.isEmpty(room.roomHead))
                cv.put("room_head", room.roomHead);

            // roomOwner
            if (!TextUtils.isEmpty(room.roomOwner))
                cv.put("room_owner", room.roomOwner);

            // memberList
            if (!TextUtils.isEmpty(room.memberList))
                cv.put("member_list", room.memberList);

            // unRead
            if (room.unReadCount != 0)
                cv.put("unread_count", room.unReadCount);

            // modifyTime
            if (room.modifyTime != 0L)
                cv.put("modify_time", room.modifyTime);

            // displayName
            if (!TextUtils.isEmpty(room.displayName)) {
                cv.put("display_name", room.displayName);
            }

            // isShowName
            if (room.isShowName != -1) {
                cv.put("is_showName", room.isShowName);
            }

            // chatType
            if (room.chatType != -803432893) {
                cv.put("chat_type", room.chatType);
            }

            // isSilent
            if (room.isSilent != -1) {
                cv.put("is_silent", room.isSilent);
            }

            SQLiteDatabase db = DaoManager.getInstance().getDatabase();
            db.update("n_chatroom",
                    cv,
                    "room_id = ?",
                    new String[]{room.roomId});

        } else {
            // No row yet: the whole entity is inserted, including its empty fields.
            insertRoom(room);
        }
    }

    /**
     * 更新群聊成员列表
     *
     * @param roomId
     * @param memberList
     * @return
     */
    public int updateMemberList(String roomId, String memberList) {
        SQLiteDatabase db = DaoManager.getInstance().getDatabase();
        ContentValues cv = new ContentValues();
        // Unlike updateMemberListAndTime, this writes memberList unconditionally, so an empty or
        // null value overwrites the stored list.
        cv.put("member_list", memberList);
        return db.update("n_chatroom",
                cv,
                "room_id = ?",
                new String[]{roomId});
    }

    /**
     * 更改群聊勿扰状态
     *
     * @param roomId
     * @param isSilent
     * @return
     */
    public int updateSilent(String roomId, int isSilent) {
        SQLiteDatabase db = DaoManager.getInstance().getDatabase();
        ContentValues cv = new ContentValues();
        // Stores any value given; the -1 that saveRoom treats as unset is written here like any
        // other.
        cv.put("is_silent", isSilent);
        return db.update("n_chatroom",
                cv,
                "room_id = ?",
                new String[]{roomId});
    }

    public void addSingleChatRoom(SingleChatInfo singleChatInfo) {
        // A single chat is keyed by the session's sid; if a room with that id already exists,
        // nothing is changed.
        ChatRoomEntity byRoomId = getByRoomId(singleChatInfo.session.sid);
        if (byRoomId != null) return;

        // 新建单聊
        ChatRoomEntity chatRoomEntity = new ChatRoomEntity();
        chatRoomEntity.roomId = singleChatInfo.session.sid;
        chatRoomEntity.roomName = singleChatInfo.session.name;
        // chatType 1 is the value MessageDao.getSingleMessages filters on.
        chatRoomEntity.chatType = 1;
        chatRoomEntity.roomHead = singleChatInfo.session.headimg;
        insertRoom(chatRoomEntity);
    }

    /**
     * 更新未读消息数
     *
     * @param roomId      群聊id
     * @param unreadCount 消息未读数
     */
    public void updateUnreadCount(String roomId, int unreadCount) {
        SQLiteDatabase db = DaoManager.getInstance().getDatabase();
        ContentValues cv = new ContentValues();
        // Sets the count absolutely, including 0, which saveRoom never writes.
        cv.put("unread_count", unreadCount);
        db.update("n_chatroom",
                cv,
                "room_id = ?",
                new String[]{roomId});
    }
}
