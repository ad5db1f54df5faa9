/*
 * Maps UserEntity to SQLite through greenDAO. createTable builds n_user, and bindValues copies an
 * entity's fields into statement parameters 1 to 4. The readEntity methods rebuild entities from
 * the cursor columns offset to offset+3. Both sides rely on the single column order id, mid,
 * nickName, headImg, which the Properties ordinals also follow. After an insert,
 * updateKeyAfterInsert writes the new row id back into the entity, so hasKey and getKey then see
 * it.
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
 * Maps UserEntity to table n_user, keyed by the autoincrement _id; mid is UNIQUE for the
 * INSERT OR REPLACE of UserDao.insertUsersBatch.
 */
public class UserEntityDao extends AbstractDao<UserEntity, Long> {

    /**
     * The same name is also written out inside the createTable and dropTable SQL strings, so a
     * rename must change all three.
     */
    public static final String TABLENAME = "n_user";

    /**
     * Each Property pairs an ordinal, which is the cursor column index relative to offset, with
     * the Java field name and the column name. Only Id is marked as the primary key.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Mid = new Property(1, String.class, "mid", false, "mid");
        public final static Property NickName = new Property(2, String.class, "nickName", false, "nick_name");
        public final static Property HeadImg = new Property(3, String.class, "headImg", false, "head_img");
    }

    public UserEntityDao(DaoConfig config) {
        super(config);
    }

    public UserEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, an existing table is left untouched, so columns added to this
        // statement later are not applied to it.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"n_user\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"mid\" TEXT UNIQUE ," + // 1: mid
                "\"nick_name\" TEXT," + // 2: nickName
                "\"head_img\" TEXT);"); // 3: headImg
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"n_user\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserEntity entity) {
        // A statement may be reused, and a null field skips its bind. Without clearing, the
        // previous entity's value would stay at that index. After clearing, an unbound parameter
        // is SQL NULL.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            // When id is null, parameter 1 stays NULL and AUTOINCREMENT assigns the key on insert.
            stmt.bindLong(1, id);
        }
        String mid = entity.getMid();
        if (mid != null) {
            stmt.bindString(2, mid);
        }
        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(3, nickName);
        }
        String headImg = entity.getHeadImg();
        if (headImg != null) {
            stmt.bindString(4, headImg);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UserEntity entity) {
        // Same binding as the DatabaseStatement overload, but for the platform SQLiteStatement.
        // Keep the two in step.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String mid = entity.getMid();
        if (mid != null) {
            stmt.bindString(2, mid);
        }
        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(3, nickName);
        }
        String headImg = entity.getHeadImg();
        if (headImg != null) {
            stmt.bindString(4, headImg);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public UserEntity readEntity(Cursor cursor, int offset) {
        return new UserEntity( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // mid
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // nickName
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // headImg
        );
    }

    @Override
    public void readEntity(Cursor cursor, UserEntity entity, int offset) {
        // Overwrites every field of an existing entity, so a NULL column sets its field to null
        // instead of keeping the old value.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setNickName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setHeadImg(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(UserEntity entity, long rowId) {
        // Example: inserting an entity whose id is null and which SQLite stores as row 7 leaves
        // entity.id equal to 7 afterward.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(UserEntity entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(UserEntity entity) {
        // Unlike getKey, this does not guard against null and throws NullPointerException for a
        // null entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
