/*
 * Exercises MatchBattleArrayVM's coach, referee, player, line-up and stat-detail loads, plus
 * MatchInfoVM's tips list, against a BackendStandIn started per test. A test queues the answer for
 * a path, calls the load, waits until the target LiveDataWrap holds a result, then checks the
 * merged data and the request's query parameters. Error cases use a new VM because await returns
 * whatever value is already present.
 */
package com.yb.ballworld.score.ui.detail.vm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.google.gson.Gson;
import com.pelrorex.douqiu.TestBackend;
import com.yb.ballworld.common.livedata.LiveDataResult;
import com.yb.ballworld.common.livedata.LiveDataWrap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendStandIn;

/**
 * Line-up, player, coach and referee info and the match tips against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class MatchLineupAndTipsVMTest {

    /**
     * The coach, referee, player and player-detail endpoints all sit under this line-up base path.
     */
    private static final String LINEUP = "/qiutx-score/v4/matchLineup/getMatchLineup";
    private BackendStandIn backend;
    private MatchBattleArrayVM vm;

    @Before
    public void setUp() throws Exception {
        backend = TestBackend.start();
        vm = new MatchBattleArrayVM(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private static <T> LiveDataResult<T> await(LiveDataWrap<T> wrap) throws InterruptedException {
        TestBackend.await(() -> wrap.getValue() != null);
        return wrap.getValue();
    }

    @Test
    public void coachInfoTakesTheCallersLogoAlwaysAndItsNameOnlyWhenGiven() throws Exception {
        // The server answer carries its own picUrl and teamLogo. The published coach instead has
        // the caller's p.png and empty logo, and keeps the server name because the caller's name
        // is empty.
        backend.answer(LINEUP + "/getCoachInfo", "{\"name\":\"server\",\"picUrl\":\"s.png\",\"teamLogo\":\"t.png\"}");
        vm.loadCoachInfo(100, 11, 7, "", "p.png", "");

        String coach = new Gson().toJson(await(vm.coachInfoData).getData());
        // Comparing the whole Gson string also pins down which fields are serialized and in what
        // order.
        assertEquals("{\"name\":\"server\",\"picUrl\":\"p.png\",\"teamLogo\":\"\"}", coach);
        BackendStandIn.Recorded sent = backend.lastRequest(LINEUP + "/getCoachInfo");
        assertEquals("7", sent.param("coachId"));
        assertEquals("100", sent.param("matchId"));
        assertEquals("11", sent.param("teamId"));
    }

    @Test
    public void refereeNameFromTheCallerOnlyWhenTheServerHasNone() throws Exception {
        // The server sends an empty name, so the caller's name is published.
        backend.answer(LINEUP + "/getRefereeInfo", "{\"name\":\"\"}");
        vm.loadJudgeInfo(100, 11, 8, "caller");

        assertEquals("caller", await(vm.judgeInfoData).getData().getName());
        assertEquals("8", backend.lastRequest(LINEUP + "/getRefereeInfo").param("refereeId"));
        assertEquals("11", backend.lastRequest(LINEUP + "/getRefereeInfo").param("teamId"));
    }

    @Test
    public void playerRequestsSendThePlayerAndLineupAndStatsReachTheirData() throws Exception {
        backend.answer(LINEUP + "/getPlayerInfo", "{}");
        backend.answer(LINEUP + "/getMatchInfoDetails", "{}");
        backend.answer("/qiutx-score/soccer/match/lineup/new", "{}");
        // The two player loads take their arguments in different orders. In loadPlayerInfo, 4 is
        // sent as position and 3 as teamId. In loadPlayerInfoDetail, 3 is teamId and 5 is
        // position. All three loads start before any is awaited.
        vm.loadPlayerInfo(100, 4, 9, 3);
        vm.loadPlayerInfoDetail(100, 3, 9, 5);
        vm.loadLineup(100);

        await(vm.playerInfoData);
        await(vm.playerInfoDetailData);
        await(vm.getLineup());
        assertEquals("9", backend.lastRequest(LINEUP + "/getPlayerInfo").param("playerId"));
        assertEquals("3", backend.lastRequest(LINEUP + "/getPlayerInfo").param("teamId"));
        assertEquals("4", backend.lastRequest(LINEUP + "/getPlayerInfo").param("position"));
        assertEquals("9", backend.lastRequest(LINEUP + "/getMatchInfoDetails").param("playerId"));
        assertEquals("3", backend.lastRequest(LINEUP + "/getMatchInfoDetails").param("teamId"));
        assertEquals("5", backend.lastRequest(LINEUP + "/getMatchInfoDetails").param("position"));
    }

    @Test
    public void statDetailIsReadFromTheEnvelopeAndBadBodiesGiveMinusOne() throws Exception {
        String path = "/qiutx-score/v9/info/match/player/stat/detail";
        // An object keyed by player id becomes a two-entry map, and the aggr flag is sent as text.
        backend.answer(path, "{\"11\":{},\"12\":{}}");
        vm.loadBasketballStatDetail(100, "4", true);
        assertEquals(2, await(vm.getBasketballStatDetail()).getData().size());
        assertEquals("true", backend.lastRequest(path).param("aggr"));

        // An array body cannot be read as that map, so the VM publishes error code -1 with its
        // parse-error message.
        backend.answer(path, "[1]");
        MatchBattleArrayVM other = new MatchBattleArrayVM(RuntimeEnvironment.getApplication());
        other.loadBasketballStatDetail(100, "4", false);
        LiveDataResult<?> error = await(other.getBasketballStatDetail());
        assertEquals(-1, error.getErrorCode());
        assertEquals("数据解析异常", error.getErrorMsg());
    }

    @Test
    public void tipsListOfTheMatch() throws Exception {
        // The tips path ends in the match id. A 500 envelope for another id makes tipsData
        // unsuccessful.
        backend.answer("/qiutx-score/v1/tips/list/42", "[{},{},{}]");
        MatchInfoVM info = new MatchInfoVM(RuntimeEnvironment.getApplication());
        info.loadMatchTips(42);
        assertEquals(3, await(info.tipsData).getData().size());

        backend.answerEnvelope("/qiutx-score/v1/tips/list/43", 500, "down");
        MatchInfoVM failing = new MatchInfoVM(RuntimeEnvironment.getApplication());
        failing.loadMatchTips(43);
        assertFalse(await(failing.tipsData).isSuccess());
    }
}
