/*
 * Runs the esports view models against the backend that TestBackend starts before each test and
 * stops after it. Each test first registers a body per path and then calls a request method. It
 * waits through await until the model's LiveDataWrap holds a result, then checks both the parsed
 * data and the query parameters the backend recorded. Several cases pin list shaping: a header row
 * per tournament and day, same-day matches folded together, battle lists capped, and day headers
 * in tournament schedules.
 */
package com.yb.ballworld.match.vm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.google.gson.Gson;
import com.pelrorex.douqiu.TestBackend;
import com.yb.ballworld.baselib.data.MatchEnum;
import com.yb.ballworld.common.livedata.LiveDataResult;
import com.yb.ballworld.common.livedata.LiveDataWrap;
import com.yb.ballworld.match.model.PlayerDetailMatchRecord;
import com.yb.ballworld.match.model.TournamentMatchListBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import backend.BackendStandIn;

/**
 * The esports data view models against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class EsportsDataVMTest {

    /**
     * Common prefix of every esports data path, so each test registers and looks up requests under
     * the same root the view models call.
     */
    private static final String API = "/dqiu-esport-score/data/api";
    /**
     * Robolectric's application, which every view model constructor here takes.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        // A fresh backend per test keeps answers and recorded requests from one test out of the
        // next.
        backend = TestBackend.start();
    }

    @After
    public void tearDown() {
        // Runs after every test, even a failing one, so the next test's TestBackend.start begins
        // with no backend still running.
        backend.stop();
    }

    /**
     * Blocks until the wrap holds any result, success or failure, and returns it. It only works
     * because each request method here posts exactly one value to its wrap.
     */
    private static <T> LiveDataResult<T> await(LiveDataWrap<T> wrap) throws InterruptedException {
        TestBackend.await(() -> wrap.getValue() != null);
        return wrap.getValue();
    }

    @Test
    public void tournamentRankingUsesTheGamesEndpointAndAnUnknownGameFallsToKog() throws Exception {
        // The body is two empty objects, so a successful parse yields a list of exactly two
        // rankings.
        backend.answer(API + "/v1/lol/tournament/team/rank", "[{},{}]");
        CompetitionTeamRankingVM vm = new CompetitionTeamRankingVM(app);
        // The game code picks the path segment: the LOL code must reach the path with "lol" in it,
        // or the size check below would not see two items.
        vm.requestRanking(12, MatchEnum.LOL.code);
        assertEquals(2, await(vm.rankingLiveData).getData().size());
        assertEquals("12", backend.lastRequest(API + "/v1/lol/tournament/team/rank").param("id"));

        // Only the "kog" path gets an error envelope with code 4001. If the 4001 comes back below,
        // the unknown game code must have been routed there.
        backend.answerEnvelope(API + "/v1/kog/tournament/team/rank", 4001, "none");
        CompetitionTeamRankingVM other = new CompetitionTeamRankingVM(app);
        // Game code -5 matches no known game. It still reaches the "kog" endpoint, and the model
        // reports that endpoint's failure as an unsuccessful result carrying its code.
        other.requestRanking(12, -5);
        LiveDataResult<?> error = await(other.rankingLiveData);
        assertFalse(error.isSuccess());
        assertEquals(4001, error.getErrorCode());
    }

    @Test
    public void worldRankingSendsFifteenRowsOfTheTypeAndLeavesZeroRegionAndYearOut() throws Exception {
        backend.answer(API + "/v1/team/world/rank", "{\"list\":[{}]}");
        backend.answer(API + "/v1/team/t1/rank/type", "[{},{},{}]");
        CompetitionTeamScoreRankingVM vm = new CompetitionTeamScoreRankingVM(app);

        // The arguments are the DOTA code, 0, 3, 2024 and true. The asserts show that 3 travels as
        // rankType, 2024 as year and a fixed 15 as limit, while the 0 leaves regionId out of the
        // query entirely.
        vm.requestTeamRanking(MatchEnum.DOTA.code, 0, 3, 2024, true);
        assertEquals(1, await(vm.teamRankingLiveData).getData().getList().size());
        BackendStandIn.Recorded sent = backend.lastRequest(API + "/v1/team/world/rank");
        assertEquals("3", sent.param("rankType"));
        assertEquals("15", sent.param("limit"));
        assertEquals("2024", sent.param("year"));
        assertNull(sent.param("regionId"));

        // Uses the same model with a second endpoint and its own LiveDataWrap, so the earlier
        // world-ranking value does not satisfy this wait.
        vm.requestRankingTypes(MatchEnum.DOTA.code, false);
        assertEquals(3, await(vm.rankingTypeLiveData).getData().size());
    }

    @Test
    public void playerRecordsGetAHeaderPerTournamentAndDayAndAtMostSixBattles() throws Exception {
        // Nine battles, more than the cap of six that expandNode is checked against below.
        String battles = "[{},{},{},{},{},{},{},{},{}]";
        // Matches 1 and 2 share a day and tournament A, match 3 is the same day in tournament B,
        // and match 4 is the next day in A. That gives three day-and-tournament groups: A, B, A.
        backend.answer(API + "/v2/moba/match/player/info", "{\"matchRecord\":["
                + "{\"matchId\":\"1\",\"matchTime\":\"2024-05-01 10:00:00\",\"tournamentName\":\"A\",\"matchBattleInfo\":" + battles + "},"
                + "{\"matchId\":\"2\",\"matchTime\":\"2024-05-01 18:00:00\",\"tournamentName\":\"A\"},"
                + "{\"matchId\":\"3\",\"matchTime\":\"2024-05-01 19:00:00\",\"tournamentName\":\"B\"},"
                + "{\"matchId\":\"4\",\"matchTime\":\"2024-05-02 10:00:00\",\"tournamentName\":\"A\"}]}");
        CompetitionTeamVM vm = new CompetitionTeamVM(app);
        vm.requestPlayerInfo(MatchEnum.LOL.code, "p", "t", "", 2);

        List<PlayerDetailMatchRecord> records = await(vm.playerInfoLiveData).getData().matchRecord;
        // Four matches plus one header per group, 4 + 3 = 7. Index 0 is the A header (itemType 0),
        // 1 and 2 are matches (itemType -1), and 3 is the B header.
        assertEquals(7, records.size());
        assertEquals(0, records.get(0).itemType);
        assertEquals(-1, records.get(1).itemType);
        assertEquals("B", records.get(3).tournamentName);
        // Match 1's nine battles are cut to six children.
        assertEquals(6, records.get(1).expandNode.size());
        // The last argument, 2, reaches the backend as the type parameter.
        assertEquals("2", backend.lastRequest(API + "/v2/moba/match/player/info").param("type"));
    }

    @Test
    public void recentMatchesOfOneDayAndTournamentAreFoldedIntoTheFirst() throws Exception {
        // The first and third matches share a day and tournament but are not next to each other,
        // with a different day between them.
        backend.answer(API + "/v1/team/finish/match", "{\"list\":["
                + "{\"matchTime\":\"2024-05-01 10:00\",\"tournamentName\":\"A\"},"
                + "{\"matchTime\":\"2024-05-02 10:00\",\"tournamentName\":\"A\"},"
                + "{\"matchTime\":\"2024-05-01 20:00\",\"tournamentName\":\"A\"}]}");
        CompetitionTeamVM vm = new CompetitionTeamVM(app);
        vm.requestRecentMatches(MatchEnum.CS.code, 9, 1, true);

        // Three matches become two entries: the third is merged into the first because it has the
        // same day and tournament, even though it is not adjacent.
        assertEquals(2, await(vm.recentMatchLiveData).getData().getList().size());
        // The limit sent is 10, a value not among the arguments passed to requestRecentMatches.
        assertEquals("10", backend.lastRequest(API + "/v1/team/finish/match").param("limit"));
    }

    @Test
    public void teamDataLeavesUnsetTournamentAndStageOutAndTeamPagesReachTheirData() throws Exception {
        backend.answer(API + "/v3/kog/match/team/info", "{}");
        backend.answer(API + "/v1/team/transfers/record", "{\"list\":[]}");
        CompetitionTeamVM vm = new CompetitionTeamVM(app);

        // A tournament id of -1 counts as unset and is omitted, while the trailing 0 is still sent
        // as type "0".
        vm.requestTeamData(MatchEnum.KOG.code, 7, -1, 0);
        await(vm.teamDataLiveData);
        BackendStandIn.Recorded sent = backend.lastRequest(API + "/v3/kog/match/team/info");
        assertNull(sent.param("tournamentId"));
        assertEquals("0", sent.param("type"));

        vm.requestTransferRecords(MatchEnum.KOG.code, 7, 1, 1, 20);
        // An empty list in the body parses to an empty list rather than a failure.
        assertEquals(0, await(vm.transferLiveData).getData().getList().size());
        vm.requestHonorStatistics(MatchEnum.KOG.code, 7);
        // No answer is registered for the honor path, so the backend's reply reaches the wrap as
        // an unsuccessful result.
        assertFalse(await(vm.honorStatisticsLiveData).isSuccess());
    }

    @Test
    public void tournamentMatchesGetADayHeaderWhenTheDateChanges() throws Exception {
        // The first two matches share a day, the third is the next day, and the fourth is that
        // same day one year later. Stage names vary so the header's stage can be checked.
        backend.answer(API + "/v1/game/tournament/match/data/list", "["
                + "{\"matchTime\":\"2024-05-01 10:00:00\",\"stageName\":\"S1\"},"
                + "{\"matchTime\":\"2024-05-01 12:00:00\",\"stageName\":\"S2\"},"
                + "{\"matchTime\":\"2024-05-02 10:00:00\",\"stageName\":\"S2\"},"
                + "{\"matchTime\":\"2025-05-02 10:00:00\",\"stageName\":\"S2\"}]");
        backend.answer(API + "/v1/game/tournament/data/info", "{}");
        MatchDataVM vm = new MatchDataVM(app);

        vm.requestTournamentMatches(MatchEnum.CS.code, "11", "22");
        List<TournamentMatchListBean> list = await(vm.tournamentMatchesLiveData).getData();
        // a new day, and the same day of another year, each open a header
        assertEquals(7, list.size());
        // The header takes the stage name of the first match under it, S1 here, not S2 from the
        // second match on the same day.
        assertEquals(1, list.get(0).itemType);
        assertEquals("S1", list.get(0).stageName);
        assertEquals(1, list.get(3).itemType);
        // The second string argument, "22", is sent as stageId.
        assertEquals("22", backend.lastRequest(API + "/v1/game/tournament/match/data/list").param("stageId"));

        vm.requestMatchDataItem(11, MatchEnum.CS.code);
        await(vm.matchDataItemLiveData);
        // The numeric id 11 reaches the backend as the string "11".
        assertEquals("11", backend.lastRequest(API + "/v1/game/tournament/data/info").param("id"));
    }
}
