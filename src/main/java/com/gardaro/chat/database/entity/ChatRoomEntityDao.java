/*
 * Maps ChatRoomEntity objects to rows of the SQLite table n_chatroom for greenDAO. Properties
 * fixes each field's position, and three things must stay in step with it: the column order in
 * createTable, the 1-based bind index in bindValues (position plus one), and the cursor column
 * offset plus position in readEntity. Writes go through bindValues, and inserts hand the new row
 * id back through updateKeyAfterInsert. Reads rebuild entities through readEntity. Long ids are
 * the key, and a null id means the entity has not been inserted yet.
 */
package com.gardaro.chat.database.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class ChatRoomEntityDao extends AbstractDao<ChatRoomEntity, Long> {

    /**
     * The table name is also written literally in createTable and dropTable; all three must change
     * together.
     */
    public static final String TABLENAME = "n_chatroom";

    /**
     * Properties of entity ChatRoomEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column position, and the boolean marks the primary key, so
         * only Id has true. Position 0 pairs with bind index 1 and cursor column offset + 0.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property RoomId = new Property(1, String.class, "roomId", false, "room_id");
        public final static Property RoomName = new Property(2, String.class, "roomName", false, "room_name");
        public final static Property MemberList = new Property(3, String.class, "memberList", false, "member_list");
        public final static Property DisplayName = new Property(4, String.class, "displayName", false, "display_name");
        public final static Property IsShowName = new Property(5, int.class, "isShowName", false, "is_showName");
        public final static Property RoomOwner = new Property(6, String.class, "roomOwner", false, "room_owner");
        public final static Property ChatType = new Property(7, int.class, "chatType", false, "chat_type");
        public final static Property ModifyTime = new Property(8, long.class, "modifyTime", false, "modify_time");
        public final static Property RoomNotice = new Property(9, String.class, "roomNotice", false, "room_notice");
        public final static Property IsSilent = new Property(10, int.class, "isSilent", false, "is_silent");
        public final static Property RoomHead = new Property(11, String.class, "roomHead", false, "room_head");
        public final static Property LastMsgId = new Property(12, String.class, "lastMsgId", false, "last_msgId");
        public final static Property UnReadCount = new Property(13, int.class, "unReadCount", false, "unread_count");
    }

    public ChatRoomEntityDao(DaoConfig config) {
        super(config);
    }

    public ChatRoomEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement starts "CREATE TABLE IF NOT EXISTS", so running it
        // against an existing table does nothing instead of raising an SQL error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Column order here matches the Properties positions. room_id is NOT NULL UNIQUE, so a
        // plain insert of a roomId already stored violates the constraint. The int and long fields
        // are NOT NULL too, which is why bindValues binds them unconditionally and readEntity
        // reads them without an isNull check.
        db.execSQL("CREATE TABLE " + constraint + "\"n_chatroom\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"room_id\" TEXT NOT NULL UNIQUE ," + // 1: roomId
                "\"room_name\" TEXT," + // 2: roomName
                "\"member_list\" TEXT," + // 3: memberList
                "\"display_name\" TEXT," + // 4: displayName
                "\"is_showName\" INTEGER NOT NULL ," + // 5: isShowName
                "\"room_owner\" TEXT," + // 6: roomOwner
                "\"chat_type\" INTEGER NOT NULL ," + // 7: chatType
                "\"modify_time\" INTEGER NOT NULL ," + // 8: modifyTime
                "\"room_notice\" TEXT," + // 9: roomNotice
                "\"is_silent\" INTEGER NOT NULL ," + // 10: isSilent
                "\"room_head\" TEXT," + // 11: roomHead
                "\"last_msgId\" TEXT," + // 12: lastMsgId
                "\"unread_count\" INTEGER NOT NULL );"); // 13: unReadCount
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a missing table does nothing instead of raising an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"n_chatroom\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ChatRoomEntity entity) {
        // Statements are reused across entities, so old bindings are cleared first. Any column
        // skipped below because its value is null then goes in as SQL NULL, not as the previous
        // entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // A null id leaves parameter 1 unbound (NULL), which lets AUTOINCREMENT assign the
            // next row id on insert.
            stmt.bindLong(1, id);
        }
        // roomId is bound unconditionally because its column is NOT NULL; callers must set it
        // before saving.
        stmt.bindString(2, entity.getRoomId());

        String roomName = entity.getRoomName();
        if (roomName != null) {
            stmt.bindString(3, roomName);
        }

        String memberList = entity.getMemberList();
        if (memberList != null) {
            stmt.bindString(4, memberList);
        }

        String displayName = entity.getDisplayName();
        if (displayName != null) {
            stmt.bindString(5, displayName);
        }
        // Bind index is position plus one: isShowName has position 5, so it goes to parameter 6.
        stmt.bindLong(6, entity.getIsShowName());

        String roomOwner = entity.getRoomOwner();
        if (roomOwner != null) {
            stmt.bindString(7, roomOwner);
        }
        stmt.bindLong(8, entity.getChatType());
        stmt.bindLong(9, entity.getModifyTime());

        String roomNotice = entity.getRoomNotice();
        if (roomNotice != null) {
            stmt.bindString(10, roomNotice);
        }
        stmt.bindLong(11, entity.getIsSilent());

        String roomHead = entity.getRoomHead();
        if (roomHead != null) {
            stmt.bindString(12, roomHead);
        }

        String lastMsgId = entity.getLastMsgId();
        if (lastMsgId != null) {
            stmt.bindString(13, lastMsgId);
        }
        stmt.bindLong(14, entity.getUnReadCount());
    }

    /**
     * Same bindings as the DatabaseStatement overload above, for the raw SQLiteStatement path; the
     * two must be edited together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ChatRoomEntity entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindString(2, entity.getRoomId());

        String roomName = entity.getRoomName();
        if (roomName != null) {
            stmt.bindString(3, roomName);
        }

        String memberList = entity.getMemberList();
        if (memberList != null) {
            stmt.bindString(4, memberList);
        }

        String displayName = entity.getDisplayName();
        if (displayName != null) {
            stmt.bindString(5, displayName);
        }
        stmt.bindLong(6, entity.getIsShowName());

        String roomOwner = entity.getRoomOwner();
        if (roomOwner != null) {
            stmt.bindString(7, roomOwner);
        }
        stmt.bindLong(8, entity.getChatType());
        stmt.bindLong(9, entity.getModifyTime());

        String roomNotice = entity.getRoomNotice();
        if (roomNotice != null) {
            stmt.bindString(10, roomNotice);
        }
        stmt.bindLong(11, entity.getIsSilent());

        String roomHead = entity.getRoomHead();
        if (roomHead != null) {
            stmt.bindString(12, roomHead);
        }

        String lastMsgId = entity.getLastMsgId();
        if (lastMsgId != null) {
            stmt.bindString(13, lastMsgId);
        }
        stmt.bindLong(14, entity.getUnReadCount());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, so the key comes from
        // column offset + 0. A NULL id comes back as null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public ChatRoomEntity readEntity(Cursor cursor, int offset) {
        // Values are read in position order and passed straight to the 14-argument ChatRoomEntity
        // constructor, whose parameter order must match.
        ChatRoomEntity entity = new ChatRoomEntity( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.getString(offset + 1), // roomId
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // roomName
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // memberList
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // displayName
                cursor.getInt(offset + 5), // isShowName
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // roomOwner
                cursor.getInt(offset + 7), // chatType
                cursor.getLong(offset + 8), // modifyTime
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // roomNotice
                cursor.getInt(offset + 10), // isSilent
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // roomHead
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // lastMsgId
                cursor.getInt(offset + 13) // unReadCount
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ChatRoomEntity entity, int offset) {
        // Refills an existing entity in place, using the same column mapping as the
        // constructor-based readEntity above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRoomId(cursor.getString(offset + 1));
        entity.setRoomName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMemberList(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDisplayName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setIsShowName(cursor.getInt(offset + 5));
        entity.setRoomOwner(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setChatType(cursor.getInt(offset + 7));
        entity.setModifyTime(cursor.getLong(offset + 8));
        entity.setRoomNotice(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setIsSilent(cursor.getInt(offset + 10));
        entity.setRoomHead(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setLastMsgId(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setUnReadCount(cursor.getInt(offset + 13));
    }

    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(ChatRoomEntity entity, long rowId) {
        // Copies the id SQLite assigned to the new row back into the entity. hasKey is then true,
        // and later updates target that row.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(ChatRoomEntity entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            // A null entity yields a null key rather than an exception.
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(ChatRoomEntity entity) {
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO run UPDATE statements on existing rows of this table.
        return true;
    }

}
