/*
 * Covers the match-extends and match-list caches and the chat blacklist over greenDAO tables. Rows
 * go in either through the repositories or straight through the DAOs. The tests then check lookups
 * by id, the per-sport cache markers, the "today" query and the login-dependent blacklist check.
 */
package com.yb.ballworld.baselib.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.yb.ballworld.baselib.data.UserInfo;
import com.yb.ballworld.baselib.entity.ChatBlackBean;
import com.yb.ballworld.baselib.entity.MatchExtendsEntity;
import com.yb.ballworld.baselib.entity.MatchListItemEntity;
import com.yb.ballworld.common.manager.LoginManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;

/**
 * The match caches and the chat blacklist in the greenDAO database the Application opens.
 */
@RunWith(RobolectricTestRunner.class)
public class MatchCacheRepositoryTest {

    @Test
    public void saveMatchExtendsUpdatesTheRowOfAStoredMatch() {
        // Saving match 11 a second time updates its row rather than adding one, so the count stays
        // at 2.
        MatchExtendsRepository.saveMatchExtends(Arrays.asList(new MatchExtendsEntity(null, 11), new MatchExtendsEntity(null, 12)));
        MatchExtendsRepository.saveMatchExtends(Collections.singletonList(new MatchExtendsEntity(null, 11)));

        assertEquals(2, DaoRepository.getMatchExtendsEntityDao2().count());
        // Unknown id 404 is left out of the map, and a null id list gives an empty map.
        HashMap<Integer, MatchExtendsEntity> map = MatchExtendsRepository.getMatchExtendsByIds(Arrays.asList(11, 404));
        assertEquals(Collections.singleton(11), map.keySet());
        assertTrue(MatchExtendsRepository.getMatchExtendsByIds(null).isEmpty());
    }

    @Test
    public void cachedTimeAndFlagDefaultForAnUnknownSport() {
        // Values are stored per sport, and a sport never written reads as 0 or false.
        MatchExtendsRepository.putCachedTime(1, 1234L);
        assertEquals(1234L, MatchExtendsRepository.getCachedTime(1));
        assertEquals(0L, MatchExtendsRepository.getCachedTime(99));
        MatchListItemRepository.putCachedFlag(2, true);
        assertTrue(MatchListItemRepository.getCachedFlag(2));
        assertFalse(MatchListItemRepository.getCachedFlag(99));
    }

    @Test
    public void todayMatchIdsAreTodaysFinishedMatchesOfTheSport() {
        // One day is 86,400,000 ms. Match 1 is sport 1, timed now, with status 3, and is the only
        // one counted. Match 2 has status 2, match 3 is two days old, and match 4 is sport 2.
        long now = System.currentTimeMillis();
        long day = 24L * 3600 * 1000;
        DaoRepository.getMatchListItemEntityDao2().insertInTx(
                new MatchListItemEntity(null, 1, 1, now, 3, "Host FC", "Guest FC"),
                new MatchListItemEntity(null, 2, 1, now, 2, null, null),
                new MatchListItemEntity(null, 3, 1, now - 2 * day, 3, null, null),
                new MatchListItemEntity(null, 4, 2, now, 3, null, null));

        assertEquals(Collections.singletonList("1"), MatchListItemRepository.getTodayMatchIds(1));
        // The map carries the full team names, and unknown id 404 has no entry. An empty id list
        // gives an empty map.
        HashMap<Integer, MatchListItemEntity> map = MatchListItemRepository.getMatchListItemsByIds(Arrays.asList(1, 404));
        assertEquals("Host FC", map.get(1).getHostTeamFullName());
        assertNull(map.get(404));
        assertTrue(MatchListItemRepository.getMatchListItemsByIds(Collections.<Integer>emptyList()).isEmpty());
    }

    @Test
    public void chatBlackListMatchesOtherUserAndRoomOnlyWhenLoggedIn() {
        // user 2's rows don't apply to user 1
        DaoRepository.getChatBlackBeanDao2().insertInTx(new ChatBlackBean(null, "1", "88", "room-1"),
                new ChatBlackBean(null, "2", "88", "room-1"), new ChatBlackBean(null, "2", "77", "room-1"));
        // No one is logged in, so nothing is blacklisted, even though user 1 has a matching row.
        assertFalse(DaoRepository.isInChatBlackList("88", "room-1"));

        // With a token and uid 1 saved, user 1's row for 88 in room-1 applies. Room-2 has no row,
        // and 77 is blocked only by user 2.
        LoginManager.setToken("token");
        LoginManager.saveUserInfo(new Gson().fromJson("{\"uid\":1}", UserInfo.class));
        assertTrue(DaoRepository.isInChatBlackList("88", "room-1"));
        assertFalse(DaoRepository.isInChatBlackList("88", "room-2"));
        assertFalse(DaoRepository.isInChatBlackList("77", "room-1"));
    }
}
