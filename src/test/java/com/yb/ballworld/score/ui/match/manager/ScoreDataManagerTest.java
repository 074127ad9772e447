/*
 * Builds schedule JSON with small string helpers, parses it with Gson into
 * MatchScheduleTodayResponse and hands it to FootballDataManager. The tests then read the flat
 * list of MultiItemEntity rows and the id caches. The helpers are static and package-visible so
 * FootballDataManagerTest reuses the same schedule. describe reduces each row to a short token, so
 * the whole order of headers, divider and match rows is compared as one list.
 */
package com.yb.ballworld.score.ui.match.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.Gson;
import com.yb.ballworld.baselib.data.response.MatchScheduleTodayResponse;
import com.yb.ballworld.score.data.MatchScheduleScoreBean;
import com.yb.ballworld.score.data.MatchTimeBean;
import com.yb.ballworld.score.ui.match.scorelist.vm.RefreshType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

/**
 * The sectioned live-score list built from a schedule response, and its caches.
 */
@RunWith(RobolectricTestRunner.class)
public class ScoreDataManagerTest {

    /**
     * Both instants are taken once at class load. TOMORROW is 24 hours later, which puts match 4
     * on the next calendar day.
     */
    static final long NOW = System.currentTimeMillis();
    static final long TOMORROW = NOW + 24 * 3600 * 1000L;

    /**
     * Team names H<id> and G<id> let every rendered row be traced to its id.
     */
    static String match(int id, int status, long time) {
        return "{\"matchId\":" + id + ",\"status\":" + status + ",\"matchTime\":" + time
                + ",\"hostTeamName\":\"H" + id + "\",\"guestTeamName\":\"G" + id + "\"}";
    }

    static String section(String... matches) {
        // count is set to the number of matches given, so it always agrees with the array.
        return "{\"count\":" + matches.length + ",\"matches\":[" + String.join(",", matches) + "]}";
    }

    /** A schedule: top 1, going 2 (going) and 3 (about to start), upcoming 4 (tomorrow), finished 5, unknown 6. */
    static MatchScheduleTodayResponse schedule() {
        return new Gson().fromJson(scheduleJson(), MatchScheduleTodayResponse.class);
    }

    public static String scheduleJson() {
        return "{\"top\":" + section(match(1, 2, NOW))
                + ",\"going\":" + section(match(2, 2, NOW), match(3, 1, NOW))
                + ",\"uncoming\":" + section(match(4, 1, TOMORROW))
                + ",\"finished\":" + section(match(5, 3, NOW))
                + ",\"unknown\":" + section(match(6, 4, NOW)) + "}";
    }

    private static String describe(MultiItemEntity item) {
        if (item instanceof MatchTimeBean) {
            // A header reduces to the text before its first space, for example the date in
            // yyyy-MM-dd form.
            return ((MatchTimeBean) item).getTitle().split(" ")[0];
        }
        MatchScheduleScoreBean bean = (MatchScheduleScoreBean) item;
        // A match row becomes id/itemType/status. For example, 3/2/1 is match 3 with item type 2
        // and status 1, while 2/1/2 is match 2 with item type 1 and status 2.
        return bean.match.matchId + "/" + bean.getItemType() + "/" + bean.status;
    }

    @Test
    public void allDataListHasSectionsInOrderWithHeadersAndDivider() {
        FootballDataManager manager = FootballDataManager.getInstance();
        manager.refreshAll(schedule(), RefreshType.NO_LOADING);

        List<String> rows = new ArrayList<>();
        for (MultiItemEntity item : manager.getAllDataList(0, false)) {
            rows.add(describe(item));
        }
        String tomorrow = new SimpleDateFormat("yyyy-MM-dd").format(TOMORROW);
        // Today's rows get no header; the upcoming day does; the divider precedes the finished rows.
        assertEquals(Arrays.asList("1/1/2", "2/1/2", "3/2/1", tomorrow, "4/2/1", "已结束", "5/1/3", "6/1/4"), rows);
        // Every match, including the unknown-status one, is cached by match id.
        assertEquals(new HashSet<>(Arrays.asList(1, 2, 3, 4, 5, 6)), manager.getCurrentPrimaryCache().keySet());

        // Other pages and the hot list have neither the day header nor the divider.
        assertEquals(6, manager.getAllDataList(1, false).size());
    }

    @Test
    public void goingListRebuildsBothCachesAndFocusReachesTheCachedBean() {
        FootballDataManager manager = FootballDataManager.getInstance();
        manager.refreshAll(schedule(), RefreshType.NO_LOADING);
        // getGoingList replaces both caches with only the going matches 2 and 3.
        manager.getGoingList();
        assertEquals(new HashSet<>(Arrays.asList(2, 3)), manager.getCurrentPrimaryCache().keySet());
        assertEquals(new HashSet<>(Arrays.asList(2, 3)), manager.getCurrentSecondaryCache().keySet());

        // updateFocus changes the cached bean itself, so the bean read through the cache reports
        // focus 1.
        manager.updateFocus(3, 1);
        assertEquals(1, manager.getCurrentPrimaryCache().get(3).get().getFocus());

        // A null response clears the sections unless it came from the cache.
        manager.refreshAll(null, RefreshType.CACHE);
        // With CACHE the earlier sections stay, so the going list still holds 2 and 3.
        assertEquals(2, manager.getGoingList().size());
        manager.refreshAll(null, RefreshType.NO_LOADING);
        assertTrue(manager.getGoingList().isEmpty());
        // the whole list then holds only the kept top row
        assertEquals(1, manager.getAllDataList(0, false).size());
    }

    @Test
    public void eachSportHasItsManagerAndOthersFallBackToFootball() {
        // Sports 2, 5 and 3 each get a manager reporting that sport. Sport 9 has none and gets the
        // football singleton itself.
        assertEquals(2, ScoreDataManager.getManagerForSport(2).getSportType());
        assertEquals(5, ScoreDataManager.getManagerForSport(5).getSportType());
        assertEquals(3, ScoreDataManager.getManagerForSport(3).getSportType());
        assertSame(FootballDataManager.getInstance(), ScoreDataManager.getManagerForSport(9));
    }
}
