/*
 * Hands out greenDAO data access objects for match list items, follows, match extensions, periods
 * and stats, static match info and the chat blacklist. Each DAO is fetched fresh from the session
 * held by the DaoManager singleton on every call. It also answers whether a user is blacklisted in
 * a chat room. The repository classes in this package run all their queries and writes through
 * these accessors.
 */
package com.yb.ballworld.baselib.repository;

import com.yb.ballworld.baselib.entity.ChatBlackBean;
import com.yb.ballworld.baselib.entity.ChatBlackBeanDao;
import com.yb.ballworld.baselib.entity.FollowedEntityDao;
import com.yb.ballworld.baselib.entity.MatchExtendsEntityDao;
import com.yb.ballworld.baselib.entity.MatchListItemEntityDao;
import com.yb.ballworld.baselib.entity.MatchPeriodAndStatsEntityDao;
import com.yb.ballworld.baselib.entity.MatchStaticInfoEntityDao;
import com.yb.ballworld.baselib.manager.DaoManager;
import com.yb.ballworld.common.manager.LoginManager;

public class DaoRepository {

    public static  MatchListItemEntityDao getMatchListItemEntityDao2(){
        return DaoManager.getInstance().getSession().getMatchListItemEntityDao();
    }

    public static  FollowedEntityDao getFollowedEntityDao2(){
        return DaoManager.getInstance().getSession().getFollowedEntityDao();
    }

    public static  MatchExtendsEntityDao getMatchExtendsEntityDao2(){
        return DaoManager.getInstance().getSession().getMatchExtendsEntityDao();
    }

    public static  MatchPeriodAndStatsEntityDao getMatchPeriodAndStatsEntityDao2(){
        return DaoManager.getInstance().getSession().getMatchPeriodAndStatsEntityDao();
    }

    public static MatchStaticInfoEntityDao getMatchStaticInfoEntityDao2() {
        return DaoManager.getInstance().getSession().getMatchStaticInfoEntityDao();
    }
    public static ChatBlackBeanDao getChatBlackBeanDao2(){
        return  DaoManager.getInstance().getSession().getChatBlackBeanDao();
    }

    /**
     * Returns false without touching the database when no user is logged in. Otherwise returns
     * true only if the logged-in user has a blacklist row for the other user id and the room key.
     */
    public static boolean isInChatBlackList(String userId, String roomKey){
        boolean isInBlack = false;
        // The logged-in uid is compared in its string form against the UserId column.
        if(null != LoginManager.getUserInfo()){
            // greenDAO's unique() gives null when no row matches and throws when more than one
            // does, so each owner, other user and room triple is expected to have at most one row.
            ChatBlackBean chatBlackBean =  DaoRepository.getChatBlackBeanDao2().queryBuilder()
                    .where(ChatBlackBeanDao.Properties.UserId.eq(String.valueOf(LoginManager.getUid())),
                            ChatBlackBeanDao.Properties.OtherId.eq(userId),
                            ChatBlackBeanDao.Properties.RoomId.eq(roomKey)).unique();
            isInBlack = chatBlackBean != null;
        }
        return isInBlack;
    }
}
