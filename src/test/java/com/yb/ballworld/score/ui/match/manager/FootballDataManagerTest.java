/*
 * Loads the FootballDataManager singleton with the shared schedule from ScoreDataManagerTest and
 * builds the full list once so the primary cache holds every row. It then starts observing the
 * bus. Tests post score, status and statistics objects on the keys the manager listens to and wait
 * for the cached row to change, since delivery is asynchronous. Changed rows are also announced as
 * NotifyItemChangedEvent on key_notifyItemChanged and collected into notified.
 */
package com.yb.ballworld.score.ui.match.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.pelrorex.douqiu.TestBackend;
import com.yb.ballworld.baselib.api.data.NotifyItemChangedEvent;
import com.yb.ballworld.baselib.data.match.MatchScheduleListItemBean;
import com.yb.ballworld.common.im.entity.FootballScore;
import com.yb.ballworld.common.im.entity.PushScore;
import com.yb.ballworld.common.im.entity.PushStatus;
import com.yb.ballworld.score.ui.match.scorelist.vm.RefreshType;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * Pushes arriving on the bus keys the IM posts to, applied to the rows of the football list.
 */
@RunWith(RobolectricTestRunner.class)
public class FootballDataManagerTest {

    private final FootballDataManager manager = FootballDataManager.getInstance();
    private final List<NotifyItemChangedEvent> notified = new ArrayList<>();

    @Before
    public void setUp() {
        // Notifications are throttled to one per 400 ms; each test starts a new window.
        manager.lastNotifyTime = 0;
        // getAllDataList(0, false) is what fills the primary cache with all six matches, as
        // ScoreDataManagerTest checks.
        manager.refreshAll(ScoreDataManagerTest.schedule(), RefreshType.NO_LOADING);
        manager.getAllDataList(0, false);
        manager.startObserving();
        LiveEventBus.get("key_notifyItemChanged", NotifyItemChangedEvent.class).observeForever(notified::add);
    }

    @After
    public void tearDown() {
        manager.release();
    }

    private MatchScheduleListItemBean row(int matchId) {
        // Returns the bean the manager holds for a match id, which is the same object pushes
        // modify.
        return manager.getCurrentPrimaryCache().get(matchId).get();
    }

    @Test
    public void scorePushRaisesTheRowScoreAndNotifiesTheList() throws Exception {
        // The push marks row 2 as isScorePush and sets its host score from
        // hostTeamNormalTimeScore. It is cached under PushScore_2 and announced with that same
        // row.
        PushScore push = new PushScore(0, 1, 2, 1, 50, 0);
        push.hostTeamNormalTimeScore = 1;
        LiveEventBus.get("score_football").post(push);
        TestBackend.await(() -> row(2).isScorePush);
        assertEquals(1, row(2).hostTeamScore);
        assertSame(push, manager.getPushCache().get("PushScore_2"));
        assertTrue(push.isHostScore());
        TestBackend.await(() -> !notified.isEmpty());
        assertSame(row(2), notified.get(0).getMatch());

        // A push for a match not in the list is kept but changes no row.
        PushScore other = new PushScore(3, 0, 77, 1, 50, 0);
        LiveEventBus.get("score_football").post(other);
        TestBackend.await(() -> manager.getPushCache().containsKey("PushScore_77"));
        assertFalse(manager.getCurrentPrimaryCache().containsKey(77));
    }

    @Test
    public void statusPushAppliesUnlessOlderThanTheRow() throws Exception {
        // Going by the assertions, the first argument is the match id, the second the sport, the
        // third the status and the last the time played.
        LiveEventBus.get("status_football").post(new PushStatus(3, 1, 2, 5, "加时", 95));
        TestBackend.await(() -> row(3).status == 2 && row(3).period != null && row(3).period.Overtime != null);
        assertEquals(95, row(3).timePlayed);
        // Extra time opens the period scores from the current score.
        assertEquals(0, row(3).period.Overtime.getTeam1());

        // The stale push has 10 played against row 3's 95, so status stays 2. Awaiting the later
        // match 2 push shows the stale one, posted first, has been handled, assuming delivery in
        // posting order.
        PushStatus stale = new PushStatus(3, 1, 3, 8, "完", 10);
        LiveEventBus.get("status_football").post(stale);
        LiveEventBus.get("status_football").post(new PushStatus(2, 1, 2, 4, "下半场", 60));
        TestBackend.await(() -> row(2).timePlayed == 60);
        assertEquals(2, row(3).status);
        // Pushes of another sport are ignored.
        LiveEventBus.get("status_football").post(new PushStatus(2, 2, 3, 4, "x", 99));
        // Awaiting the match 1 push likewise shows the sport-2 push has passed without changing
        // row 2's 60.
        LiveEventBus.get("status_football").post(new PushStatus(1, 1, 2, 4, "下半场", 61));
        TestBackend.await(() -> row(1).timePlayed == 61);
        assertEquals(60, row(2).timePlayed);
    }

    @Test
    public void statisticsPushRaisesCountsOnly() throws Exception {
        // Both statistics keys update the row's penalty counts. Values only go up: the second
        // payload's host corners of 2 leave 4 in place, while guest corners rise to 3.
        FootballScore up = new Gson().fromJson("{\"matchId\":2,\"sportId\":1,\"cornerScore\":{\"hostValue\":4,\"guestValue\":1},"
                + "\"redCardScore\":{\"hostValue\":1,\"guestValue\":0}}", FootballScore.class);
        LiveEventBus.get("statisticsSoccer").post(up);
        TestBackend.await(() -> row(2).penalty != null && row(2).penalty.getHostRed() == 1);
        assertEquals(4, row(2).penalty.getHostCorner());

        FootballScore down = new Gson().fromJson("{\"matchId\":2,\"cornerScore\":{\"hostValue\":2,\"guestValue\":3}}", FootballScore.class);
        LiveEventBus.get("soccerScoreStatic").post(down);
        TestBackend.await(() -> row(2).penalty.getGuestCorner() == 3);
        assertEquals(4, row(2).penalty.getHostCorner());
    }
}
