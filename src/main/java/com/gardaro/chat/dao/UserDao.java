/*
 * Keeps user profiles (mid, nickname and avatar) in the n_user table, keyed by mid.
 * insertUsersBatch upserts a room's members in one transaction with INSERT OR REPLACE, then
 * records their mids as the room's member list through ChatRoomDao. saveUser inserts a single user
 * when the mid is new and otherwise merges its non-empty fields through updateUser. Reads go
 * through greenDAO queries or a raw row count by mid.
 */
package com.gardaro.chat.dao;

import com.fenrovex.xxzc.util.Logger2;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.text.TextUtils;

import com.fenrovex.common.lib.util.CloseUtil;
import com.gardaro.chat.database.entity.UserEntity;
import com.gardaro.chat.database.entity.UserEntityDao;
import com.gardaro.chat.storage.DaoManager;

import java.util.List;

public class UserDao extends BaseDao {

    private UserEntityDao userEntityDao;

    public UserDao() {
        userEntityDao = DaoManager.getInstance().getDaoSession().getUserEntityDao();
    }

    /**
     * Returns 0 for a null or empty list without touching the database, and 1 after a commit. Any
     * failure is logged, the transaction is rolled back and a generic Exception is thrown. INSERT
     * OR REPLACE overwrites a user already in n_user, writing NULL for fields that are null here.
     */
    public int insertUsersBatch(String roomId, List<UserEntity> users, long modifyTime) throws Exception {
        if (users == null || users.size() == 0) return 0;

        SQLiteDatabase db = DaoManager.getInstance().getDatabase();
        ChatRoomDao roomDao = new ChatRoomDao();
        SQLiteStatement stat = null;

        try {
            long s = System.currentTimeMillis();
            db.beginTransaction();
            stat = db.compileStatement("INSERT OR REPLACE INTO n_user(mid, nick_name, head_img) VALUES(?, ?, ?)");

            // Collects every mid in list order, separated by ';'; users a, b and c give "a;b;c"
            // once the trailing separator is removed.
            StringBuilder memberList = new StringBuilder();

            for (UserEntity u : users) {
                // Cleared on each pass, so a null field is stored as NULL rather than the previous
                // user's value.
                stat.clearBindings();

                memberList.append(u.mid);
                memberList.append(";");

                // 先保存用户数据
                if (u.mid != null) {
                    stat.bindString(1, u.mid);
                }
                if (u.nickName != null) {
                    stat.bindString(2, u.nickName);
                }
                if (u.headImg != null) {
                    stat.bindString(3, u.headImg);
                }
                stat.execute();
            }

            // Runs only when roomId is set. The member list and modifyTime update is issued while
            // the transaction is still open, and a modifyTime of 0 or less is left out by
            // updateMemberListAndTime.
            if (!TextUtils.isEmpty(roomId) && memberList.length() > 0) {
                // 剔除最后的;
                memberList.deleteCharAt(memberList.length() - 1);
                // 更新群聊成员列表及群聊修改时间
                roomDao.updateMemberListAndTime(roomId, memberList.toString(),
                        modifyTime
                );
            }

            db.setTransactionSuccessful();

            long e = System.currentTimeMillis();
            Logger2.info("LOH", "批量保存开始时间..." + s);
            Logger2.info("LOH", "批量保存用户时间..." + (e - s));
        } catch (Exception e) {
            Logger2.info("LOH", "批量保存数据失败..." + e.toString());
            e.printStackTrace();
            throw new Exception("批量保存用户数据异常");
        } finally {
            if (stat != null) stat.close();
            db.endTransaction();
        }

        return 1;
    }

    /**
     * 删除所有用户数据
     */
    public void deleteAll() {
        userEntityDao.deleteAll();
    }

    /**
     * 判断用户是否已经存在
     *
     * @param userId
     * @return
     */
    public boolean hasUser(String userId) {
        // True when at least one n_user row has this mid; the cursor is closed before returning.
        SQLiteDatabase db = DaoManager.getInstance().getDatabase();
        Cursor cursor = db.rawQuery("select * from n_user where mid = ?", new String[]{userId});

        int rowCount = 0;
        if (cursor != null) {
            rowCount = cursor.getCount();
        }
        CloseUtil.closeQuietly(cursor);

        return rowCount > 0;
    }

    /**
     * 根据mid查询用户信息
     *
     * @param userId
     * @return
     */
    public UserEntity getUserByMid(String userId) {
        // Returns the first match or null; unlike unique(), a list query does not throw when
        // several rows share a mid.
        List<UserEntity> userEntityList = userEntityDao.queryBuilder()
                .where(UserEntityDao.Properties.Mid.eq(userId))
                .build()
                .list();
        if (userEntityList != null && userEntityList.size() > 0) {
            return userEntityList.get(0);
        }
        return null;
    }

    /**
     * 获取全部用户
     *
     * @return
     */
    public List<UserEntity> getAllUsers() {
        List<UserEntity> userEntityList = userEntityDao.queryBuilder()
                .build()
                .list();
        return userEntityList;
    }

    public void saveUser(UserEntity userEntity) {
        // Null input is ignored. A new mid is inserted whole through greenDAO, while an existing
        // one gets only its non-empty fields updated, so saving a user with an empty nickname
        // keeps the stored nickname.
        if (userEntity == null) return;
        boolean hasUser = hasUser(userEntity.mid);
        if (!hasUser) {
            userEntityDao.insert(userEntity);
        } else {
            updateUser(userEntity);
        }
    }

    public void buildContentValues(UserEntity userEntity) {

        SQLiteDatabase db = DaoManager.getInstance().getDatabase();
        ContentValues cv = new ContentValues();
        cv.put("mid", userEntity.mid);
        cv.put("nick_name", userEntity.nickName);
        cv.put("head_img", userEntity.headImg);
    }

    public void updateUser(UserEntity userEntity) {
        if (userEntity == null) return;

        SQLiteDatabase db = DaoManager.getInstance().getDatabase();
        ContentValues cv = new ContentValues();
        // headImg
        if (!TextUtils.isEmpty(userEntity.headImg))
            cv.put("head_img", userEntity.headImg);

        // nickName
        if (!TextUtils.isEmpty(userEntity.nickName))
            cv.put("nick_name", userEntity.nickName);
        // The update is skipped when no non-empty field was supplied or the mid is empty, so the
        // call can end without writing anything.
        if (cv.size() > 0) {
            if (!TextUtils.isEmpty(userEntity.mid)) {
                db.update("n_user", cv, "mid = ? ", new String[]{userEntity.mid});
            }
        }
    }
}
