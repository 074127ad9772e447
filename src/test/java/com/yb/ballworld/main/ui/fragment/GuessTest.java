package com.yb.ballworld.main.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.pelrorex.douqiu.TestBackend;
import com.yb.ballworld.baselib.data.UserInfo;
import com.yb.ballworld.baselib.data.live.data.entity.BettingRequest;
import com.yb.ballworld.common.manager.LoginManager;
import com.yb.ballworld.main.R;
import com.yb.ballworld.main.ui.adapter.GuessIndexAdapter;
import com.yb.ballworld.main.vm.GuessVM;
import com.yb.ballworld.widget.TwoTextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicReference;

import backend.BackendStandIn;
import backend.BackendStandIn.Recorded;

/**
 * Guessing against the backend stand-in: the odds list of a match and a bet placed from it.
 */
@RunWith(RobolectricTestRunner.class)
public class GuessTest {
    /**
     * Endpoint paths double as keys for both the canned answers and the recorded requests, so they
     * must match what the fragments call exactly.
     */
    private static final String ODDS = "/qiutx-score/v8/queryOdd";
    private static final String MATCH = "/qiutx-score/score/match/detail/lite";
    private static final String BET = "/qiutx-score/v1/betting";

    private BackendStandIn backend;
    private FragmentActivity activity;

    @Before
    public void setUp() throws Exception {
        // The backend is started and given its match and odds answers before the activity exists,
        // so the first requests a fragment sends already find an answer.
        backend = TestBackend.start();
        answerMatch();
        backend.answer(ODDS, odds("0.85"));
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        backend.stop();
        // Tests store a token and user through static LoginManager calls; logging out keeps that
        // state from leaking into the next test.
        LoginManager.logout();
    }

    private void answerMatch() {
        backend.answer(MATCH, "{\"matchId\":7,\"sportId\":1,\"matchStatus\":1,\"leagueName\":\"英超\","
                + "\"hostTeamFullName\":\"阿森纳\",\"guestTeamFullName\":\"切尔西\",\"hostTeamScore\":1}");
    }

    private static String odds(String homeHandicapOdds) {
        return "[{\"typeId\":\"1\",\"ovalue\":\"0.5\",\"value2\":\"-0.5\",\"valueForType1\":\"" + homeHandicapOdds
                + "\",\"valueForType2\":\"0.95\"},"
                + "{\"typeId\":\"3\",\"ovalue\":\"2.5\",\"valueForType1\":\"0.9\",\"valueForType2\":\"0.9\"},"
                + "{\"typeId\":\"2\",\"valueForType1\":\"1.1\",\"valueForType2\":\"2.0\",\"valueForTypeX\":\"2.2\"}]";
    }

    private void add(Fragment fragment) {
        // commitNow makes the fragment's view available as soon as this returns, which the callers
        // read right away.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
    }

    /** Adds the fragment and waits for its three odds rows and the match request. */
    private RecyclerView showOdds(GuessFragment fragment) throws Exception {
        add(fragment);
        RecyclerView list = fragment.getView().findViewById(R.id.recyclerView);
        // The odds and match requests run independently, so both must have landed before rows are
        // inspected.
        TestBackend.await(() -> ((GuessIndexAdapter) list.getAdapter()).getData().size() == 3
                && backend.lastRequest(MATCH) != null);
        return list;
    }

