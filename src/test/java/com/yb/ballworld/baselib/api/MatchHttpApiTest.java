/*
 * Exercises MatchHttpApi against a local backend started for each test. Each test registers a
 * canned body for a path, calls the API with a Captured callback (or a LiveDataWrap or
 * AtomicReference), and waits for the asynchronous result. It then checks two things: the
 * post-processing the API applied to the response, and the parameters recorded on the outgoing
 * request. State is shared through the backend, the follow database, SpUtil and the static
 * UserResourceRepository.resources. tearDown clears that static field so booked ids set by one
 * test never reach another.
 */
package com.yb.ballworld.baselib.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import androidx.collection.SimpleArrayMap;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.pelrorex.douqiu.Captured;
import com.pelrorex.douqiu.TestBackend;
import com.yb.ballworld.baselib.api.data.FifaRankData;
import com.yb.ballworld.baselib.api.data.MatchPhraseBean;
import com.yb.ballworld.baselib.api.data.MatchPlanBean;
import com.yb.ballworld.baselib.api.data.MatchSearch;
import com.yb.ballworld.baselib.api.data.TennisMatchEventBean;
import com.yb.ballworld.baselib.api.entity.AnalysisHistory;
import com.yb.ballworld.baselib.api.entity.ComitBookReqBody;
import com.yb.ballworld.baselib.api.entity.TennisMatchStatisticsBean;
import com.yb.ballworld.baselib.data.SettingData;
import com.yb.ballworld.baselib.data.live.data.entity.LiveSearch;
import com.yb.ballworld.baselib.data.live.data.entity.UserResources;
import com.yb.ballworld.baselib.data.match.SearchScheduleListItemBean;
import com.yb.ballworld.baselib.entity.FollowedEntity;
import com.yb.ballworld.baselib.entity.MatchListItemEntity;
import com.yb.ballworld.baselib.repository.FollowedRepository;
import com.yb.ballworld.baselib.repository.UserResourceRepository;
import com.yb.ballworld.baselib.utils.AppUtils;
import com.yb.ballworld.common.data.bean.FootballPlayerInfo;
import com.yb.ballworld.common.livedata.LiveDataResult;
import com.yb.ballworld.common.livedata.LiveDataWrap;
import com.yb.ballworld.common.utils.SpUtil;
import com.yb.ballworld.score.data.MatchIndex;
import com.yb.ballworld.score.data.MatchItemBean;
import com.yb.ballworld.score.data.QueryOddsBookBeen;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import backend.BackendStandIn;
import io.reactivex.disposables.CompositeDisposable;

