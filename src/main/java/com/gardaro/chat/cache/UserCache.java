/*
 * Keeps an in-memory cache of user records keyed by mid, plus a separate string cache, in front of
 * UserDao lookups. Both caches are bounded to 60 entries. One shared instance comes from
 * getInstance. The constructor creates only the user cache, so stringCache and userDao start out
 * null. Callers must run ensureStringCache before any string method or reset, and
 * ensureInitialized (or reset) before fetchUser or getUser. getUser serves a cached user only when
 * its display fields are filled; otherwise it reloads the user and caches the result again.
 */
package com.gardaro.chat.cache;

import android.text.TextUtils;
import android.util.LruCache;

import com.gardaro.chat.database.entity.UserEntity;
import com.gardaro.chat.dao.UserDao;

public class UserCache {

    public static UserCache instance;

    /**
     * LruCache counts entries here, not bytes, because no sizeOf is overridden. Each cache
     * therefore holds at most 60 items, and adding a 61st evicts the least recently used one.
     */
    private static final int MAX_CACHE_SIZE = 60;

    private LruCache<String, UserEntity> userCache;
    private LruCache<String, String> stringCache;
    private UserDao userDao;

    private UserCache() {
        userCache = new LruCache<>(MAX_CACHE_SIZE);
    }

    public static UserCache getInstance() {
        if (instance == null) {
            instance = new UserCache();
        }
        return instance;
    }

    public synchronized void cacheUser(UserEntity user) {
        // Users with a null or empty mid are dropped silently, so they can never be found in the
        // cache later.
        if (user != null && !TextUtils.isEmpty(user.mid)) {
            userCache.put(user.mid, user);
        }
    }

    public synchronized void cacheString(String key, String value) {
        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
            stringCache.put(key, value);
        }
    }

    public synchronized void reset() {
        // Clears every cached string and swaps in a new UserDao; cached users are kept.
        stringCache.evictAll();
        userDao = new UserDao();
    }

    /**
     * This always goes to userDao and leaves userCache unchanged.
     */
    public synchronized UserEntity fetchUser(String mid) {
        UserEntity user = userDao.getUserByMid(mid);
        return user;
    }

    public synchronized UserEntity getCachedUser(String mid) {
        if (TextUtils.isEmpty(mid)) {
            return null;
        }

        return userCache.get(mid);
    }

    public synchronized String getCachedString(String key) {
        if (!TextUtils.isEmpty(key)) {
            return stringCache.get(key);
        }

        return null;
    }

    /**
     * A cached user is served only if both nickName and headImg are non-empty. Otherwise it is
     * reloaded from userDao, and a non-null result replaces the cache entry. An empty mid
     * returns null without a lookup.
     */
    public synchronized UserEntity getUser(String mid) {
        if (TextUtils.isEmpty(mid)) {
            return null;
        }

        UserEntity cachedUser = userCache.get(mid);
        if (cachedUser != null
                && !TextUtils.isEmpty(cachedUser.nickName)
                && !TextUtils.isEmpty(cachedUser.headImg)) {
            return cachedUser;
        }

        UserEntity user = userDao.getUserByMid(mid);
        if (user != null) {
            userCache.put(mid, user);
        }
        return user;
    }

    public void ensureInitialized() {
        if (userCache == null) {
            userCache = new LruCache<>(MAX_CACHE_SIZE);
        }

        if (userDao == null) {
            userDao = new UserDao();
        }
    }

    public void ensureStringCache() {
        if (stringCache == null) {
            stringCache = new LruCache<>(MAX_CACHE_SIZE);
        }
    }

    public void release() {
    }
}
