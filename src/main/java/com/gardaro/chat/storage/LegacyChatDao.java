/*
 * Reads and writes the n_message, n_conversation and n_user tables with raw SQL over a
 * ChatDbHelper file chosen by the stored userId. The constructor calls ensureOpen, so every method
 * works on the database field directly; close nulls both fields, and ensureOpen rebuilds them.
 * Values reach the SQL either through quote, which escapes them as string literals, or through ?
 * bind arguments, and each query closes its cursor through DbUtils.closeCursor before it returns.
 * Conversation rows are written and read with one fixed crosswise mapping of LegacyRecord fields
 * to columns.
 */
package com.gardaro.chat.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.fenrovex.common.lib.db.DbUtils;
import com.gardaro.chat.bean.Message;
import com.gardaro.chat.storage.ChatTables.ConversationColumns;
import com.gardaro.chat.storage.ChatTables.MessageColumns;
import com.gardaro.chat.legacy.LegacyRecord;
import com.gardaro.chat.legacy.MessageRecord;

import com.fenrovex.xxzc.util.PreferenceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Subclasses such as MemberUserDao share the database field and the quote helper.
 */
@Deprecated
public class LegacyChatDao {
    protected Context context;
    protected ChatDbHelper dbHelper;
    /**
     * Null after close until ensureOpen runs again; the methods do not reopen it themselves.
     */
    protected SQLiteDatabase database;

    public LegacyChatDao(Context context) {
        // Only the application context is kept, and ensureOpen opens the file before any method
        // can run.
        this.context = context.getApplicationContext();
        ensureOpen();
    }

    /**
     * Maps each MessageRecord field onto its column and returns the new row id, or -1 when
     * SQLiteDatabase.insert fails. Nothing here checks msg_id for duplicates, and the schema has
     * no unique key, so each call adds a row; countMessagesById is the way to test first.
     */
    private long insertMessage(MessageRecord msg) {
        int chatType = msg.chatType;
        long searchId = 0;

        ContentValues cv = new ContentValues();
        cv.put(MessageColumns.msgId, msg.msgId);
        cv.put(MessageColumns.msgType, msg.msgType);
        cv.put(MessageColumns.msgContent, msg.msgContent);
        cv.put(MessageColumns.msgTime, msg.msgTime);
        cv.put(MessageColumns.isRead, msg.isRead);
        cv.put(MessageColumns.mediaPath, msg.mediaPath);
        cv.put(MessageColumns.talkerId, msg.talkerId);
        cv.put(MessageColumns.isSent, msg.isSent);
        cv.put(MessageColumns.chatType, chatType);
        cv.put(MessageColumns.status, msg.status);
        cv.put(MessageColumns.extra, msg.extra);
        cv.put(MessageColumns.roomId, msg.roomId);

        searchId = database.insert(ChatTables.tableMessage, null, cv);
        return searchId;
    }

    private long insertSentMessage(MessageRecord msg) {
        // Sets the flag on the caller's own object, so the record reads as sent after the call.
        msg.isSent = 1;
        return insertMessage(msg);
    }

    private long saveMessage(MessageRecord msg) {
        return insertMessage(msg);
    }

    /**
     * Counts n_conversation rows whose room_id equals roomId. For a null roomId, quote yields the
     * keyword null, and "room_id = null" matches no row in SQL, so the count is 0.
     */
    private int countConversations(String roomId) {
        int count = 0;
        String sql = String.format("select * from %s where %s = %s", ChatTables.tableConversation,
                MessageColumns.roomId, quote(roomId));
        Cursor cursor = database.rawQuery(sql, null);

        if (cursor != null) {
            count = cursor.getCount();
        }

        DbUtils.closeCursor(cursor);

        return count;
    }

