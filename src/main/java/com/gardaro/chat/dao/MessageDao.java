/*
 * Stores and queries chat messages in the n_message table, combining greenDAO queries through
 * MessageEntityDao with raw SQLite statements. Single inserts go through insertMessage, which
 * rejects a msg_id that already exists. insertMessagesBatch writes many rows in one transaction
 * with INSERT OR IGNORE and derives each message's direction from the caller's own talker id.
 * msg_direct 0 marks sent and 1 received; chatType 1, 2 and 3 select single, group and system
 * messages; msgType 4 marks locally built ban notices, which getLatestMessage skips. Most readers
 * call detachAll first, so rows changed by raw updates are reloaded rather than served from
 * greenDAO's cache.
 */
package com.gardaro.chat.dao;

import com.fenrovex.xxzc.util.Logger2;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.text.TextUtils;

import com.fenrovex.common.lib.util.CloseUtil;
import com.gardaro.chat.database.entity.MessageEntity;
import com.gardaro.chat.database.entity.MessageEntityDao;
import com.gardaro.chat.database.entity.UserEntity;
import com.gardaro.chat.storage.DaoManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息表
 */

public class MessageDao extends BaseDao {

    private static final String TAG = "MessageDao";
    /**
     * Obtained from the DaoManager session in the constructor; its identity cache is what
     * detachAll clears.
     */
    private MessageEntityDao messageEntityDao;

    public MessageDao() {
        this.messageEntityDao = DaoManager.getInstance().getDaoSession().getMessageEntityDao();
    }

    @Override
    public void detachAll() {
        if (messageEntityDao != null) {
            messageEntityDao.detachAll();
        }
    }

    /**
     * 保存封堵消息
     *
     * @param message
     * @return
     */
    public long insertBanMessage(MessageEntity message) {
        // 构造消息id
        message.msgType = 4;
        // The id comes from the current millisecond, so two ban messages created in the same
        // millisecond share an id, and insertMessage rejects the second with -2.
        message.msgId = "ban_msg_" + System.currentTimeMillis();
        return insertMessage(message);
    }

    /**
     * 保存一条消息
     *
     * @param message
     */
    public long insertMessage(MessageEntity message) {
        // Returns -2 when msg_id already exists or the insert throws; otherwise returns the new
        // row id from greenDAO.
        detachAll();
        // 判断客户端消息id是不是存在，如果存在则不进行保存操作
        long existId = countByMsgId(message.msgId);
        // countByMsgId gives -1 when no cursor came back, which passes this check and lets the
        // insert go ahead.
        if (existId > 0L) {
            return -2L;
        }

        // 保存一条数据
        messageEntityDao.insertOrReplaceInTx();
        // Any insert failure, such as a constraint violation, is caught and reported as -2, the
        // same code used for duplicates.
        try {
            long rowId = messageEntityDao.insert(message);
            return rowId;
        } catch (Exception e) {
            return -2L;
        }
    }

