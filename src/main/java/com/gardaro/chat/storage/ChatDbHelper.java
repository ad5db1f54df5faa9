/*
 * Opens the chat SQLite file through SQLiteOpenHelper and, when the file is first created, builds
 * the three tables n_message, n_conversation and n_user. The two constructors differ only in the
 * file name: one uses the bare base name, and the other appends the user id and ".dll", which is
 * the file LegacyChatDao and DaoManager open.
 */
package com.gardaro.chat.storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 聊天模块的数据库帮助类
 */
public class ChatDbHelper extends SQLiteOpenHelper {

    private static final String dbName = "MicroMsg";
    private static final int dbVersion = 1;

    public ChatDbHelper(Context context) {
        super(context, dbName, null, dbVersion);
    }

    /**
     * For uid "42" the file is "MicroMsg42.dll". A null uid gives "MicroMsgnull.dll", because
     * string concatenation turns null into "null".
     */
    public ChatDbHelper(Context context, String uid) {
        super(context, dbName + uid + ".dll", null, dbVersion);
    }

    /**
     * SQLiteOpenHelper calls this only when the file does not exist yet, so edits to these
     * statements never reach a database already on the device.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // 建表sql
        String createMessage = "create table n_message(id INTEGER primary key AUTOINCREMENT, "
                + "msg_id varchar(60), "
                + "msg_content text, "
                + "msg_time long, "
                + "msg_type smallint, "
                + "is_read smallint, "
                + "media_path varchar(100), "
                + "room_id varchar(60), "
                + "talkerId varchar(50), "
                + "isSend tinyint, "
                + "chat_type tinyint, "
                + "status tinyint, "
                + "extra text)";

        // This table reuses message column names such as msg_id, talkerId and room_id, and
        // LegacyChatDao stores conversation fields into them under its own mapping.
        String createConversation = "create table n_conversation(id INTEGER primary key AUTOINCREMENT, "
                + "msg_id varchar(60), "
                + "lastContent text, "
                + "msg_type smallint, "
                + "chat_type smallint, "
                + "talkerId varchar(60), "
                + "room_id varchar(60), "
                + "nick_name varchar(40), "
                + "header_img varchar(100), "
                + "lastTime long, "
                + "unreadcount int)";

        // mid is the only NOT NULL column, so an insert without it fails.
        String createMember = "create table n_user(id INTEGER primary key AUTOINCREMENT, "
                + "mid varchar(60) not null, "
                + "nickName varchar(40), "
                + "headImg varchar(100))";

        db.execSQL(createMessage);
        db.execSQL(createConversation);
        db.execSQL(createMember);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
