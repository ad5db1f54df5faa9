/*
 * Inserts a member row straight through the DAO's database handle, using the ChatTables names, and
 * reads it back with findMember. The userId preference is stored before the DAO is built, since
 * the database it opens belongs to that user.
 */
package com.gardaro.chat.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Application;
import android.content.ContentValues;

import androidx.test.core.app.ApplicationProvider;

import com.fenrovex.xxzc.util.PreferenceUtil;
import com.gardaro.chat.bean.MemberUserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The legacy member store (n_user in the user's chat database file).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MemberUserDaoTest {

    @Test
    public void aMemberStoredUnderTheTableNamesIsFoundWithItsNicknameAndHead() {
        Application app = ApplicationProvider.getApplicationContext();
        PreferenceUtil.put(app, "userId", "1001");
        MemberUserDao dao = new MemberUserDao(app);
        // the row as insertMember writes it
        ContentValues cv = new ContentValues();
        cv.put(ChatTables.MemberColumns.memberId, "1002");
        cv.put(ChatTables.MemberColumns.nickName, "Bob");
        cv.put(ChatTables.MemberColumns.headImg, "http://127.0.0.1/bob.png");
        // SQLiteDatabase.insert returns -1 on failure, so this checks that the row was written
        // before findMember is tried.
        assertNotEquals(-1, dao.database.insert(ChatTables.tableUser, null, cv));

        MemberUserInfo member = dao.findMember("1002");
        assertEquals("Bob", member.nickname);
        assertEquals("http://127.0.0.1/bob.png", member.headimg);
        dao.close();
    }
}