    /**
     * 批量保存消息数据
     *
     * @param messages
     * @param selfTalkerId
     * @return
     */
    public long insertMessagesBatch(List<MessageEntity> messages, String selfTalkerId) {
        // All rows go into one transaction, and INSERT OR IGNORE skips any row that would violate
        // a constraint, so a batch that repeats stored messages still commits. Each entity is
        // changed in place before binding: its direction, status 0 and isRead are rewritten. The
        // method returns 1 whether or not the batch committed.
        SQLiteDatabase db = DaoManager.getInstance().getDatabase();

        SQLiteStatement stat = null;
        try {
            db.beginTransaction();
            stat = db.compileStatement("INSERT OR IGNORE INTO n_message (msg_id, msg_content, msg_time, msg_type, is_read, room_id, talkerId, media_path, chat_type, msg_direct, status, extra) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
            for (MessageEntity m : messages) {
                // Needed because null fields below are skipped rather than bound; without
                // clearing, a skipped parameter would keep the previous message's value instead of
                // becoming NULL.
                stat.clearBindings();

                // 发送者是自己则为发送消息
                if (TextUtils.equals(m.talkerId, selfTalkerId)) {
                    // 构造自己发送
                    m.msg_direct = 0;
                } else {
                    // Any talker other than selfTalkerId is treated as received (1);
                    // TextUtils.equals also matches two nulls, so a null talkerId counts as sent
                    // only when selfTalkerId is null too.
                    m.msg_direct = 1;
                }
                m.status = 0;
                m.isRead = m.isRead - 1;

                if (m.msgId != null) {
                    // bindString 传入的下标应该从 1开始
                    stat.bindString(1, m.msgId);
                }

                if (m.msgContent != null) {
                    stat.bindString(2, m.msgContent);
                }
                // Primitive values are bound unconditionally; parameter indexes start at 1 and
                // follow the column order of the INSERT.
                stat.bindLong(3, m.getMsgTime());
                stat.bindLong(4, m.getMsgType());
                stat.bindLong(5, m.getIsRead());

                // An empty roomId is left unbound and stored as NULL, whereas the other strings
                // are skipped only when null.
                if (!TextUtils.isEmpty(m.roomId)) {
                    stat.bindString(6, m.roomId);
                }

                String talkerId = m.getTalkerId();
                if (talkerId != null) {
                    stat.bindString(7, talkerId);
                }
                String mediaPath = m.getMediaPath();
                if (mediaPath != null) {
                    stat.bindString(8, mediaPath);
                }
                stat.bindLong(9, m.getChatType());
                stat.bindLong(10, m.getMsg_direct());
                stat.bindLong(11, m.getStatus());

                String extra = m.getExtra();
                if (extra != null) {
                    stat.bindString(12, extra);
                }
                stat.execute();
            }
            db.setTransactionSuccessful();
            Logger2.info("LOH", "批量保存数据成功...id....");
        } catch (Exception e) {
            Logger2.info("LOH", "批量保存数据失败..." + e.toString());
            e.printStackTrace();
        } finally {
            if (stat != null) {
                stat.close();
            }
            // endTransaction commits only if setTransactionSuccessful was reached; after an
            // exception it rolls back every row of the batch.
            db.endTransaction();
        }
        return 1L;
    }

    /**
     * 保存一条接收消息
     *
     * @param message
     */
    public long insertIncoming(MessageEntity message) {
        // 1 marks a received message; insertMessage then applies the duplicate check.
        message.msg_direct = 1;
        return insertMessage(message);
    }

    /**
     * 保存一条发送消息
     *
     * @param message
     */
    public long insertOutgoing(MessageEntity message) {
        // 0 marks a sent message, matching the direction insertMessagesBatch gives to the caller's
        // own messages.
        message.msg_direct = 0;
        return insertMessage(message);
    }

    /**
     * 删除所有数据
     */
    public void deleteAll() {
        messageEntityDao.deleteAll();
    }

    /**
     * 删除消息
     *
     * @param msgId
     * @return
     */
    public int deleteByMsgId(String msgId) {
        SQLiteDatabase db = DaoManager.getInstance().getDatabase();
        // Returns the number of deleted rows; greenDAO's cache is not touched, so a cached entity
        // for this id can remain until detachAll.
        return db.delete("n_message", "msg_id = ?", new String[]{msgId});
    }

    /**
     * 获取群聊消息列表
     *
     * @param roomId
     * @return
     */
    public List<MessageEntity> getGroupMessages(String roomId) {
        // Unpaged and newest first, via queryMessagesByType with chatType 2.
        return queryMessagesByType(roomId, 2);
    }

    /**
     * 获取最新一条消息
     *
     * @param roomId
     * @return
     */
    public MessageEntity getLatestMessage(String roomId) {
        detachAll();
        // Newest by msg_time, ignoring ban notices; limit(1) keeps unique() from seeing several
        // rows, and the result is null when the room has no other messages.
        return messageEntityDao.queryBuilder()
                .where(MessageEntityDao.Properties.RoomId.eq(roomId),
                        // 封堵消息(自己构造的)
                        MessageEntityDao.Properties.MsgType.notEq(4))
                .orderDesc(MessageEntityDao.Properties.MsgTime)
                .limit(1)
                .build()
                .unique();
    }

    /**
     * 获取最新一条接收的消息
     *
     * @param roomId
     * @return
     */
    public MessageEntity getLatestReceivedMessage(String roomId) {
        detachAll();
        // The two where calls are combined with AND; msg_direct 1 keeps only received messages.
        return messageEntityDao.queryBuilder()
                .where(MessageEntityDao.Properties.RoomId.eq(roomId))
                .where(MessageEntityDao.Properties.Msg_direct.eq(1))
                .orderDesc(MessageEntityDao.Properties.MsgTime)
                .limit(1)
                .build()
                .unique();
    }

    /**
     * 获取最新一条系统消息
     *
     * @param roomId
     * @return
     */
    public MessageEntity getLatestSystemMessage(String roomId) {
        detachAll();

        // chatType 3 selects system messages; the result is null when there are none.
        return messageEntityDao.queryBuilder()
                .where(MessageEntityDao.Properties.RoomId.eq(roomId))
                .where(MessageEntityDao.Properties.ChatType.eq(3))
                .orderDesc(MessageEntityDao.Properties.MsgTime)
                .limit(1)
                .build()
                .unique();
    }

    /**
     * 根据消息id查询消息
     *
     * @return
     */
    public MessageEntity getMessageByMsgId(String msgId) {
        // No detachAll here, so an entity already cached may be returned with old field values.
        return messageEntityDao.queryBuilder()
                .where(MessageEntityDao.Properties.MsgId.eq(msgId))
                .build()
                .unique();
    }

    /**
     * 获取消息列表
     *
     * @param roomId
     * @return
     */
    public List<MessageEntity> queryMessagesByType(String roomId, int chatType) {
        // A page of -1 turns paging off, so the whole room is returned.
        return queryMessagesPage(roomId, chatType, -1, -1);
    }

    /**
     * Returns the messages of one chat type, newest first, each joined with its sender from
     * n_user. Pages are zero-based: page 2 with size 20 becomes limit 40,20, which skips 40 rows
     * and returns rows 41 to 60.
     */
    public List<MessageEntity> queryMessagesPage(String roomId, int chatType, int page, int size) {

        // 清除缓存区
        detachAll();

        SQLiteDatabase db = DaoManager.getInstance().getDatabase();
        // The LEFT JOIN keeps messages whose talker has no n_user row; for those, mid, nick_name
        // and head_img read as null in the attached UserEntity.
        String sql = "select * from n_message left join n_user on n_message.talkerId = n_user.mid where room_id = ? and n_message.chat_type = ? order by msg_time desc";

        // limit 使用笔记
        // select * from table_name limit 2,3表示跳过2条记录，提取3条记录
        // select * from table_name limit 2 表示提取前2条记录
        // select * from table_name limit 0,2 表示跳过0条，提取2条记录
        if (page != -1) {
            sql = "select * from n_message left join n_user on n_message.talkerId = n_user.mid where room_id = ? and n_message.chat_type = ? order by msg_time desc limit "
                    + (page * size) + "," + size;
        }
        // roomId and chatType go in as bound string parameters, while the limit numbers are
        // concatenated into the SQL text.
        Cursor cursor = db.rawQuery(sql, new String[]{roomId, chatType + ""});
        List<MessageEntity> messages = new ArrayList<>();

        // 查询数据为空
        if (cursor == null || cursor.getCount() <= 0) {
            // An empty result yields an empty list, never null.
            CloseUtil.closeQuietly(cursor);
            return messages;
        }

        while (cursor.moveToNext()) {

            MessageEntity messageEntity = new MessageEntity();
            UserEntity userChild = new UserEntity();
            // getColumnIndexOrThrow throws IllegalArgumentException when a column is absent,
            // whereas getColumnIndex returns -1 instead.
            userChild.mid = cursor.getString(cursor.getColumnIndex("mid"));
            userChild.nickName = cursor.getString(cursor.getColumnIndexOrThrow("nick_name"));
            userChild.headImg = cursor.getString(cursor.getColumnIndexOrThrow("head_img"));

            messageEntity.mUserEntity = userChild;
            messageEntity.talkerId = cursor.getString(cursor.getColumnIndexOrThrow("talkerId"));
            messageEntity.msgId = cursor.getString(cursor.getColumnIndexOrThrow("msg_id"));
            messageEntity.msgContent = cursor.getString(cursor.getColumnIndex("msg_content"));
            messageEntity.msgType = cursor.getInt(cursor.getColumnIndex("msg_type"));
            messageEntity.msg_direct = cursor.getInt(cursor.getColumnIndex("msg_direct"));
            messageEntity.chatType = cursor.getInt(cursor.getColumnIndex("chat_type"));
            messageEntity.roomId = cursor.getString(cursor.getColumnIndex("room_id"));
            messageEntity.msgTime = cursor.getLong(cursor.getColumnIndex("msg_time"));
            messageEntity.status = cursor.getInt(cursor.getColumnIndex("status"));
            messageEntity.extra = cursor.getString(cursor.getColumnIndex("extra"));
            messageEntity.isRead = cursor.getInt(cursor.getColumnIndex("is_read"));
            messageEntity.failMsg = cursor.getString(cursor.getColumnIndex("fail_msg"));
            messageEntity.mediaPath = cursor.getString(cursor.getColumnIndex("media_path"));
            messageEntity.banMsgNickname = cursor.getString(cursor.getColumnIndex("ban_msg_nickname"));
            messageEntity.banMsgActionDesc = cursor.getString(cursor.getColumnIndex("ban_msg_action_desc"));

            messages.add(messageEntity);
        }
        CloseUtil.closeQuietly(cursor);

        return messages;
    }

    /**
     * 获取单聊消息列表
     *
     * @param roomId
     * @return
     */
    public List<MessageEntity> getSingleMessages(String roomId) {
        // Unpaged and newest first, via queryMessagesByType with chatType 1.
        return queryMessagesByType(roomId, 1);
    }

    /**
     * 升序获取系统消息
     *
     * @param roomId
     * @return
     */
    public List<MessageEntity> getSystemMessagesAsc(String roomId) {
        detachAll();
        // Oldest first, the reverse of getLatestSystemMessage's order, and unpaged.
        return messageEntityDao.queryBuilder()
                .where(MessageEntityDao.Properties.RoomId.eq(roomId),
                        MessageEntityDao.Properties.ChatType.eq(3))
                .orderAsc(MessageEntityDao.Properties.MsgTime)
                .build()
                .list();
    }

    /**
     * 通过消息id查询消息数量
     *
     * @param msgId
     * @return
     */
    public long countByMsgId(String msgId) {
        // Yields the number of rows with this msg_id, or -1 when rawQuery returns no cursor;
        // insertMessage treats only positive values as duplicates.
        detachAll();
        SQLiteDatabase db = DaoManager.getInstance().getDatabase();
        Cursor cursor = db.rawQuery("select count(*) from n_message where msg_id = ?", new String[]{msgId});
        long messageCount = -1;
        if (cursor != null) {
            cursor.moveToFirst();
            messageCount = cursor.getLong(0);
        }
        CloseUtil.closeQuietly(cursor);
        return messageCount;
    }

    /**
     * 更新消息已读状态
     *
     * @param msgId  消息id
     * @param isRead 是否已读 0-false 1-true
     * @return
     */
    public int updateReadStatus(String msgId, int isRead) {
        detachAll();
        // Returns the number of rows changed, 0 for an unknown msgId; the write bypasses greenDAO,
        // so only readers that detach first see the new value.
        SQLiteDatabase db = DaoManager.getInstance().getDatabase();
        ContentValues values = new ContentValues();
        values.put("is_read", isRead);
        return db.update("n_message", values, "msg_id = ?", new String[]{msgId});
    }

    /**
     * 更新消息发送状态
     *
     * @return
     */
    public long updateSendStatus(String msgId, int status, String failMsg) {
        detachAll();
        SQLiteDatabase db = DaoManager.getInstance().getDatabase();
        ContentValues values = new ContentValues();
        values.put("status", status);
        // Status and failMsg are written together, so a null failMsg clears any earlier failure
        // text.
        values.put("fail_msg", failMsg);
        return db.update("n_message", values, "msg_id = ?", new String[]{msgId});
    }
}
