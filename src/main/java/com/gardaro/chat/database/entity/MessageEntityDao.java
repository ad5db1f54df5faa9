/*
 * Converts between MessageEntity objects and rows of n_message for greenDAO's AbstractDao, which
 * calls these hooks when it inserts, loads, updates or deletes. Every column has a fixed position
 * from 0 to 15. That position is shared by the Properties ordinals, the CREATE TABLE column order,
 * the statement parameters (position plus one) and the cursor columns (offset plus position).
 * Writing goes through bindValues and reading through readKey and the two readEntity methods, and
 * after an insert updateKeyAfterInsert copies the new row id back into the entity so later updates
 * and deletes by key reach that row.
 */
package com.gardaro.chat.database.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps MessageEntity to table n_message, keyed by the autoincrement _id; msg_id is UNIQUE for the
 * INSERT OR IGNORE of MessageDao.insertMessagesBatch.
 */
public class MessageEntityDao extends AbstractDao<MessageEntity, Long> {

    /**
     * AbstractDao uses this table name; createTable and dropTable repeat it as a literal, so a
     * rename must change all three.
     */
    public static final String TABLENAME = "n_message";

    /**
     * Each Property gives the column's position, Java type, field name, whether it is the primary
     * key, and the SQL column name used in queries; Id is the only key.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property MsgId = new Property(1, String.class, "msgId", false, "msg_id");
        public final static Property MsgContent = new Property(2, String.class, "msgContent", false, "msg_content");
        public final static Property MsgTime = new Property(3, long.class, "msgTime", false, "msg_time");
        public final static Property MsgType = new Property(4, int.class, "msgType", false, "msg_type");
        public final static Property IsRead = new Property(5, int.class, "isRead", false, "is_read");
        public final static Property RoomId = new Property(6, String.class, "roomId", false, "room_id");
        /**
         * This column is spelled talkerId rather than in snake case like the others, so raw SQL
         * must use that spelling.
         */
        public final static Property TalkerId = new Property(7, String.class, "talkerId", false, "talkerId");
        public final static Property MediaPath = new Property(8, String.class, "mediaPath", false, "media_path");
        public final static Property ChatType = new Property(9, int.class, "chatType", false, "chat_type");
        public final static Property Msg_direct = new Property(10, int.class, "msg_direct", false, "msg_direct");
        public final static Property Status = new Property(11, int.class, "status", false, "status");
        public final static Property Extra = new Property(12, String.class, "extra", false, "extra");
        public final static Property FailMsg = new Property(13, String.class, "failMsg", false, "fail_msg");
        public final static Property BanMsgNickname = new Property(14, String.class, "banMsgNickname", false, "ban_msg_nickname");
        public final static Property BanMsgActionDesc = new Property(15, String.class, "banMsgActionDesc", false, "ban_msg_action_desc");
    }

    public MessageEntityDao(DaoConfig config) {
        super(config);
    }

    public MessageEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists the statement adds IF NOT EXISTS, so running it against a database that
        // already has the table does not fail.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Columns backed by Java primitives are NOT NULL and the object-typed ones may be NULL.
        // AUTOINCREMENT keeps SQLite from reusing the row id of a deleted message. UNIQUE on
        // msg_id makes a second row with the same id fail, or be skipped under INSERT OR IGNORE.
        db.execSQL("CREATE TABLE " + constraint + "\"n_message\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"msg_id\" TEXT UNIQUE ," + // 1: msgId
                "\"msg_content\" TEXT," + // 2: msgContent
                "\"msg_time\" INTEGER NOT NULL ," + // 3: msgTime
                "\"msg_type\" INTEGER NOT NULL ," + // 4: msgType
                "\"is_read\" INTEGER NOT NULL ," + // 5: isRead
                "\"room_id\" TEXT," + // 6: roomId
                "\"talkerId\" TEXT," + // 7: talkerId
                "\"media_path\" TEXT," + // 8: mediaPath
                "\"chat_type\" INTEGER NOT NULL ," + // 9: chatType
                "\"msg_direct\" INTEGER NOT NULL ," + // 10: msg_direct
                "\"status\" INTEGER NOT NULL ," + // 11: status
                "\"extra\" TEXT," + // 12: extra
                "\"fail_msg\" TEXT," + // 13: failMsg
                "\"ban_msg_nickname\" TEXT," + // 14: banMsgNickname
                "\"ban_msg_action_desc\" TEXT);"); // 15: banMsgActionDesc
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists, dropping a table that is absent does not throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"n_message\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MessageEntity entity) {
        // The statement is reused across entities, and a null field is skipped rather than bound.
        // Without clearing, a message with a null extra inserted after one whose extra was x would
        // store x; clearing makes every skipped parameter NULL.
        stmt.clearBindings();
        // A null id leaves parameter 1 NULL, and SQLite then assigns a fresh row id to the INTEGER
        // PRIMARY KEY.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String msgId = entity.getMsgId();
        if (msgId != null) {
            stmt.bindString(2, msgId);
        }
        String msgContent = entity.getMsgContent();
        if (msgContent != null) {
            stmt.bindString(3, msgContent);
        }
        // Primitive fields are bound unconditionally, so an unset time or type is stored as 0,
        // never NULL.
        stmt.bindLong(4, entity.getMsgTime());
        stmt.bindLong(5, entity.getMsgType());
        stmt.bindLong(6, entity.getIsRead());
        String roomId = entity.getRoomId();
        if (roomId != null) {
            stmt.bindString(7, roomId);
        }
        String talkerId = entity.getTalkerId();
        if (talkerId != null) {
            stmt.bindString(8, talkerId);
        }
        String mediaPath = entity.getMediaPath();
        if (mediaPath != null) {
            stmt.bindString(9, mediaPath);
        }
        stmt.bindLong(10, entity.getChatType());
        stmt.bindLong(11, entity.getMsg_direct());
        stmt.bindLong(12, entity.getStatus());
        String extra = entity.getExtra();
        if (extra != null) {
            stmt.bindString(13, extra);
        }
        String failMsg = entity.getFailMsg();
        if (failMsg != null) {
            stmt.bindString(14, failMsg);
        }
        String banMsgNickname = entity.getBanMsgNickname();
        if (banMsgNickname != null) {
            stmt.bindString(15, banMsgNickname);
        }
        String banMsgActionDesc = entity.getBanMsgActionDesc();
        if (banMsgActionDesc != null) {
            stmt.bindString(16, banMsgActionDesc);
        }
    }

    /**
     * Binds the same values as the DatabaseStatement version, for the platform statement type. The
     * two must stay identical or rows would differ depending on which path AbstractDao takes.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, MessageEntity entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String msgId = entity.getMsgId();
        if (msgId != null) {
            stmt.bindString(2, msgId);
        }
        String msgContent = entity.getMsgContent();
        if (msgContent != null) {
            stmt.bindString(3, msgContent);
        }
        stmt.bindLong(4, entity.getMsgTime());
        stmt.bindLong(5, entity.getMsgType());
        stmt.bindLong(6, entity.getIsRead());
        String roomId = entity.getRoomId();
        if (roomId != null) {
            stmt.bindString(7, roomId);
        }
        String talkerId = entity.getTalkerId();
        if (talkerId != null) {
            stmt.bindString(8, talkerId);
        }
        String mediaPath = entity.getMediaPath();
        if (mediaPath != null) {
            stmt.bindString(9, mediaPath);
        }
        stmt.bindLong(10, entity.getChatType());
        stmt.bindLong(11, entity.getMsg_direct());
        stmt.bindLong(12, entity.getStatus());
        String extra = entity.getExtra();
        if (extra != null) {
            stmt.bindString(13, extra);
        }
        String failMsg = entity.getFailMsg();
        if (failMsg != null) {
            stmt.bindString(14, failMsg);
        }
        String banMsgNickname = entity.getBanMsgNickname();
        if (banMsgNickname != null) {
            stmt.bindString(15, banMsgNickname);
        }
        String banMsgActionDesc = entity.getBanMsgActionDesc();
        if (banMsgActionDesc != null) {
            stmt.bindString(16, banMsgActionDesc);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is column 0 of this entity's block in the cursor, and offset is where that block
        // starts.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public MessageEntity readEntity(Cursor cursor, int offset) {
        // Builds a new entity by passing the constructor's positional arguments in column order.
        // Nullable columns are checked with isNull so they come back as null rather than 0 or
        // empty, while NOT NULL columns are read directly.
        return new MessageEntity( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // msgId
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // msgContent
                cursor.getLong(offset + 3), // msgTime
                cursor.getInt(offset + 4), // msgType
                cursor.getInt(offset + 5), // isRead
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // roomId
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // talkerId
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // mediaPath
                cursor.getInt(offset + 9), // chatType
                cursor.getInt(offset + 10), // msg_direct
                cursor.getInt(offset + 11), // status
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // extra
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // failMsg
                cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // banMsgNickname
                cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15) // banMsgActionDesc
        );
    }

    /**
     * Overwrites an existing entity in place from the same column positions, so a loaded object
     * can be refreshed. Any column change must be made here, in the other readEntity and in both
     * bindValues.
     */
    @Override
    public void readEntity(Cursor cursor, MessageEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMsgId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMsgContent(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMsgTime(cursor.getLong(offset + 3));
        entity.setMsgType(cursor.getInt(offset + 4));
        entity.setIsRead(cursor.getInt(offset + 5));
        entity.setRoomId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setTalkerId(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setMediaPath(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setChatType(cursor.getInt(offset + 9));
        entity.setMsg_direct(cursor.getInt(offset + 10));
        entity.setStatus(cursor.getInt(offset + 11));
        entity.setExtra(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setFailMsg(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setBanMsgNickname(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setBanMsgActionDesc(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
    }

    @Override
    protected final Long updateKeyAfterInsert(MessageEntity entity, long rowId) {
        // Copies the row id returned by the insert into the entity so getKey and hasKey now see it
        // as stored.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(MessageEntity entity) {
        // A null entity yields a null key instead of throwing.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(MessageEntity entity) {
        // Unlike getKey, this dereferences the entity, so the entity must not be null. A null id
        // marks a message not yet inserted, and greenDAO's save uses this to choose insert over
        // update.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao run update on these rows.
        return true;
    }
}
