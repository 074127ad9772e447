/*
 * Exercises FollowedRepository over greenDAO follow rows. Each row is keyed by match id and sport
 * type and belongs either to a user id or to a device id. The tests write through the static
 * repository methods and read back both through the repository and through the DAO's row count.
 * There is no cleanup, so each test relies on starting from an empty table.
 */
package com.yb.ballworld.baselib.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.yb.ballworld.baselib.entity.FollowedEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Follow records in the greenDAO database the Application opens at start.
 */
@RunWith(RobolectricTestRunner.class)
public class FollowedRepositoryTest {

    /**
     * League id is fixed at 7, which is why league 7 below returns both ids and league 8 returns
     * none.
     */
    private static FollowedEntity follow(int matchId, int sportType, String userId, String deviceId) {
        return new FollowedEntity(null, String.valueOf(matchId), String.valueOf(sportType), 7, userId, deviceId);
    }

    @Test
    public void followByUserTwiceKeepsOneRowAndUnfollowRemovesIt() {
        // Following the same match twice for the same user still leaves one row.
        FollowedRepository.followByUser(follow(101, 2, "u1", null), "u1");
        FollowedRepository.followByUser(follow(101, 2, "u1", null), "u1");
        assertEquals(1, DaoRepository.getFollowedEntityDao2().count());
        // The lookup matches on the user, even though a device id is also given.
        assertTrue(FollowedRepository.isFollowed(101, 2, "u1", "d1"));
        assertNotNull(FollowedRepository.findByUser(101, 2, "u1"));
        // not followed by this device, nor an unknown match by the user
        assertNull(FollowedRepository.findByDevice(101, 2, "d1"));
        assertFalse(FollowedRepository.isFollowed(999, 2, "u1", "d1"));

        // The argument order here is match, user, sport, which differs from isFollowed's order of
        // match, sport, user, device.
        FollowedRepository.removeUserMatch(101, "u1", 2);
        assertFalse(FollowedRepository.isFollowed(101, 2, "u1", "d1"));
        assertEquals(0, DaoRepository.getFollowedEntityDao2().count());
    }

    @Test
    public void footballAnswersFromTheCacheThatTheStoredIdsRefill() {
        FollowedRepository.saveFollowedList(Arrays.asList(follow(1, 1, null, "d1"), follow(2, 1, null, "d1")));
        // After the device's sport-1 cache is reset, isFollowed answers false even though the rows
        // are stored, so for football it reads only the cache.
        FollowedRepository.resetCache("", "d1", null, 1);
        assertFalse(FollowedRepository.isFollowed(1, 1, "", "d1"));

        // Reading the stored ids refills the cache, and isFollowed turns true again.
        List<String> ids = FollowedRepository.getFollowedMatchIds("", "d1", 1);
        assertEquals(Arrays.asList("1", "2"), ids);
        assertTrue(FollowedRepository.isFollowed(1, 1, "", "d1"));
        assertEquals(ids, FollowedRepository.getFollowedMatchIdsByLeague("", "d1", 1, 7));
        assertTrue(FollowedRepository.getFollowedMatchIdsByLeague("", "d1", 1, 8).isEmpty());
    }

    @Test
    public void removeMatchesKeepsOnlyTheGivenIds() {
        FollowedRepository.followByUser(follow(1, 1, "u1", null), "u1");
        FollowedRepository.followByUser(follow(2, 1, "u1", null), "u1");
        FollowedRepository.followByUser(follow(3, 1, "u1", null), "u1");

        // Ids 1 and 3 are deleted for u1 in sport 1; only the ids in the given list remain.
        FollowedRepository.removeMatches("u1", "", 1, Arrays.asList("2"));

        assertEquals(Collections.singletonList("2"), FollowedRepository.getFollowedMatchIds("u1", "", 1));
        assertFalse(FollowedRepository.isFollowed(1, 1, "u1", ""));
        assertTrue(FollowedRepository.isFollowed(2, 1, "u1", ""));
    }

    @Test
    public void followedByIdsReadsKnownIdsAndAnswersEmptyForNoIds() {
        FollowedRepository.followByDevice(follow(5, 2, null, "d1"), "d1");
        FollowedRepository.followByUser(follow(6, 2, "u1", null), "u1");

        // 5 is found for the device. 6 belongs to the user, not the device, and 404 is unknown. A
        // null list and an empty list both give an empty map, with no query run.
        assertEquals(Collections.singleton(5), FollowedRepository.getDeviceFollowedByIds(Arrays.asList(5, 6, 404), "d1").keySet());
        assertEquals(Collections.singleton(6), FollowedRepository.getUserFollowedByIds(Arrays.asList(5, 6), "u1").keySet());
        assertTrue(FollowedRepository.getDeviceFollowedByIds(null, "d1").isEmpty());
        assertTrue(FollowedRepository.getUserFollowedByIds(Collections.<Integer>emptyList(), "u1").isEmpty());
    }

    @Test
    public void removeAllByUserDeletesEverySportOfThatUserOnly() {
        FollowedRepository.followByUser(follow(1, 1, "u1", null), "u1");
        FollowedRepository.followByUser(follow(2, 2, "u1", null), "u1");
        FollowedRepository.followByUser(follow(3, 2, "u2", null), "u2");

        // Every sport of u1 is removed, and the cache check for u1 with sport 2 is false too,
        // while u2's row is untouched.
        FollowedRepository.removeAllByUser("u1");

        assertFalse(FollowedRepository.isFollowed(1, 1, "u1", ""));
        assertFalse(FollowedRepository.isFollowed(2, 2, "u1", ""));
        assertFalse(FollowedRepository.isCached("u1", "", "2", 2));
        assertTrue(FollowedRepository.isFollowed(3, 2, "u2", ""));
    }
}
