/*
 * Resolves the match and setting providers through RouteProviderManager by their route paths and
 * checks what each call requests and what it changes. Each test registers the answers it needs on
 * the backend started in setUp, calls a provider method, and then inspects the returned
 * PreloaderResult, the parameters of the last recorded request, or shared singletons such as
 * FootballDataManager, MatchExtendsRepository and ScoreSettingHelper. Asynchronous calls are
 * observed by awaiting changes in those singletons rather than through a return value.
 */
package com.yb.ballworld.score.component.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bfw.lib.preloader.entity.PreloaderResult;
import com.pelrorex.douqiu.TestBackend;
import com.yb.ballworld.baselib.data.response.MatchScheduleTodayResponse;
import com.yb.ballworld.baselib.provider.IMatchProvider;
import com.yb.ballworld.baselib.provider.ISettingProvider;
import com.yb.ballworld.baselib.provider.RouteProviderManager;
import com.yb.ballworld.baselib.repository.MatchExtendsRepository;
import com.yb.ballworld.baselib.utils.AppUtils;
import com.yb.ballworld.common.utils.SpUtil;
import com.yb.ballworld.score.data.MatchItemBean;
import com.yb.ballworld.score.ui.match.manager.FootballDataManager;
import com.yb.ballworld.score.ui.match.manager.ScoreDataManagerTest;
import com.yb.ballworld.utils.ScoreSettingHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import backend.BackendStandIn;

/**
 * The match and setting providers, found at their ARouter paths, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ProvidersTest {

    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        backend = TestBackend.start();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private IMatchProvider matchProvider() {
        // Looked up again on every call; the tests use the returned provider directly and keep no
        // field for it.
        return RouteProviderManager.getProvider(IMatchProvider.class, "/MATCH/match_provider");
    }

    @Test
    public void preloadReturnsTheScheduleAndFillsTheFootballList() {
        // Reuses the schedule JSON from ScoreDataManagerTest, which must hold exactly two matches
        // that land in the football going list for the size check below.
        backend.answer("/qiutx-score/v13/recoup/queryAllByStatus", ScoreDataManagerTest.scheduleJson());
        PreloaderResult result = matchProvider().getMatchPreload();
        assertTrue(result.data instanceof MatchScheduleTodayResponse);
        // The preload request must send type 0.
        assertEquals("0", backend.lastRequest("/qiutx-score/v13/recoup/queryAllByStatus").param("type"));
        assertEquals(2, FootballDataManager.getInstance().getGoingList().size());
    }

    @Test
    public void matchInfoAndItemAreLoaded() {
        backend.answer("/qiutx-score/v1/tips/12", "3");
        backend.answer("/qiutx-score/v5/match/match", "{\"matchId\":5}");
        // getMatchInfo(12) puts the id into the tips path and returns the parsed count 3, while
        // getMatchList(5) sends the id as the id query parameter instead.
        assertEquals(3, matchProvider().getMatchInfo(12).data);
        assertTrue(matchProvider().getMatchList(5).data instanceof MatchItemBean);
        assertEquals("5", backend.lastRequest("/qiutx-score/v5/match/match").param("id"));
    }

    @Test
    public void oddsAndExtendsStampTheCachedTimeAndExtendsAreStored() throws Exception {
        // Resetting cached time 1 to 0 lets the await notice the stamp written once the odds
        // arrive. The odds answer is an array of JSON strings, not an array of objects.
        MatchExtendsRepository.putCachedTime(1, 0);
        backend.answer("/qiutx-score/v1/app/match/list/odds", "[\"{\\\"matchId\\\":5}\"]");
        matchProvider().preloadMatches();
        TestBackend.await(() -> MatchExtendsRepository.getCachedTime(1) > 0);

        // Reset again, so the second await passes only after the extends response stamps the time.
        MatchExtendsRepository.putCachedTime(1, 0);
        backend.answer("/qiutx-score/v1/app/match/list/extends", "[\"{\\\"matchId\\\":6}\"]");
        matchProvider().refreshMatchData();
        TestBackend.await(() -> MatchExtendsRepository.getCachedTime(1) > 0);
        // The extends entry for match 6 must be stored and retrievable by its id.
        assertTrue(MatchExtendsRepository.getMatchExtendsByIds(Collections.singletonList(6)).containsKey(6));
    }

    @Test
    public void pushSettingsAreFetchedWhileThePushFlagIsOnElseKept() throws Exception {
        ISettingProvider provider = RouteProviderManager.getProvider(ISettingProvider.class, "/SETTING/setting_provider");
        // A single push-setting entry; the await below waits until it is stored as the one
        // football setting.
        backend.answer("/qiutx-score/v1/match/push/set/list", "[{\"eventType\":3,\"isSelect\":1}]");
        provider.applySetting(1);
        TestBackend.await(() -> ScoreSettingHelper.getFootballSettings().size() == 1);
        BackendStandIn.Recorded sent = backend.lastRequest("/qiutx-score/v1/match/push/set/list");
        assertEquals("1", sent.param("sportId"));
        // The request identifies the user by the device id.
        assertEquals(AppUtils.getDeviceId(), sent.param("userId"));

        // With the f_attMatchPush flag off, applySetting must neither send a request nor clear the
        // settings already stored.
        SpUtil.putBoolean("f_attMatchPush", false);
        // Clearing the recorded requests makes the emptiness check below cover only the second
        // call.
        backend.clearRequests();
        provider.applySetting(1);
        assertEquals(1, ScoreSettingHelper.getFootballSettings().size());
        assertTrue(backend.requests().isEmpty());
    }
}
