/*
 * Gives each session its own working set over one database. Each session clones the DaoConfig of
 * every DAO, so it gets its own identity scope, and builds one DAO instance per entity type on
 * those clones. It then registers each DAO for lookup by entity class. Sessions made from the same
 * DaoMaster share the database but not their cached entities.
 */
package com.gardaro.chat.database.entity;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig chatRoomEntityDaoConfig;
    private final DaoConfig messageEntityDaoConfig;
    private final DaoConfig userEntityDaoConfig;

    private final ChatRoomEntityDao chatRoomEntityDao;
    private final MessageEntityDao messageEntityDao;
    private final UserEntityDao userEntityDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps this session's identity scope apart from other sessions. The map must
        // contain ChatRoomEntityDao, as DaoMaster's constructor ensures, or get returns null here.
        chatRoomEntityDaoConfig = daoConfigMap.get(ChatRoomEntityDao.class).clone();
        chatRoomEntityDaoConfig.initIdentityScope(type);

        messageEntityDaoConfig = daoConfigMap.get(MessageEntityDao.class).clone();
        messageEntityDaoConfig.initIdentityScope(type);

        userEntityDaoConfig = daoConfigMap.get(UserEntityDao.class).clone();
        userEntityDaoConfig.initIdentityScope(type);

        chatRoomEntityDao = new ChatRoomEntityDao(chatRoomEntityDaoConfig, this);
        messageEntityDao = new MessageEntityDao(messageEntityDaoConfig, this);
        userEntityDao = new UserEntityDao(userEntityDaoConfig, this);

        registerDao(ChatRoomEntity.class, chatRoomEntityDao);
        registerDao(MessageEntity.class, messageEntityDao);
        registerDao(UserEntity.class, userEntityDao);
    }

    public void clear() {
        // Empties the cached entities of all three DAOs, so later loads read fresh rows from the
        // database.
        chatRoomEntityDaoConfig.clearIdentityScope();
        messageEntityDaoConfig.clearIdentityScope();
        userEntityDaoConfig.clearIdentityScope();
    }

    public ChatRoomEntityDao getChatRoomEntityDao() {
        return chatRoomEntityDao;
    }

    public MessageEntityDao getMessageEntityDao() {
        return messageEntityDao;
    }

    public UserEntityDao getUserEntityDao() {
        return userEntityDao;
    }

}
