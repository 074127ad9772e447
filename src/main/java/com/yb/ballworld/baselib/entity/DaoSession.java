/*
 * Holds one DAO per entity table for a single session. The constructor clones each registered
 * DaoConfig, gives the clone its own identity scope, builds the DAO from it and registers that DAO
 * under its entity class. The base session's generic entity methods then find the right DAO, and
 * the getters hand out these fixed DAOs.
 */
package com.yb.ballworld.baselib.entity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * {@inheritDoc}
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * These are copies owned by this session, so the master's configs stay untouched and each
     * session's identity scope stays separate from other sessions'.
     */
    private final DaoConfig chatBlackBeanDaoConfig;
    private final DaoConfig followedEntityDaoConfig;
    private final DaoConfig matchExtendsEntityDaoConfig;
    private final DaoConfig matchListItemEntityDaoConfig;
    private final DaoConfig matchPeriodAndStatsEntityDaoConfig;
    private final DaoConfig matchStaticInfoEntityDaoConfig;

    /**
     * These are final and built once in the constructor, so all users of one session share the
     * same DAO objects and the same identity scope.
     */
    private final ChatBlackBeanDao chatBlackBeanDao;
    private final FollowedEntityDao followedEntityDao;
    private final MatchExtendsEntityDao matchExtendsEntityDao;
    private final MatchListItemEntityDao matchListItemEntityDao;
    private final MatchPeriodAndStatsEntityDao matchPeriodAndStatsEntityDao;
    private final MatchStaticInfoEntityDao matchStaticInfoEntityDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The clone comes before initIdentityScope so that the scope is set on this session's copy
        // only; a DAO class absent from the map fails here with a null dereference.
        chatBlackBeanDaoConfig = daoConfigMap.get(ChatBlackBeanDao.class).clone();
        chatBlackBeanDaoConfig.initIdentityScope(type);

        followedEntityDaoConfig = daoConfigMap.get(FollowedEntityDao.class).clone();
        followedEntityDaoConfig.initIdentityScope(type);

        matchExtendsEntityDaoConfig = daoConfigMap.get(MatchExtendsEntityDao.class).clone();
        matchExtendsEntityDaoConfig.initIdentityScope(type);

        matchListItemEntityDaoConfig = daoConfigMap.get(MatchListItemEntityDao.class).clone();
        matchListItemEntityDaoConfig.initIdentityScope(type);

        matchPeriodAndStatsEntityDaoConfig = daoConfigMap.get(MatchPeriodAndStatsEntityDao.class).clone();
        matchPeriodAndStatsEntityDaoConfig.initIdentityScope(type);

        matchStaticInfoEntityDaoConfig = daoConfigMap.get(MatchStaticInfoEntityDao.class).clone();
        matchStaticInfoEntityDaoConfig.initIdentityScope(type);

        // Each DAO is built from its cloned config above, so it works with this session's identity
        // scope rather than the master's.
        chatBlackBeanDao = new ChatBlackBeanDao(chatBlackBeanDaoConfig, this);
        followedEntityDao = new FollowedEntityDao(followedEntityDaoConfig, this);
        matchExtendsEntityDao = new MatchExtendsEntityDao(matchExtendsEntityDaoConfig, this);
        matchListItemEntityDao = new MatchListItemEntityDao(matchListItemEntityDaoConfig, this);
        matchPeriodAndStatsEntityDao = new MatchPeriodAndStatsEntityDao(matchPeriodAndStatsEntityDaoConfig, this);
        matchStaticInfoEntityDao = new MatchStaticInfoEntityDao(matchStaticInfoEntityDaoConfig, this);

        // Keyed by entity class, so calls such as insert(entity) on the session reach the right
        // DAO; an entity class that is not registered has no DAO to go to.
        registerDao(ChatBlackBean.class, chatBlackBeanDao);
        registerDao(FollowedEntity.class, followedEntityDao);
        registerDao(MatchExtendsEntity.class, matchExtendsEntityDao);
        registerDao(MatchListItemEntity.class, matchListItemEntityDao);
        registerDao(MatchPeriodAndStatsEntity.class, matchPeriodAndStatsEntityDao);
        registerDao(MatchStaticInfoEntity.class, matchStaticInfoEntityDao);
    }

    public ChatBlackBeanDao getChatBlackBeanDao() {
        return chatBlackBeanDao;
    }

    public FollowedEntityDao getFollowedEntityDao() {
        return followedEntityDao;
    }

    public MatchExtendsEntityDao getMatchExtendsEntityDao() {
        return matchExtendsEntityDao;
    }

    public MatchListItemEntityDao getMatchListItemEntityDao() {
        return matchListItemEntityDao;
    }

    public MatchPeriodAndStatsEntityDao getMatchPeriodAndStatsEntityDao() {
        return matchPeriodAndStatsEntityDao;
    }

    public MatchStaticInfoEntityDao getMatchStaticInfoEntityDao() {
        return matchStaticInfoEntityDao;
    }
}
