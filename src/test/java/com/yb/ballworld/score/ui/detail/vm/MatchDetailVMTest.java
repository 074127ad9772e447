/*
 * Drives MatchDetailVM against a BackendStandIn started fresh for each test. Each test queues
 * canned answers per path, calls a load method, waits on the LiveDataWrap that method publishes
 * to, then checks the published value and the parameters of the last recorded request. await
 * returns as soon as any value is present, so a second scenario always uses a new VM instead of
 * one that already holds a result. Shared singletons carry state between calls and are set before
 * loading: FootballDataManager's push cache, BasketballTimeManager, MatchListItemRepository's
 * cached flag and LiveHttpApi.liveType.
 */
package com.yb.ballworld.score.ui.detail.vm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.pelrorex.douqiu.TestBackend;
import com.yb.ballworld.baselib.data.match.MatchScheduleListItemBean;
import com.yb.ballworld.baselib.data.response.MatchRelateResponse;
import com.yb.ballworld.baselib.entity.FollowedEntity;
import com.yb.ballworld.baselib.repository.FollowedRepository;
import com.yb.ballworld.baselib.repository.MatchListItemRepository;
import com.yb.ballworld.baselib.utils.AppUtils;
import com.yb.ballworld.common.api.httpapi.LiveHttpApi;
import com.yb.ballworld.common.im.entity.PushScore;
import com.yb.ballworld.common.livedata.LiveDataResult;
import com.yb.ballworld.common.livedata.LiveDataWrap;
import com.yb.ballworld.common.utils.MD5Utils;
import com.yb.ballworld.score.data.MatchItemBean;
import com.yb.ballworld.score.ui.match.manager.BasketballTimeManager;
import com.yb.ballworld.score.ui.match.manager.FootballDataManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendStandIn;

/**
 * Match detail data against the backend stand-in: the header with the follow flag, the shown
 * match with newer pushes applied, the related matches with odds and stats, the viewing right,
 * the video URL, the room push and the video click report.
 */
@RunWith(RobolectricTestRunner.class)
public class MatchDetailVMTest {

    /**
     * These two paths are answered in several tests, and lastRequest on either returns only the
     * request most recently recorded for that path.
     */
    private static final String MATCH = "/qiutx-score/v5/match/match";
    private static final String LEAGUES = "/qiutx-score/v2/app/getLeagueList";
    private BackendStandIn backend;
    private MatchDetailVM vm;