    @Test
    public void oddsListShowsPreMatchOddsMarksARiseAndPostsABetOnTap() throws Exception {
        GuessFragment fragment = GuessFragment.newInstance("7");
        RecyclerView list = showOdds(fragment);
        GuessIndexAdapter adapter = (GuessIndexAdapter) list.getAdapter();
        Recorded request = backend.lastRequest(ODDS);
        assertEquals("7", request.param("matchId"));
        // The odds request is expected to carry the match id from newInstance and a bookId of
        // "31".
        assertEquals("31", request.param("bookId"));

        // A refresh reloads the odds only; the home handicap odds rose from 0.85 to 0.90.
        backend.answer(ODDS, odds("0.90"));
        // Clearing recorded requests makes the wait below see only the ODDS request sent by this
        // refresh, not the one from the first load.
        backend.clearRequests();
        fragment.loadData();
        TestBackend.await(() -> backend.lastRequest(ODDS) != null && "0.90".equals(adapter.getData().get(0).data.valueForType1));
        // Robolectric does not lay out the list by itself; without measure and layout getChildAt
        // returns no rows. A height of 4000 leaves room for the header plus all three play rows.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        // Row 0 is the header; row 1 the handicap. Matches not started show the pre-match ("初") cells.
        TwoTextView homeChu = list.getChildAt(1).findViewById(R.id.odvHomeChu);
        TwoTextView homeJi = list.getChildAt(1).findViewById(R.id.odvHomeJi);
        // The shown odds are the raw value plus one: 0.90 becomes "1.90".
        assertEquals("1.90", homeChu.getText2());
        assertEquals("+0.5", ((TextView) homeChu.getChildAt(0)).getText().toString());
        // The rise from 0.85 to 0.90 colours the pre-match value with odds_up, while the live
        // cell's second child stays hidden.
        assertEquals(activity.getColor(R.color.odds_up), ((TextView) homeChu.getChildAt(1)).getCurrentTextColor());
        assertEquals(android.view.View.GONE, homeJi.getChildAt(1).getVisibility());

        AtomicReference<BettingRequest> posted = new AtomicReference<>();
        // The observer fills the reference from the event bus callback; the wait then polls it
        // until the tap has published a bet.
        LiveEventBus.get("KEY_GUESS_BET", BettingRequest.class).observeForever(posted::set);
        // A token and a user with uid 5 are stored before the tap; tearDown logs out again.
        LoginManager.setToken("t");
        LoginManager.saveUserInfo(new Gson().fromJson("{\"uid\":5}", UserInfo.class));
        homeChu.performClick();
        TestBackend.await(() -> posted.get() != null);
        assertEquals("主队", posted.get().getBettingItem());
        assertEquals("1", posted.get().getTypeId());
        // The bet carries the displayed odds, "1.90", not the raw 0.90 from the answer.
        assertEquals("1.90", posted.get().getOdds());
        assertEquals(7, posted.get().getMatchId());
    }

    @Test
    public void aMatchAnsweringAfterTheOddsIsShownInTheRowsAndBetOn() throws Exception {
        // The match endpoint first fails with an envelope code of 500, so the odds rows load
        // without match details.
        backend.answerEnvelope(MATCH, 500, "x");
        GuessFragment fragment = GuessFragment.newInstance("7");
        add(fragment);
        RecyclerView list = fragment.getView().findViewById(R.id.recyclerView);
        // Only the odds count is awaited here, since the match request failed.
        TestBackend.await(() -> ((GuessIndexAdapter) list.getAdapter()).getData().size() == 3);
        answerMatch();
        // Reloading through the fragment's own GuessVM picks up the now successful match answer.
        new ViewModelProvider(fragment).get(GuessVM.class).loadMatchDetail();
        list.measure(0, 0);
        TestBackend.await(() -> {
            // Layout runs inside the wait because the rows rebind only after the match arrives,
            // and each poll must lay out again to see the new team name.
            list.layout(0, 0, 1080, 4000);
            return "阿森纳".contentEquals(((TextView) list.getChildAt(1).findViewById(R.id.tvHomeTeam)).getText());
        });

        AtomicReference<BettingRequest> posted = new AtomicReference<>();
        LiveEventBus.get("KEY_GUESS_BET", BettingRequest.class).observeForever(posted::set);
        LoginManager.setToken("t");
        LoginManager.saveUserInfo(new Gson().fromJson("{\"uid\":5}", UserInfo.class));
        list.getChildAt(1).findViewById(R.id.odvHomeChu).performClick();
        TestBackend.await(() -> posted.get() != null);
        // The bet still gets match id 7 even though the match details arrived after the odds.
        assertEquals(7, posted.get().getMatchId());
    }

    @Test
    public void aCollapsedRowKeepsItsDrawCellsHiddenOnRefreshAndABasketballRowOnExpanding() throws Exception {
        GuessFragment fragment = GuessFragment.newInstance("7");
        RecyclerView list = showOdds(fragment);
        GuessIndexAdapter adapter = (GuessIndexAdapter) list.getAdapter();
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        // Row 3 is the 1x2 play, the one with draw cells; football shows them.
        android.view.View row = list.getChildAt(3);
        assertEquals(android.view.View.VISIBLE, row.findViewById(R.id.odvDrawChu).getVisibility());
        // Collapses the 1x2 row before the refresh.
        row.findViewById(R.id.ivDoOpenOrClose).performClick();

        backend.answer(ODDS, odds("0.90"));
        fragment.loadData();
        // Waiting on the first row's value confirms the refreshed odds were bound before the
        // collapsed row is checked.
        TestBackend.await(() -> "0.90".equals(adapter.getData().get(0).data.valueForType1));
        list.layout(0, 0, 1080, 4000);
        row = list.getChildAt(3);
        // The collapsed state survives the refresh: team names and draw cells stay hidden.
        assertEquals(android.view.View.GONE, row.findViewById(R.id.tvHomeTeam).getVisibility());
        assertEquals(android.view.View.GONE, row.findViewById(R.id.odvDrawChu).getVisibility());

        // Basketball has no draw: expanding its row leaves the draw cells hidden.
        backend.answer(MATCH, "{\"matchId\":7,\"sportId\":2,\"matchStatus\":1}");
        GuessVM viewModel = new ViewModelProvider(fragment).get(GuessVM.class);
        viewModel.loadMatchDetail();
        // Polling the view model's match data ensures the sport change is applied before the row
        // is laid out and expanded.
        TestBackend.await(() -> viewModel.matchInfo.getData().sportId == 2);
        list.layout(0, 0, 1080, 4000);
        row = list.getChildAt(3);
        row.findViewById(R.id.ivDoOpenOrClose).performClick();
        // Expanding shows the home cells again, but the draw cells stay hidden because basketball
        // has no draw.
        assertEquals(android.view.View.VISIBLE, row.findViewById(R.id.odvHomeChu).getVisibility());
        assertEquals(android.view.View.GONE, row.findViewById(R.id.odvDrawChu).getVisibility());
        assertEquals(android.view.View.GONE, row.findViewById(R.id.odvDrawJi).getVisibility());
    }