/**
 * The match, score and data-library calls against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class MatchHttpApiTest {

    /**
     * A single Gson serializes beans into trees, so a test can read fields such as focus or
     * userIsAppointment by their serialized names.
     */
    private static final Gson GSON = new Gson();
    private BackendStandIn backend;
    private final MatchHttpApi api = new MatchHttpApi();

    /**
     * The bean has to serialize to a JSON object; a list or a primitive would make getAsJsonObject
     * throw.
     */
    private static JsonObject json(Object bean) {
        return GSON.toJsonTree(bean).getAsJsonObject();
    }

    @Before
    public void setUp() throws Exception {
        backend = TestBackend.start();
    }

    @After
    public void tearDown() {
        backend.stop();
        // The field is static and outlives the test, so it is reset after each one.
        UserResourceRepository.resources = null;
    }

    @Test
    public void matchItemGetsTheLocalFollowFlagAndMatchesComeKeyedById() throws Exception {
        // The response has no focus field. Match 5 of sport 2 is followed by this device in the
        // local table first, so the focus of 1 asserted below can only come from that local follow
        // record.
        backend.answer("/qiutx-score/v5/match/match", "{\"matchId\":5,\"sportId\":2}");
        String device = AppUtils.getDeviceId();
        FollowedRepository.followByDevice(new FollowedEntity(null, "5", "2", 0, null, device), device);

        Captured<MatchItemBean> result = new Captured<>();
        api.loadMatchItem(5, result.scoped());

        assertEquals(1, json(result.await().data).get("focus").getAsInt());
        assertEquals("5", backend.lastRequest("/qiutx-score/v5/match/match").param("id"));

        backend.answer("/qiutx-score/v10/queryMatchByIds", "[{\"matchId\":\"7\"},{\"matchId\":\"8\"}]");
        // The first emitted item is a map keyed by matchId. Its keys are sorted before comparing
        // because the map's iteration order is not part of the contract.
        Map<String, ?> byId = api.getMatchInfosByIds("", "7,8").blockingFirst();
        assertEquals(Arrays.asList("7", "8"), Arrays.asList(byId.keySet().stream().sorted().toArray()));
        assertEquals("7,8", backend.lastRequest("/qiutx-score/v10/queryMatchByIds").param("matchIds"));
    }

    @Test
    public void anEmptyV8PhraseListFallsBackToTheOldEndpoint() throws Exception {
        // The v8 endpoint answers with an empty list. getMatchPhrasesV8 therefore issues a second
        // request to the v1 endpoint with the same matchId 3 and hands back that endpoint's two
        // items.
        backend.answer("/qiutx-score/v8/queryMatchPhrase", "[]");
        backend.answer("/qiutx-score/v1/match/event/prase", "[{},{}]");

        Captured<List<MatchPhraseBean>> result = new Captured<>();
        api.getMatchPhrasesV8(3, 0, 0, result.scoped());

        assertEquals(2, result.await().data.size());
        assertEquals("3", backend.lastRequest("/qiutx-score/v1/match/event/prase").param("matchId"));
    }

    @Test
    public void tennisEventsComeKeyedBySetNumberInOrder() throws Exception {
        // The keys come back as "2" then "10", which is numeric order; string order would put "10"
        // first. The entry under "x" does not appear in the result at all.
        backend.answer("/qiutx-score/match/tennis/event", "{\"10\":[{}],\"2\":[{},{}],\"x\":[]}");

        Captured<Map<String, List<TennisMatchEventBean>>> result = new Captured<>();
        api.getTennisEvents(4, result.scoped());

        Map<String, List<TennisMatchEventBean>> sets = result.await().data;
        assertEquals(Arrays.asList("2", "10"), Arrays.asList(sets.keySet().toArray()));
        assertEquals(2, sets.get("2").size());
    }

    @Test
    public void tennisStatisticsReachTheWrapAndAFailureGetsTheFixedText() throws Exception {
        // The body is an object keyed "0" and "2", and the wrap receives a list of two statistics
        // built from those entries.
        backend.answer("/qiutx-score/match/contrast/tennis/statics", "{\"0\":{},\"2\":{}}");
        LiveDataWrap<List<TennisMatchStatisticsBean>> wrap = new LiveDataWrap<>();
        Map<String, Object> params = Collections.singletonMap("matchId", 6);

        api.getTennisStatistics(params, wrap);
        // The result arrives asynchronously, so the test polls until the wrap holds a value.
        TestBackend.await(() -> wrap.getValue() != null);
        assertEquals(2, wrap.getValue().getData().size());

        // An error envelope with code 500 and message "boom". The wrap keeps the code 500, but the
        // server's message is replaced by the fixed text asserted below.
        backend.answerEnvelope("/qiutx-score/match/contrast/tennis/statics", 500, "boom");
        LiveDataWrap<List<TennisMatchStatisticsBean>> failed = new LiveDataWrap<>();
        api.getTennisStatistics(params, failed);
        TestBackend.await(() -> failed.getValue() != null);
        LiveDataResult<List<TennisMatchStatisticsBean>> error = failed.getValue();
        assertEquals(500, error.getErrorCode());
        assertEquals("网络异常，请重试！", error.getErrorMsg());
    }

    @Test
    public void lineupPlayerRequestSendsItsIds() throws Exception {
        backend.answer("/qiutx-score/v4/matchLineup/getMatchLineup/getPlayerInfo", "{}");

        Captured<FootballPlayerInfo> result = new Captured<>();
        // Of the four arguments, the second is sent as playerId and the fourth as position.
        api.getPlayerInfo(1, 2, 3, 4, result.scoped());

        assertNotNull(result.await().data);
        BackendStandIn.Recorded sent = backend.lastRequest("/qiutx-score/v4/matchLineup/getMatchLineup/getPlayerInfo");
        assertEquals("2", sent.param("playerId"));
        assertEquals("4", sent.param("position"));
    }

    @Test
    public void historyOddsOfTheHandicapTypesAreRewritten() throws Exception {
        // Row 0 is typeId 1 and is rewritten: ovalueNum 0.25 becomes "0/0.5" and ovalue0Slash
        // -1.75 becomes "-1.5/2", each quarter line written as its two neighbouring half lines.
        // Row 1 is typeId 2 and keeps "0.25". The null entry and the empty entry check that rows
        // without rateDetail survive the rewrite.
        backend.answer("/qiutx-score/v4/team/hostAndGuest", "{\"matches\":["
                + "{\"rateDetail\":{\"1\":{\"typeId\":1,\"ovalueNum\":\"0.25\",\"ovalue0Slash\":\"-1.75\"}}},"
                + "{\"rateDetail\":{\"1\":{\"typeId\":2,\"ovalueNum\":\"0.25\"}}},null,{}]}");

        Captured<AnalysisHistory> result = new Captured<>();
        api.getHostAndGuestHistory(Collections.singletonMap("matchId", "9"), result.scoped());

        AnalysisHistory history = result.await().data;
        assertEquals("0/0.5", history.getMatches().get(0).getRateDetail().get_$1().getOvalueNum());
        assertEquals("-1.5/2", history.getMatches().get(0).getRateDetail().get_$1().getOvalue0Slash());
        assertEquals("0.25", history.getMatches().get(1).getRateDetail().get_$1().getOvalueNum());
        assertEquals("9", backend.lastRequest("/qiutx-score/v4/team/hostAndGuest").param("matchId"));
    }

    @Test
    public void oddsLogRewritesHandicapRowsAndBooksAreServedFromTheirCache() throws Exception {
        // Only the typeId "1" row is rewritten, from 0.75 to "0.5/1"; the typeId "2" row keeps
        // "0.75".
        backend.answer("/qiutx-score/v5/odds/getOddsLog", "[{\"typeId\":\"1\",\"ovalueSlash\":\"0.75\"},{\"typeId\":\"2\",\"ovalueSlash\":\"0.75\"}]");
        Captured<List<MatchIndex>> log = new Captured<>();
        api.getOddsLog("8", "3", "1", log.scoped());
        assertEquals("0.5/1", log.await().data.get(0).getOvalueSlash());
        assertEquals("0.75", log.data.get(1).getOvalueSlash());

        backend.answer("/qiutx-score/v9/queryOddsBook", "[{},{}]");
        AtomicReference<List<QueryOddsBookBeen>> cached = new AtomicReference<>();
        CompositeDisposable disposables = new CompositeDisposable();
        // The cache is empty on this first call, so it fetches from the server and stores the
        // company names under f_all_company_name in SpUtil. The consumer is not called with books
        // this time, which is why cached stays null. The test waits on the SpUtil string because
        // there is no callback to wait on.
        api.loadOddsBooksCached(disposables, null, cached::set);
        TestBackend.await(() -> !SpUtil.getString("f_all_company_name").isEmpty());
        assertNull(cached.get());

        // The second call is served from the cache. The consumer gets the two books at once, and
        // the backend sees no second queryOddsBook request.
        api.loadOddsBooksCached(disposables, null, cached::set);
        assertEquals(2, cached.get().size());
        assertEquals(1, backend.requests().stream().filter(r -> r.path().endsWith("queryOddsBook")).count());
    }

    @Test
    public void predictionReadIsPostedForTheMatch() throws Exception {
        // The match id is part of the path rather than a parameter, and the call must use POST.
        backend.answer("/qiutx-score/openai/matches/predictions/9/read", "\"ok\"");

        Captured<String> result = new Captured<>();
        api.getPredictionRead("9", result.scoped());

        assertEquals("ok", result.await().data);
        assertEquals("POST", backend.lastRequest("/qiutx-score/openai/matches/predictions/9/read").method());
    }

    @Test
    public void cancelAppointmentHandsOnTheResultOrTheError() throws Exception {
        backend.answer("/qiutx-score/anonymous/v1/app/appointment/cancel", "\"done\"");
        Captured<String> done = new Captured<>();
        // The Captured itself is passed here, not scoped(). On success its data is "done"; on the
        // 401 envelope below, its failure reads "401:denied", with the code and message joined by
        // a colon.
        api.cancelAppointment("12", done);
        assertEquals("done", done.await().data);
        assertEquals("12", backend.lastRequest("/qiutx-score/anonymous/v1/app/appointment/cancel").param("matchId"));

        backend.answerEnvelope("/qiutx-score/anonymous/v1/app/appointment/cancel", 401, "denied");
        Captured<String> denied = new Captured<>();
        api.cancelAppointment("12", denied);
        assertEquals("401:denied", denied.await().failure);
    }

    @Test
    public void surveyScheduleMarksTheMatchesTheUserBooked() throws Exception {
        // The user has booked matches 7 and 9, and the schedule returns 7 and 8. Only match 7 is
        // marked userIsAppointment true; 8 is marked false, and 9 does not appear in the response.
        UserResourceRepository.resources = GSON.fromJson("{\"bookMatchIds\":[7,9]}", UserResources.class);
        backend.answer("/qiutx-score/data/bank/basketball/survey/schedule", "[{\"matchId\":\"7\"},{\"matchId\":\"8\"}]");

        Captured<List<MatchPlanBean>> result = new Captured<>();
        api.getSurveySchedule("2024", result.scoped());

        List<MatchPlanBean> plans = result.await().data;
        assertTrue(json(plans.get(0)).get("userIsAppointment").getAsBoolean());
        assertTrue(!json(plans.get(1)).get("userIsAppointment").getAsBoolean());
        assertEquals("2024", backend.lastRequest("/qiutx-score/data/bank/basketball/survey/schedule").param("seasonId"));
    }

    @Test
    public void clubWorldRankIsReparsedIntoRankEntries() throws Exception {
        // Passing 1 as the rank type selects the club-rank path. The instanceof check matters:
        // with generic erasure, a list typed List<FifaRankData> could still hold plain map
        // elements, and that would only fail later, when an element is used.
        backend.answer("/qiutx-score/data/bank/soccer/worldRank/clubRank", "{\"list\":[{},{},{}]}");

        Captured<List<FifaRankData>> result = new Captured<>();
        api.getWorldRank(Collections.singletonMap("page", 1), 1, result.scoped());

        assertEquals(3, result.await().data.size());
        assertTrue(result.data.get(0) instanceof FifaRankData);
        assertEquals("1", backend.lastRequest("/qiutx-score/data/bank/soccer/worldRank/clubRank").param("page"));
    }

    @Test
    public void followedTournamentSearchHighlightsTheKeyCharacters() throws Exception {
        // Each character of the key is highlighted case-insensitively. In "Real Madrid", the "r"
        // of "r." matches positions 0 and 8, and the "." matches nothing. In "a.b", the "."
        // matches only the literal dot, so it is not treated as a wildcard.
        backend.answer("/qiutx-score/v10/followTournament/key", "[{\"cnName\":\"Real Madrid\"},{\"cnName\":\"a.b\"}]");

        Captured<List<MatchSearch>> result = new Captured<>();
        api.searchFollowTournaments("r.", result.scoped());

        // The highlighted text is kept in the private field tintName, which is read through
        // reflection.
        Field tint = MatchSearch.class.getDeclaredField("tintName");
        tint.setAccessible(true);
        Spanned name = (Spanned) tint.get(result.await().data.get(0));
        ForegroundColorSpan[] spans = name.getSpans(0, name.length(), ForegroundColorSpan.class);
        assertEquals(Arrays.asList(0, 8), Arrays.asList(Arrays.stream(spans).map(name::getSpanStart).sorted().toArray()));
        Spanned dotted = (Spanned) tint.get(result.data.get(1));
        assertEquals(1, dotted.getSpans(0, dotted.length(), ForegroundColorSpan.class).length);
        assertEquals("r.", backend.lastRequest("/qiutx-score/v10/followTournament/key").param("key"));
    }

    @Test
    public void userBooksArePostedAsTheirList() throws Exception {
        backend.answer("/qiutx-score/update/user/book", "\"ok\"");
        // The request body wraps the books as comitBookList. On the wire they are sent under list,
        // with bookId "12" turned into the number 12 and isTop true turned into 1.
        ComitBookReqBody body = GSON.fromJson("{\"comitBookList\":[{\"bookId\":\"12\",\"isTop\":true,\"addTime\":5,\"isDefault\":1}]}", ComitBookReqBody.class);

        Captured<String> result = new Captured<>();
        api.updateUserBooks(body, result.scoped());

        assertEquals("ok", result.await().data);
        JsonObject sent = backend.lastRequest("/qiutx-score/update/user/book").json().getAsJsonObject();
        assertEquals("{\"bookId\":12,\"isTop\":1,\"addTime\":5,\"isDefault\":1}", sent.getAsJsonArray("list").get(0).toString());
    }

    @Test
    public void matchPushSetsAreSentWithTheDeviceWhenLoggedOut() throws Exception {
        backend.answer("/qiutx-score/v1/set/match/push", "\"ok\"");
        // The map key "goal" is not sent. The sets array holds only the SettingData values, and
        // since nobody is logged in, userId is the device id.
        SimpleArrayMap<String, SettingData> sets = new SimpleArrayMap<>();
        sets.put("goal", GSON.fromJson("{\"eventType\":3,\"isSelect\":1}", SettingData.class));

        Captured<String> result = new Captured<>();
        api.setMatchPush(1, sets, result.scoped());

        assertEquals("ok", result.await().data);
        JsonObject sent = backend.lastRequest("/qiutx-score/v1/set/match/push").json().getAsJsonObject();
        assertEquals("[{\"eventType\":3,\"isSelect\":1}]", sent.get("sets").toString());
        assertEquals(AppUtils.getDeviceId(), sent.get("userId").getAsString());
    }

    @Test
    public void liveSearchGetsItsNewsListFromTheHandler() throws Exception {
        backend.answer("/live-product/anonymous/v1/search", "{}");
        AtomicReference<LiveSearch> handled = new AtomicReference<>();

        Captured<LiveSearch> result = new Captured<>();
        // The handler receives the parsed LiveSearch and returns the news list; the object it
        // receives is the same one the callback gets.
        api.searchLive("derby", "1", search -> {
            handled.set(search);
            return Collections.emptyList();
        }, result.scoped());

        LiveSearch found = result.await().data;
        assertSame(found, handled.get());
        assertEquals("derby", backend.lastRequest("/live-product/anonymous/v1/search").param("keyword"));
    }

    @Test
    public void teamFullNamesAreCopiedIntoEveryMatchingItem() {
        // applyTeamFullNamesToList is a static helper that needs no backend. It copies names by
        // matchId from the local map and skips the null element in the list without failing.
        SearchScheduleListItemBean first = new SearchScheduleListItemBean();
        first.matchId = 1;
        SearchScheduleListItemBean second = new SearchScheduleListItemBean();
        second.matchId = 2;
        HashMap<Integer, MatchListItemEntity> local = new HashMap<>();
        local.put(1, new MatchListItemEntity(null, 1, 1, 0, 0, "Host One", "Guest One"));
        local.put(2, new MatchListItemEntity(null, 2, 1, 0, 0, "Host Two", "Guest Two"));

        MatchHttpApi.applyTeamFullNamesToList(Arrays.asList(first, null, second), local);

        assertEquals("Guest One", first.guestTeamFullName);
        assertEquals("Host Two", second.hostTeamFullName);
    }
}
