package com.fenrovex.common.lib.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.fenrovex.common.lib.util.CloseUtil;

public class DbUtils {

    public static void closeCursor(Cursor cursor) {
        CloseUtil.close(cursor);
    }

    public static void closeDatabase(SQLiteDatabase database) {
        CloseUtil.close(database);
    }
}