    @Before
    public void setUp() throws Exception {
        // Each test takes its backend from TestBackend.start and stops it in tearDown.
        backend = TestBackend.start();
        vm = new MatchDetailVM(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Polls until the wrap holds any result, success or error, and returns it. It cannot tell a
     * fresh value from one set by an earlier load.
     */
    private static <T> LiveDataResult<T> await(LiveDataWrap<T> wrap) throws InterruptedException {
        TestBackend.await(() -> wrap.getValue() != null);
        return wrap.getValue();
    }

    @Test
    public void tipsAndMatchGiveTheFocusCountAndTheLocalFollowFlag() throws Exception {
        // The tips answer supplies the focus count 12. The follow record stored for match 31
        // before loading is what makes focusData report focus 1. The match answer's sportId 2 ends
        // up in LiveHttpApi.liveType.
        backend.answer("/qiutx-score/v1/tips/31", "12");
        backend.answer(MATCH, "{\"matchId\":31,\"sportId\":2}");
        String device = AppUtils.getDeviceId();
        FollowedRepository.followByDevice(new FollowedEntity(null, "31", "2", 0, null, device), device);

        vm.loadTipsAndMatch(31);

        // The remaining assertions read their data without waiting, so they rely on completeData
        // being published after the tips and follow data.
        assertTrue(await(vm.completeData).getData());
        assertEquals(12, (int) vm.focusCountData.getData());
        assertEquals(1, vm.focusData.getData().getFocus());
        assertEquals(2, LiveHttpApi.liveType);
        assertEquals("31", backend.lastRequest(MATCH).param("id"));
    }

    @Test
    public void matchWithoutTipsStillComesAndAFailedMatchIsAnError() throws Exception {
        // With no tips answer queued the match still loads, focusCountData stays null, and focus
        // is 0 because no follow record was stored for match 32.
        backend.answer(MATCH, "{\"matchId\":32,\"sportId\":1}");
        vm.loadTipsAndMatch(32);
        assertTrue(await(vm.completeData).getData());
        assertEquals(0, vm.focusData.getData().getFocus());
        assertNull(vm.focusCountData.getValue());

        // A 500 envelope on the match path reaches the caller as an unsuccessful result on
        // focusData.
        backend.answerEnvelope(MATCH, 500, "busy");
        MatchDetailVM failing = new MatchDetailVM(RuntimeEnvironment.getApplication());
        failing.loadTipsAndMatch(33);
        assertFalse(await(failing.focusData).isSuccess());
    }

    @Test
    public void aNewerFootballPushScoreReplacesTheServerScore() throws Exception {
        // The server gives host score 0 at updateTimestamp 100. The cached push under PushScore_41
        // has timestamp 200, so loadMatchInfo takes host 2, guest 1 and 3000 played from the push.
        backend.answer(MATCH, "{\"matchId\":41,\"sportId\":1,\"hostTeamScore\":0,\"updateTimestamp\":100}");
        PushScore push = new PushScore(1, 2, 41, 1, 3000, 0);
        push.setUpdateTimestamp(200);
        FootballDataManager.getInstance().getPushCache().put("PushScore_41", push);

        vm.loadMatchInfo(41);

        MatchItemBean match = await(vm.getMatchInfo()).getData();
        assertEquals(2, match.getHostTeamScore());
        assertEquals(1, match.getGuestTeamScore());
        assertEquals(3000, match.timePlayed);
        // The push object is changed in place inside the cache. At timestamp 50 it is older than
        // the server's 100, so the new VM keeps the server's host score 0.
        push.setUpdateTimestamp(50);
        MatchDetailVM older = new MatchDetailVM(RuntimeEnvironment.getApplication());
        older.loadMatchInfo(41);
        assertEquals(0, await(older.getMatchInfo()).getData().getHostTeamScore());
    }

    @Test
    public void basketballStatusComesFromThePushWhenNewerElseTheServerStatusIsKept() throws Exception {
        BasketballTimeManager time = BasketballTimeManager.INSTANCE;
        // BasketballTimeManager is a shared instance. This seeds status 3 with code 7 for match
        // 42, and the first load applies it over the answer's status 2 and code 5 at timestamp
        // 200.
        time.saveStatus(42, 600, 3, 7, 300);
        backend.answer(MATCH, "{\"matchId\":42,\"sportId\":2,\"matchStatus\":2,\"matchStatusCode\":5,\"timePlayed\":100,\"updateTimestamp\":200}");

        vm.loadMatchTimer(42, 9);

        MatchItemBean match = await(vm.getMatchTimer()).getData();
        assertEquals(3, match.matchStatus);
        assertEquals(7, match.matchStatusCode);
        // timeRunning is read through Gson's JSON tree, so only its serialized name is relied on.
        // The 9 comes from loadMatchTimer's second argument.
        assertEquals(9, new Gson().toJsonTree(match).getAsJsonObject().get("timeRunning").getAsInt());

        // At updateTimestamp 400 the server is newer, so status 2 is kept, and the stored push
        // status is overwritten with code 5 and timestamp 400.
        backend.answer(MATCH, "{\"matchId\":42,\"sportId\":2,\"matchStatus\":2,\"matchStatusCode\":5,\"timePlayed\":100,\"updateTimestamp\":400}");
        vm.loadMatchInfo(42);
        assertEquals(2, await(vm.getMatchInfo()).getData().matchStatus);
        assertEquals(5, time.getPushStatus(time.getStatusKey(42)).getStatusCode());
        assertEquals(400, time.getPushStatus(time.getStatusKey(42)).getUpdateTimestamp());
    }

    @Test
    public void relateMatchesLeaveOutTheShownMatchAndCarryOddsAndStats() throws Exception {
        // The league list holds the shown match 50 and match 51. Only 51 survives, and the odds
        // and stats answers, arrays of JSON-encoded match strings, are merged into it.
        backend.answer(LEAGUES, "{\"matches\":[{\"matchId\":50},{\"matchId\":51}]}");
        backend.answer("/qiutx-score/v1/app/match/list/odds", "[\"{\\\"matchId\\\":51}\"]");
        backend.answer("/qiutx-score/v1/app/match/list/periodAndStats", "[\"{\\\"matchId\\\":51,\\\"hostCorner\\\":4,\\\"period\\\":{}}\"]");

        vm.loadMatchRelate("9", 50, 1);
        // Odds and stats come from separate requests after the league list, so relateMatchData can
        // be set before either is merged, and all three conditions are awaited.
        TestBackend.await(() -> vm.relateMatchData.getData() != null
                && vm.relateMatchData.getData().oddsMap.size() == 1
                && vm.relateMatchData.getData().matches.get(0).period != null);

        MatchRelateResponse relate = vm.relateMatchData.getData();
        assertEquals(1, relate.matches.size());
        MatchScheduleListItemBean other = relate.matches.get(0);
        assertEquals(51, other.matchId);
        assertEquals(4, other.penalty.getHostCorner());
        BackendStandIn.Recorded odds = backend.lastRequest("/qiutx-score/v1/app/match/list/odds");
        // With no cached flag for sport 1, the odds request asks for complete data and sends no
        // finishMatchIds.
        assertEquals("1", odds.param("isComplete"));
        assertNull(odds.param("finishMatchIds"));
        assertEquals("1", odds.param("sportType"));
        assertEquals("9", backend.lastRequest(LEAGUES).param("leagueId"));
        // the sport's match list is loaded with the same params
        TestBackend.await(() -> backend.lastRequest("/qiutx-score/v13/recoup/queryAllByStatus") != null);
        assertEquals("1", backend.lastRequest("/qiutx-score/v13/recoup/queryAllByStatus").param("sportType"));
    }

    @Test
    public void relateMatchesWithStoredFinishedIdsSendThemAndFailedListsFallBack() throws Exception {
        // A cached flag for sport 1 switches the odds request to isComplete 0 with a
        // finishMatchIds list, empty here. The flag is reset afterwards because the repository is
        // shared.
        MatchListItemRepository.putCachedFlag(1, true);
        backend.answer(LEAGUES, "{\"matches\":[{\"matchId\":52}]}");

        vm.loadMatchRelate("9", 50, 1);
        TestBackend.await(() -> backend.lastRequest("/qiutx-score/v1/app/match/list/odds") != null
                && vm.relateMatchData.getData() != null);

        assertEquals(52, vm.relateMatchData.getData().matches.get(0).matchId);
        BackendStandIn.Recorded odds = backend.lastRequest("/qiutx-score/v1/app/match/list/odds");
        assertEquals("0", odds.param("isComplete"));
        assertEquals("[]", odds.param("finishMatchIds"));
        MatchListItemRepository.putCachedFlag(1, false);

        // A failed league answer goes to relateMatchErrorData carrying the envelope's message.
        backend.answerEnvelope(LEAGUES, 500, "busy");
        MatchDetailVM failing = new MatchDetailVM(RuntimeEnvironment.getApplication());
        failing.loadMatchRelate("9", 50, 1);
        assertEquals("busy", await(failing.relateMatchErrorData).getErrorMsg());
    }

    @Test
    public void viewingRightIsReadFromTheAnswersData() throws Exception {
        String path = "/qiutx-score/v1/match/user/view/purview";
        backend.answer(path, "{\"copyRightGreenLive\":true}");
        vm.checkUserViewPurview(60);
        assertTrue(await(vm.greenLiveData).getData());
        assertEquals("60", backend.lastRequest(path).param("matchId"));

        backend.answer(path, "{}");
        MatchDetailVM noRight = new MatchDetailVM(RuntimeEnvironment.getApplication());
        noRight.checkUserViewPurview(60);
        assertFalse(await(noRight.greenLiveData).getData());
    }

    @Test
    public void videoUrlIsSignedAndRequestedUnlessTheExternalIdIsOne() throws Exception {
        // A real URL is published at once, so it is read without awaiting. The string NULL and
        // null both lead to a signed /m3u8 request.
        vm.loadVideoPlayUrl("v1", "http://x/a.m3u8");
        assertEquals("http://x/a.m3u8", vm.getVideoPlayUrl().getData());

        backend.answer("/m3u8", "null");
        MatchDetailVM signed = new MatchDetailVM(RuntimeEnvironment.getApplication());
        signed.loadVideoPlayUrl("v1", "NULL");
        TestBackend.await(() -> backend.lastRequest("/m3u8") != null);
        BackendStandIn.Recorded sent = backend.lastRequest("/m3u8");
        // The sign is rebuilt from the recorded appid and time in the order appid, time, vid and
        // hashed with MD5Utils.md5. Renaming or reordering the signed parameters breaks this
        // check.
        String signText = "appid=" + sent.param("appid") + "&time=" + sent.param("time") + "&vid=v1";
        assertEquals(MD5Utils.md5(signText), sent.param("sign"));

        // An HTTP 500 on /m3u8 publishes the empty string as data.
        backend.answerStatus("/m3u8", 500);
        MatchDetailVM failing = new MatchDetailVM(RuntimeEnvironment.getApplication());
        failing.loadVideoPlayUrl("v1", null);
        assertEquals("", await(failing.getVideoPlayUrl()).getData());
    }

    @Test
    public void roomPushJoinsTheRoomAndTheVideoClickIsReported() throws Exception {
        // A non-numeric roomId such as x1 parses to 0, and subscribing still sets pushData to
        // true.
        MatchItemBean match = new Gson().fromJson("{\"roomId\":\"x1\"}", MatchItemBean.class);
        assertEquals(0L, (long) vm.parseRoomId(match));
        vm.subscribeRoomPush(match);
        assertTrue(await(vm.pushData).getData());

        String path = "/qiutx-score/v1/user/target/click/video";
        // The clicked video id is sent as the videoId parameter.
        vm.reportVideoClick(77L);
        TestBackend.await(() -> backend.lastRequest(path) != null);
        assertEquals("77", backend.lastRequest(path).param("videoId"));
    }
}
