// Stand-in for xUtils 2 (com.lidroid.xutils.DbUtils): stores plain objects in SQLite, one table per
// class (its name with '.' as '_'), one column per field of a simple type; the field "id" is the key
// (generated when it is a number left at 0). Values always go in as parameters.
package com.lidroid.xutils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

public class DbUtils {
    private final SQLiteDatabase db;
    private int[] pendingUpgrade;

    public interface DbUpgradeListener {
        void onUpgrade(DbUtils db, int oldVersion, int newVersion);
    }

    private DbUtils(Context context, String dbName, int version, DbUpgradeListener listener) {
        SQLiteOpenHelper helper = new SQLiteOpenHelper(context.getApplicationContext(), dbName, null, version) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                pendingUpgrade = new int[]{oldVersion, newVersion};
            }
        };
        db = helper.getWritableDatabase();
        if (pendingUpgrade != null && listener != null) listener.onUpgrade(this, pendingUpgrade[0], pendingUpgrade[1]);
    }

    public static DbUtils create(Context context, String dbName, int version, DbUpgradeListener listener) {
        return new DbUtils(context, dbName, version, listener);
    }

    private static String table(Class<?> type) {
        return '"' + type.getName().replace('.', '_') + '"';
    }

    private static List<Field> columns(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                if (Modifier.isStatic(m) || Modifier.isTransient(m) || sqlType(f.getType()) == null) continue;
                f.setAccessible(true);
                fields.add(f);
            }
        }
        return fields;
    }

    /**
     * Fields of any other type, such as Date, short or byte[], are skipped with no column, where
     * the library converts such types through its column converters.
     */
    private static String sqlType(Class<?> t) {
        if (t == String.class) return "TEXT";
        if (t == int.class || t == Integer.class || t == long.class || t == Long.class
                || t == boolean.class || t == Boolean.class) return "INTEGER";
        if (t == double.class || t == Double.class || t == float.class || t == Float.class) return "REAL";
        return null;
    }

    private static boolean generatedId(Field f) {
        Class<?> t = f.getType();
        return f.getName().equals("id") && (t == int.class || t == Integer.class || t == long.class || t == Long.class);
    }

    public void createTableIfNotExist(Class<?> type) throws DbException {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(table(type)).append(" (");
        List<Field> fields = columns(type);
        for (int i = 0; i < fields.size(); i++) {
            Field f = fields.get(i);
            if (i > 0) sql.append(", ");
            sql.append('"').append(f.getName()).append("\" ").append(sqlType(f.getType()));
            if (f.getName().equals("id")) sql.append(generatedId(f) ? " PRIMARY KEY AUTOINCREMENT" : " PRIMARY KEY");
        }
        exec(sql.append(')').toString());
    }

    public void dropTable(Class<?> type) throws DbException {
        exec("DROP TABLE IF EXISTS " + table(type));
    }

    private void exec(String sql) throws DbException {
        try {
            db.execSQL(sql);
        } catch (RuntimeException e) {
            throw new DbException(e);
        }
    }

    private ContentValues values(Object entity, boolean withId) throws IllegalAccessException {
        ContentValues values = new ContentValues();
        for (Field f : columns(entity.getClass())) {
            Object v = f.get(entity);
            if (f.getName().equals("id") && (!withId || (generatedId(f) && (v == null || ((Number) v).longValue() == 0)))) continue;
            if (v == null) values.putNull(f.getName());
            else if (v instanceof Boolean) values.put(f.getName(), (Boolean) v ? 1 : 0);
            else values.put(f.getName(), String.valueOf(v));
        }
        return values;
    }

    /**
     * Also writes the generated key back into the entity's id field; in the library, plain save
     * leaves the id alone, and saveBindingId does this.
     */
    public void save(Object entity) throws DbException {
        try {
            createTableIfNotExist(entity.getClass());
            long rowId = db.insertOrThrow(table(entity.getClass()), null, values(entity, true));
            for (Field f : columns(entity.getClass())) {
                if (generatedId(f)) f.set(entity, f.getType() == int.class || f.getType() == Integer.class ? (Object) (int) rowId : (Object) rowId);
            }
        } catch (Exception e) {
            throw e instanceof DbException ? (DbException) e : new DbException(e);
        }
    }

    public void saveAll(List<?> entities) throws DbException {
        for (Object entity : entities) save(entity);
    }

    public void update(Object entity) throws DbException {
        try {
            Field id = idField(entity.getClass());
            db.update(table(entity.getClass()), values(entity, false), "\"id\" = ?", new String[]{String.valueOf(id.get(entity))});
        } catch (Exception e) {
            throw new DbException(e);
        }
    }

    public void delete(Class<?> type, WhereBuilder where) throws DbException {
        try {
            createTableIfNotExist(type);
            db.delete(table(type), where.sql(), where.args());
        } catch (RuntimeException e) {
            throw new DbException(e);
        }
    }

    public void deleteAll(Class<?> type) throws DbException {
        try {
            createTableIfNotExist(type);
            db.delete(table(type), null, null);
        } catch (RuntimeException e) {
            throw new DbException(e);
        }
    }

    public <T> T findById(Class<T> type, Object id) throws DbException {
        List<T> found = query(type, "\"id\" = ?", new String[]{String.valueOf(id)}, null, "1");
        return found.isEmpty() ? null : found.get(0);
    }

    public <T> T findFirst(Class<T> type) throws DbException {
        List<T> found = query(type, null, null, null, "1");
        return found.isEmpty() ? null : found.get(0);
    }

    public <T> T findFirst(Selector selector) throws DbException {
        List<T> found = findAll(selector);
        return found.isEmpty() ? null : found.get(0);
    }

    @SuppressWarnings("unchecked")
    public <T> List<T> findAll(Selector selector) throws DbException {
        WhereBuilder w = selector.where;
        return (List<T>) query(selector.entityType, w == null ? null : w.sql(), w == null ? null : w.args(),
                selector.orderBy == null ? null : '"' + selector.orderBy + '"', null);
    }

    private static Field idField(Class<?> type) {
        for (Field f : columns(type)) {
            if (f.getName().equals("id")) return f;
        }
        throw new IllegalArgumentException(type + " has no id");
    }

    private <T> List<T> query(Class<T> type, String where, String[] args, String orderBy, String limit) throws DbException {
        List<T> result = new ArrayList<>();
        createTableIfNotExist(type);
        try (Cursor c = db.query(table(type), null, where, args, null, null, orderBy, limit)) {
            while (c.moveToNext()) {
                T entity = type.getDeclaredConstructor().newInstance();
                for (Field f : columns(type)) {
                    int i = c.getColumnIndex(f.getName());
                    if (i < 0 || c.isNull(i)) continue;
                    Class<?> t = f.getType();
                    if (t == String.class) f.set(entity, c.getString(i));
                    else if (t == int.class || t == Integer.class) f.set(entity, c.getInt(i));
                    else if (t == long.class || t == Long.class) f.set(entity, c.getLong(i));
                    else if (t == boolean.class || t == Boolean.class) f.set(entity, c.getInt(i) != 0);
                    else if (t == double.class || t == Double.class) f.set(entity, c.getDouble(i));
                    else f.set(entity, c.getFloat(i));
                }
                result.add(entity);
            }
        } catch (Exception e) {
            throw new DbException(e);
        }
        return result;
    }
}