    private MessageRecord queryLatestMessage() {
        MessageRecord message = null;
        // The literal -1 goes into the SQL unquoted; with descending msg_time and limit 1, the
        // result is the newest such message, or null when there is none.
        String sql = String.format("select * from %s where %s = %s order by %s desc limit 1", ChatTables.tableMessage,
                MessageColumns.roomId, "-1", MessageColumns.msgTime);
        Cursor cursor = database.rawQuery(sql, null);

        // Checking the count first makes sure moveToNext lands on a row; mediaPath, isSent and
        // status are not read back.
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToNext();
            message = new MessageRecord();
            message.msgId = cursor.getString(cursor.getColumnIndex(MessageColumns.msgId));
            message.msgContent = cursor.getString(cursor.getColumnIndex(MessageColumns.msgContent));
            message.msgTime = cursor.getLong(cursor.getColumnIndex(MessageColumns.msgTime));
            message.roomId = cursor.getString(cursor.getColumnIndex(MessageColumns.roomId));
            message.msgType = cursor.getInt(cursor.getColumnIndex(MessageColumns.msgType));
            message.chatType = cursor.getInt(cursor.getColumnIndex(MessageColumns.chatType));
            message.talkerId = cursor.getString(cursor.getColumnIndex(MessageColumns.talkerId));
            message.isRead = cursor.getInt(cursor.getColumnIndex(MessageColumns.isRead));
            message.extra = cursor.getString(cursor.getColumnIndex(MessageColumns.extra));
        }

        DbUtils.closeCursor(cursor);

