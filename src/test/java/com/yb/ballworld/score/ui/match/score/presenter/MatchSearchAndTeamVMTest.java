/*
 * Covers MatchSearchVM, MatchSearchHistoryVM and MatchLibTeamDetailVM against a BackendStandIn
 * started per test. Network loads are checked by awaiting the published LiveDataWrap and reading
 * the recorded request. Search history is stored through SpUtil under KEY_SEARCH_MATCH_HISTORY__
 * and republished on searchResult, so the history test resets searchResult to null before each
 * step and waits for the next value. Team detail loads choose the soccer or basketball path from
 * their sport argument and route failures into the list they were loading.
 */
package com.yb.ballworld.score.ui.match.score.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Application;

import androidx.fragment.app.FragmentActivity;

import com.pelrorex.douqiu.TestBackend;
import com.yb.ballworld.baselib.api.data.HotSearch;
import com.yb.ballworld.common.livedata.LiveDataResult;
import com.yb.ballworld.common.livedata.LiveDataWrap;
import com.yb.ballworld.common.utils.SpUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.stream.Collectors;

import backend.BackendStandIn;

/**
 * Tournament search, the search history and the match library's team detail data.
 */
@RunWith(RobolectricTestRunner.class)
public class MatchSearchAndTeamVMTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        backend = TestBackend.start();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Waits until the wrap holds any result and returns it, so a wrap that already has a value
     * returns at once.
     */
    private static <T> LiveDataResult<T> await(LiveDataWrap<T> wrap) throws InterruptedException {
        TestBackend.await(() -> wrap.getValue() != null);
        return wrap.getValue();
    }

    private static List<String> names(List<HotSearch> list) {
        // Turns a HotSearch list into names so order can be asserted.
        return list.stream().map(HotSearch::getName).collect(Collectors.toList());
    }

    @Test
    public void searchSendsTheKeyAndPublishesTheTournaments() throws Exception {
        backend.answer("/qiutx-score/v10/followTournament/key", "[{\"cnName\":\"英超\"}]");
        MatchSearchVM vm = new MatchSearchVM(app);
        vm.search("英");
        TestBackend.await(() -> vm.searchResult.getValue() != null);
        assertEquals("英超", vm.searchResult.getValue().getData().get(0).getCnName());
        assertEquals("英", backend.lastRequest("/qiutx-score/v10/followTournament/key").param("key"));
    }

    @Test
    public void historyKeepsTenNewestFirstWithoutRepeatsAndClearsToTheEmptyState() throws Exception {
        MatchSearchHistoryVM vm = new MatchSearchHistoryVM(app);
        // Eleven names, n0 to n10, are added and each is awaited, so the oldest, n0, falls out of
        // the ten-entry history.
        for (int i = 0; i < 11; i++) {
            vm.searchResult.setValue(null);
            vm.addHistory(new HotSearch("n" + i));
            TestBackend.await(() -> vm.searchResult.getValue() != null);
        }
        vm.searchResult.setValue(null);
        // Re-adding n5 moves it to the front instead of duplicating it, giving n5, n10, n9 and so
        // on down to n1.
        vm.addHistory(new HotSearch("n5"));
        TestBackend.await(() -> vm.searchResult.getValue() != null);
        List<String> names = names(vm.searchResult.getValue().getData());
        assertEquals(10, names.size());
        assertEquals("n5", names.get(0));
        assertEquals("n10", names.get(1));
        assertEquals("n1", names.get(9));

        // An empty name is not stored, so a reload from storage still gives ten entries.
        vm.addHistory(new HotSearch(""));
        vm.searchResult.setValue(null);
        vm.reloadHistory();
        TestBackend.await(() -> vm.searchResult.getValue() != null);
        assertEquals(10, vm.searchResult.getValue().getData().size());

        // clearHistory publishes an error result with code -1 at once and empties the stored
        // string. A later reload then publishes an unsuccessful result as the empty state.
        vm.clearHistory();
        assertEquals(-1, vm.searchResult.getValue().getErrorCode());
        assertEquals("", SpUtil.getString("KEY_SEARCH_MATCH_HISTORY__", ""));
        vm.searchResult.setValue(null);
        vm.reloadHistory();
        TestBackend.await(() -> vm.searchResult.getValue() != null);
        assertFalse(vm.searchResult.getValue().isSuccess());
    }

    @Test
    public void hotSearchDropsBlankNames() throws Exception {
        // Hot search answers with plain strings, and the empty one is dropped.
        backend.answer("/qiutx-score/v10/followTournament/hot", "[\"a\",\"\",\"b\"]");
        MatchSearchHistoryVM vm = new MatchSearchHistoryVM(app);
        vm.loadHotSearch();
        TestBackend.await(() -> vm.suggestResult.getValue() != null);
        assertEquals(List.of("a", "b"), names(vm.suggestResult.getValue().getData()));
    }

    @Test
    public void teamDetailUsesTheBasketballTreeForSportTwoAndPostsFollows() throws Exception {
        // This VM gets a real activity and its fragment manager. The schedule test passes null for
        // both and still loads.
        FragmentActivity owner = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MatchLibTeamDetailVM vm = new MatchLibTeamDetailVM(app, owner, owner.getSupportFragmentManager());
        backend.answer("/qiutx-score/data/bank/basketball/team/baseInfo", "{}");
        backend.answer("/qiutx-score/data/bank/soccer/team/timeSelect", "[{},{}]");
        backend.answer("/qiutx-score/data/bank/soccer/team/teamFollow", "null");

        // Sport 2 sends base info to the basketball path, while the season list for sport 1 uses
        // the soccer path.
        vm.loadBaseInfo(5, 2);
        await(vm.baseInfo);
        assertEquals("5", backend.lastRequest("/qiutx-score/data/bank/basketball/team/baseInfo").param("teamId"));
        vm.loadTimeSelect(5, 1);
        assertEquals(2, await(vm.seasonList).getData().size());

        // The follow goes out as POST with the sport type as a parameter. Its null answer body is
        // not checked.
        vm.followTeam(5, 1);
        TestBackend.await(() -> backend.lastRequest("/qiutx-score/data/bank/soccer/team/teamFollow") != null);
        BackendStandIn.Recorded follow = backend.lastRequest("/qiutx-score/data/bank/soccer/team/teamFollow");
        assertEquals("POST", follow.method());
        assertEquals("1", follow.param("sportType"));
    }

    @Test
    public void scheduleDetailFixesRatesAndRoutesAFailureIntoTheScheduleList() throws Exception {
        MatchLibTeamDetailVM vm = new MatchLibTeamDetailVM(app, null, null);
        backend.answer("/qiutx-score/data/bank/soccer/team/schedule/detail", "[{},{}]");
        // The third argument is sent as hostGuestType, and the last one picks the sport, with 1
        // meaning the soccer path.
        vm.loadScheduleDetail(5, "2024", 1, 1);
        assertEquals(2, await(vm.scheduleList).getData().size());
        assertEquals("1", backend.lastRequest("/qiutx-score/data/bank/soccer/team/schedule/detail").param("hostGuestType"));

        MatchLibTeamDetailVM failing = new MatchLibTeamDetailVM(app, null, null);
        // Sport 2 uses the basketball path. A non-success envelope code 3 reaches scheduleList as
        // an error with that code and no data.
        backend.answerEnvelope("/qiutx-score/data/bank/basketball/team/schedule/detail", 3, "no");
        failing.loadScheduleDetail(5, "2024", 1, 2);
        LiveDataResult<?> error = await(failing.scheduleList);
        assertEquals(3, error.getErrorCode());
        assertNull(error.getData());
    }
}