    /**
     * Sets up a logged-in user with a balance and points, then opens the bet screen for an
     * away-side bet on play type 2 at odds 2.0.
     */
    private GuessBetFragment openBet() throws Exception {
        LoginManager.setToken("t");
        LoginManager.saveUserInfo(new Gson().fromJson("{\"uid\":5,\"validBalance\":\"25678.9\",\"integralAmount\":300}", UserInfo.class));
        BettingRequest request = new BettingRequest();
        request.setBettingItem("负");
        request.setPlayType("独赢");
        request.setTypeId("2");
        request.setOdds("2.0");
        request.setMatchId(7);
        GuessBetFragment fragment = GuessBetFragment.newInstance(request);
        add(fragment);
        // A filled tvOddsIndex shows the screen has bound its data, which happens after its own
        // odds request.
        TestBackend.await(() -> backend.lastRequest(ODDS) != null && fragment.getView() != null
                && ((TextView) fragment.getView().findViewById(R.id.tvOddsIndex)).getText().length() > 0);
        return fragment;
    }

    @Test
    public void betWithDiamondsSendsTheAmountTimesHundred() throws Exception {
        // A body of "null" gives the bet request an answer so the submit does not stall on the
        // backend.
        backend.answer(BET, "null");
        GuessBetFragment fragment = openBet();
        android.view.View view = fragment.getView();
        // A loss on the 1x2 play shows "负" with the European away odds; diamonds of 10000 and
        // more are shown in 万.
        assertEquals("负", ((TextView) view.findViewById(R.id.tvOddsIndex)).getText().toString());
        // The shown odds follow the same plus-one rule: 2.0 is displayed as "@ 3.00".
        assertEquals("@ 3.00", ((TextView) view.findViewById(R.id.tvOdds)).getText().toString());
        assertEquals("全场独赢", ((TextView) view.findViewById(R.id.tvPlayType)).getText().toString());

        ((TextView) view.findViewById(R.id.etAmount)).setText("999999.5");
        view.findViewById(R.id.tvSubmit).performClick();
        TestBackend.await(() -> backend.lastRequest(BET) != null);
        Recorded bet = backend.lastRequest(BET);
        assertEquals("POST", bet.method());
        // The amount is sent times one hundred: 999999.5 becomes 99999950. bettingType "1" is the
        // diamond option, which is selected without any tap.
        assertEquals("99999950", bet.param("bettingAmount"));
        assertEquals("1", bet.param("bettingType"));
        assertEquals("1", bet.param("acceptOddsChange"));
        // The request keeps the raw odds "2.0" rather than the displayed 3.00.
        assertEquals("2.0", bet.param("odds"));
    }

    @Test
    public void ticketsMustBeAMultipleOfHundredAndNothingIsSentOtherwise() throws Exception {
        GuessBetFragment fragment = openBet();
        android.view.View view = fragment.getView();
        // Switching to tickets brings in the rule that amounts must be whole hundreds, so 250 is
        // rejected with a toast.
        view.findViewById(R.id.ticketOption).performClick();
        ((TextView) view.findViewById(R.id.etAmount)).setText("250");
        view.findViewById(R.id.tvSubmit).performClick();
        assertEquals("球票只能按照100的整数倍竞猜", ShadowToast.getTextOfLatestToast());
        // Taps less than a second apart count once.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        ((TextView) view.findViewById(R.id.etAmount)).setText("5");
        view.findViewById(R.id.tvSubmit).performClick();
        // An amount of 5 fails the minimum check, so no betting request reaches the backend and
        // the toast names the minimum of 10.
        assertNull(backend.lastRequest(BET));
        assertTrue(ShadowToast.getTextOfLatestToast().contains("10以上"));
    }
}