        return message;
    }

    /**
     * Selects rows of the group with isSend 1 and chat_type 3; the list is empty, never null, when
     * nothing matches.
     */
    private List<MessageRecord> querySentGroupMessages(String groupId) {
        List<MessageRecord> messages = null;
        String sql = String.format("select * from %s where %s = %s and %s = %s and %s = %d", ChatTables.tableMessage,
                MessageColumns.roomId, quote(groupId), MessageColumns.isSent, 1, MessageColumns.chatType, 3);
        Cursor cursor = database.rawQuery(sql, null);
        messages = new ArrayList<>();

        if (cursor != null) {
            while (cursor.moveToNext()) {
                MessageRecord message = new MessageRecord();
                message.msgId = cursor.getString(cursor.getColumnIndex(MessageColumns.msgId));
                message.msgContent = cursor.getString(cursor.getColumnIndex(MessageColumns.msgContent));
                message.msgTime = cursor.getLong(cursor.getColumnIndex(MessageColumns.msgTime));
                message.roomId = cursor.getString(cursor.getColumnIndex(MessageColumns.roomId));
                message.msgType = cursor.getInt(cursor.getColumnIndex(MessageColumns.msgType));
                message.chatType = cursor.getInt(cursor.getColumnIndex(MessageColumns.chatType));
                message.talkerId = cursor.getString(cursor.getColumnIndex(MessageColumns.talkerId));
                message.isRead = cursor.getInt(cursor.getColumnIndex(MessageColumns.isRead));
                message.extra = cursor.getString(cursor.getColumnIndex(MessageColumns.extra));
                messages.add(message);
            }
        }

        DbUtils.closeCursor(cursor);
        return messages;
    }

    /**
     * Only chatType 1, which filters on talkerId, and chatType 2, which filters on room_id, fill
     * in the template; results come newest first. The first limit value is a row offset, not a
     * page index: pageNum 0 returns rows 1 to 100, pageNum 100 returns rows 101 to 200, and
     * pageNum 1 skips just one row.
     */
    private List<Message> queryMessages(int chatType, String roomId, int pageNum) {
        Cursor cursor;
        Message message;
        List<Message> messages;
        String sql = "select * from %s where %s = %s order by %s desc limit %d, 100",
                selectSql = sql;

        if (chatType == 1) {
            selectSql = String.format(sql, ChatTables.tableMessage, MessageColumns.talkerId,
                    quote(roomId), MessageColumns.msgTime, pageNum);
        } else if (chatType == 2) {
            selectSql = String.format(sql, ChatTables.tableMessage, MessageColumns.roomId,
                    quote(roomId), MessageColumns.msgTime, pageNum);
        }

        cursor = database.rawQuery(selectSql, null);
        messages = new ArrayList<>();

        if (cursor != null) {
            while (cursor.moveToNext()) {
                message = new Message();
                message.setContent(cursor.getString(cursor.getColumnIndex(MessageColumns.msgContent)));
                message.setMessageType(cursor.getInt(cursor.getColumnIndex(MessageColumns.msgType)));
                // Any non-zero isSend value maps to direct 1, so every value other than 0 is
                // treated the same.
                message.setMessageDirect(cursor.getInt(cursor.getColumnIndex(MessageColumns.isSent)) == 0 ?
                        0 : 1);
                messages.add(message);
            }
        }

        DbUtils.closeCursor(cursor);
        return messages;
    }

    private List<Message> queryMessagesByTalker(String talker, int pageNum) {
        return queryMessages(1, talker, pageNum);
    }

    private List<Message> queryMessagesByRoom(String roomId, int pageNum) {
        return queryMessages(2, roomId, pageNum);
    }

    /**
     * 解析出来的会话对象
     *
     * @return 结果
     */
    private int updateConversation(LegacyRecord conversation) {

        // Uses the same crosswise mapping as the insert in saveConversation, for example talkerId
        // into msg_id and msgId into lastContent, and queryConversations reverses it, so the three
        // must change together. The row is matched on room_id equal to conversation.content,
        // room_id itself stays unchanged, and the result is the number of rows updated.
        ContentValues cv = new ContentValues();
        cv.put(MessageColumns.msgId, conversation.talkerId);
        cv.put(ConversationColumns.lastContent, conversation.msgId);
        cv.put(MessageColumns.msgType, conversation.msgType);
        cv.put(ConversationColumns.nickName, conversation.mediaPath);
        cv.put(ConversationColumns.headerImg, conversation.extra);
        cv.put(ConversationColumns.lastTime, conversation.msgTime);
        cv.put(ConversationColumns.unreadCount, conversation.status);
        cv.put(MessageColumns.talkerId, conversation.roomId);
        cv.put(MessageColumns.chatType, conversation.chatType);

        return database.update(ChatTables.tableConversation, cv, MessageColumns.roomId + " = ?", new String[]{
                conversation.content
        });
    }


    /**
     * Updates every row carrying this msg_id and returns how many changed, 0 when none match.
     */
    private int updateReadStatus(String msgId, int status) {
        ContentValues cv = new ContentValues();
        cv.put(MessageColumns.isRead, status);
        return database.update(ChatTables.tableMessage, cv, MessageColumns.msgId + " = ?", new String[]{
                msgId
        });
    }

    /**
     * 新增消息会话
     *
     * @param conversation 会话
     * @return 新增结果
     */
    public long saveConversation(LegacyRecord conversation) {

        // Acts as an upsert keyed on conversation.content. When a matching row exists, the result
        // is the updated-row count from updateConversation, for example 1, not a row id; otherwise
        // it is the new row id, or -1 when the insert fails.
        long searchId = 0;
        if (countConversations(conversation.content) > 0) {
            return updateConversation(conversation);
        }


        ContentValues cv = new ContentValues();
        cv.put(MessageColumns.msgId, conversation.talkerId);
        cv.put(ConversationColumns.lastContent, conversation.msgId);
        cv.put(MessageColumns.msgType, conversation.msgType);
        cv.put(ConversationColumns.nickName, conversation.mediaPath);
        cv.put(ConversationColumns.headerImg, conversation.extra);
        cv.put(ConversationColumns.lastTime, conversation.msgTime);
        cv.put(ConversationColumns.unreadCount, conversation.status);
        cv.put(MessageColumns.talkerId, conversation.roomId);
        cv.put(MessageColumns.chatType, conversation.chatType);
        // The key column is set only here, on insert; it is the value that countConversations and
        // updateConversation match against.
        cv.put(MessageColumns.roomId, conversation.content);

        searchId = database.insert(ChatTables.tableConversation, null, cv);

        return searchId;
    }

    /**
     * 查询会话列表
     *
     * @return 会话列表
     */
    public List<LegacyRecord> queryConversations() {
        Cursor cursor = null;
        List<LegacyRecord> conversations = null;
        // There is no order clause, so rows come back in whatever order SQLite returns them; the
        // list is empty, never null, when the table is empty.
        String sql = String.format("select * from %s", ChatTables.tableConversation);

        cursor = database.rawQuery(sql, null);
        conversations = new ArrayList<>();

        if (cursor != null) {
            while (cursor.moveToNext()) {
                LegacyRecord conversation = new LegacyRecord();

                conversation.talkerId = cursor.getString(cursor.getColumnIndex(MessageColumns.msgId));
                conversation.extra = cursor.getString(cursor.getColumnIndex(ConversationColumns.headerImg));
                conversation.mediaPath = cursor.getString(cursor.getColumnIndex(ConversationColumns.nickName));
                conversation.msgId = cursor.getString(cursor.getColumnIndex(ConversationColumns.lastContent));
                conversation.msgTime = cursor.getLong(cursor.getColumnIndex(ConversationColumns.lastTime));
                // Each field is read back from the column saveConversation wrote it into, so
                // content holds room_id and roomId holds talkerId.
                conversation.content = cursor.getString(cursor.getColumnIndex(MessageColumns.roomId));
                conversation.roomId = cursor.getString(cursor.getColumnIndex(MessageColumns.talkerId));
                conversation.chatType = cursor.getInt(cursor.getColumnIndex(MessageColumns.chatType));
                conversation.msgType = cursor.getInt(cursor.getColumnIndex(MessageColumns.msgType));
                conversation.status = cursor.getInt(cursor.getColumnIndex(ConversationColumns.unreadCount));

                conversations.add(conversation);
            }

        }

        DbUtils.closeCursor(cursor);

        return conversations;
    }

    public long countMessagesById(String msgId) {
        long count = 0;
        Cursor cursor = null;

        // Uses a bind argument instead of quote; count(*) always yields exactly one row, so
        // moveToFirst succeeds even when no message matches.
        cursor = database.rawQuery("select count(*) from n_message where msg_id = ?",
                new String[]{
                        msgId
                });

        if (cursor != null) {
            cursor.moveToFirst();
            count = cursor.getLong(0);
        }

        DbUtils.closeCursor(cursor);

        return count;
    }

    public int countUnreadMessages(String roomId) {
        int count = 0;
        Cursor cursor = null;
        // Counts rows of the room with is_read 0; the alias total is what the column lookup below
        // reads.
        String sql = String.format("select count(*) as total from %s where %s = %s and %s = 0",
                ChatTables.tableMessage, MessageColumns.roomId, quote(roomId), MessageColumns.isRead);
        cursor = database.rawQuery(sql, null);

        if (cursor != null) {
            cursor.moveToNext();
            count = cursor.getInt(cursor.getColumnIndex("total"));
        }

        DbUtils.closeCursor(cursor);
        return count;
    }

    protected void ensureOpen() {
        // The userId is read on each call, but an existing helper is kept, so a changed userId
        // takes effect only after close has set dbHelper to null. With the default "0", the file
        // is "MicroMsg0.dll".
        String uid = (String) PreferenceUtil.get(context, "userId", "0");

        if (dbHelper == null) {
            dbHelper = new ChatDbHelper(context, uid);
        }

        // Reopens through the existing helper when the database was closed elsewhere but the
        // helper remains.
        if (database == null || !database.isOpen()) {
            database = dbHelper.getWritableDatabase();
        }
    }

    /**
     * Closes the database and then the helper, and nulls both so the next ensureOpen opens the
     * file for the current userId. If closing the helper throws, the exception is printed and both
     * fields keep their old values.
     */
    public void close() {
        DbUtils.closeDatabase(database);
        try {
            dbHelper.close();
            database = null;
            dbHelper = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Quotes a value as an SQL string literal; null stays the SQL null keyword
    protected static String quote(String value) {
        // sqlEscapeString wraps the value in single quotes and doubles any quote inside it, so
        // it's becomes 'it''s'.
        return value == null ? "null" : DatabaseUtils.sqlEscapeString(value);
    }
}
