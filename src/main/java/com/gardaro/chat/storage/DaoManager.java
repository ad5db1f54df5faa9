/*
 * Keeps one process-wide greenDAO DaoMaster and DaoSession over the per-user file "MicroMsg" +
 * userId + ".dll", the same file ChatDbHelper opens for that user. setContext must run before the
 * first getDaoMaster, because the stored context feeds both the preference lookup and the open
 * helper. The master, its helper and the session are built lazily and torn down by closeAll, after
 * which the next getter reopens under whatever userId is stored at that time.
 */
package com.gardaro.chat.storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.gardaro.chat.database.entity.DaoMaster;
import com.gardaro.chat.database.entity.DaoSession;

import com.fenrovex.xxzc.util.PreferenceUtil;

import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoManager {

    private Context context;
    private static final String dbName = "MicroMsg";
    private static DaoManager instance;
    private DaoSession daoSession;
    private DaoMaster daoMaster;
    private DaoMaster.DevOpenHelper devHelper;

    private DaoManager() {
    }

    /**
     * The second null check inside the lock stops two threads that both saw null from creating two
     * instances.
     */
    public static DaoManager getInstance() {
        if (instance == null) {
            synchronized (DaoManager.class) {
                if (instance == null) {
                    instance = new DaoManager();
                }
            }
        }
        return instance;
    }

    public void closeAll() {
        closeHelper();
        clearSession();
    }

    public void clearSession() {
        if (daoSession != null) {
            daoSession.clear();
            daoSession = null;
        }
    }

    public void closeHelper() {
        if (devHelper != null) {
            devHelper.close();
            devHelper = null;
            // Clearing daoMaster together with the helper makes getDaoMaster reopen, instead of
            // returning a master on a closed database.
            daoMaster = null;
        }
    }

    public synchronized DaoMaster getDaoMaster() {
        if (daoMaster == null) {
            // The userId preference defaults to "0", which gives "MicroMsg0.dll" when no user is
            // stored.
            String uid = (String) PreferenceUtil.get(context, "userId", "0");
            devHelper = new DaoMaster.DevOpenHelper(context, dbName + uid + ".dll", null);
            daoMaster = new DaoMaster(devHelper.getWritableDb());
        }
        return daoMaster;
    }

    public synchronized DaoSession getDaoSession() {
        if (daoSession == null) {
            if (daoMaster == null) {
                daoMaster = getDaoMaster();
            }
            // IdentityScopeType.None turns off greenDAO's entity cache, so each load builds fresh
            // objects.
            daoSession = daoMaster.newSession(IdentityScopeType.None);
        }
        return daoSession;
    }

    /**
     * Returns the Android database behind the same helper as the greenDAO master, so raw SQL run
     * here and DAO calls share one connection.
     */
    public SQLiteDatabase getDatabase() {
        // Opens the helper through getDaoMaster when none is open.
        if (devHelper == null) {
            getDaoMaster();
        }
        return devHelper.getWritableDatabase();
    }

    public void setContext(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Callers still holding an earlier DaoSession should fetch one again through getDaoSession,
     * because closeAll dropped the stored session.
     */
    public void reset() {
        closeAll();
        // closeAll clears daoMaster, and getDaoMaster only rebuilds when it is null, so the call
        // below reopens under the current userId.
        daoMaster = null;
        getDaoMaster();
    }
}
