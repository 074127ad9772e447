/*
 * Boots MainNewActivity with a one-entry menu config and the football list answered from LIST,
 * then checks the rendered RecyclerView rows. setUp waits for three children: the going row, a
 * date header for tomorrow and the upcoming row. Pushes posted on LiveEventBus keys redraw rows
 * and raise toasts. Clicking a row opens MatchDetailActivity, which loads its own match answer,
 * and a failed list load shows a placeholder whose tap loads again.
 */
package com.yb.ballworld.score.ui.home.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.pelrorex.douqiu.TestBackend;
import com.pelrorex.douqiu.xmsport.ui.main.MainNewActivity;
import com.yb.ballworld.common.im.entity.PushScore;
import com.yb.ballworld.common.im.entity.PushStatus;
import com.yb.ballworld.common.utils.SpUtil;
import com.yb.ballworld.config.api.MenuConfigHelper;
import com.yb.ballworld.score.R;
import com.yb.ballworld.score.ui.detail.activity.MatchDetailActivity;
import com.yb.ballworld.score.ui.detail.fragment.MatchPredictFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import backend.BackendStandIn;

/**
 * The 比赛 tab of the main screen: the football list of the score model from the backend
 * stand-in, its rows redrawn by pushes, a row opening the match's detail screen.
 */
@RunWith(RobolectricTestRunner.class)
public class MatchHomeFragmentTest {

    private static final String LIST = "/qiutx-score/v13/recoup/queryAllByStatus";
    /**
     * TOMORROW places the upcoming match on another day, which makes the list insert a date header
     * before it.
     */
    private static final long TOMORROW = System.currentTimeMillis() + 24 * 3600 * 1000L;
    /**
     * One going match (id 2, status 2, 50 played) and one upcoming match (id 4, status 1) dated
     * TOMORROW. The finished section is empty, which is why setUp expects exactly three children
     * and no divider.
     */
    private static final String MATCHES = "{\"going\":{\"count\":1,\"matches\":[{\"matchId\":2,\"status\":2,\"timePlayed\":50,\"matchTime\":"
            + System.currentTimeMillis() + ",\"hostTeamName\":\"H2\",\"guestTeamName\":\"G2\"}]},"
            + "\"uncoming\":{\"count\":1,\"matches\":[{\"matchId\":4,\"status\":1,\"matchTime\":" + TOMORROW
            + ",\"hostTeamName\":\"H4\",\"guestTeamName\":\"G4\"}]},\"finished\":{\"count\":0}}";

    private final Application app = RuntimeEnvironment.getApplication();
    private BackendStandIn backend;
    private ActivityController<MainNewActivity> main;
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        backend = TestBackend.start();
        backend.answer(LIST, MATCHES);
        // The menu config is stored and loaded before the activity is built, so the main screen
        // reads it when it is created.
        SpUtil.putString("SP_MENU_CONFIG", "[\"1\"]");
        MenuConfigHelper.getInstance().load();
        main = Robolectric.buildActivity(MainNewActivity.class).setup();
        list = main.get().findViewById(R.id.recyclerView);
        TestBackend.await(() -> list.getChildCount() == 3);
    }

    @After
    public void tearDown() {
        main.pause();
        backend.stop();
    }

    /**
     * Header and match rows both put their text in android.R.id.text1. Child index equals list
     * position here only because all three rows are on screen.
     */
    private String row(int position) {
        return ((TextView) list.getChildAt(position).findViewById(android.R.id.text1)).getText().toString();
    }

    @Test
    public void theTabListsTheMatchesUnderTheirDayAndARowOpensTheMatch() throws Exception {
        // A going row shows its score, 0:0 when none was given, while a not-started row shows VS.
        assertEquals("H2  0:0  G2", row(0));
        assertTrue(row(1).startsWith(new java.text.SimpleDateFormat("yyyy-MM-dd").format(TOMORROW)));
        assertEquals("H4  VS  G4", row(2));
        assertEquals("1", backend.lastRequest(LIST).param("sportType"));

        // The detail screen fetches its own match, so the answer is queued before the click. The
        // score arrives asynchronously and is awaited, and host score 1 is shown first as 1 - 0.
        backend.answer("/qiutx-score/v5/match/match", "{\"matchId\":2,\"sportId\":1,\"hostTeamFullName\":\"H2\","
                + "\"guestTeamFullName\":\"G2\",\"hostTeamScore\":1,\"matchStatus\":2}");
        list.getChildAt(0).performClick();
        Intent intent = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(MatchDetailActivity.class.getName(), intent.getComponent().getClassName());
        MatchDetailActivity detail = Robolectric.buildActivity(MatchDetailActivity.class, intent).setup().get();
        TextView score = detail.findViewById(R.id.tv_score);
        TestBackend.await(() -> "1 - 0".equals(score.getText().toString()));
        assertEquals("H2", ((TextView) detail.findViewById(R.id.tv_host_name)).getText().toString());
        assertEquals("进行中", ((TextView) detail.findViewById(R.id.tv_match_status)).getText().toString());
        assertTrue(detail.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof MatchPredictFragment));
        // The predict fragment requests predictions on a path ending in match id 2.
        TestBackend.await(() -> backend.lastRequest("/qiutx-score/openai/matches/predictions/v3/2") != null);
    }

    private static void push(long timePlayed, int host, int guest) {
        // Posts a football score push for match 2. The normal-time scores set here are the fields
        // the row's score and the goal toast are drawn from.
        PushScore push = new PushScore(0, 0, 2, 1, timePlayed, 0);
        push.hostTeamNormalTimeScore = host;
        push.guestTeamNormalTimeScore = guest;
        LiveEventBus.get("score_football").post(push);
    }

    @Test
    public void aScorePushRedrawsItsRowAndOnlyARisenScoreToasts() throws Exception {
        // A push for match 77, which is not in the list, comes first. The assertFalse below checks
        // it raised no toast with null team names.
        LiveEventBus.get("score_football").post(new PushScore(0, 0, 77, 1, 50, 0));
        push(50, 1, 0);
        TestBackend.await(() -> "H2  1:0  G2".equals(row(0)) && ShadowToast.shownToastCount() > 0);
        // A host goal puts 进球! before the teams, and the later guest goal puts it after them.
        assertEquals("进球! H2 1:0 G2", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowToast.showedToast("null 0:0 null 进球!"));

        // A repeated push and a stale one (less time played than the row) toast nothing.
        push(50, 1, 0);
        // This push has 40 played against the row's 50, so it is dropped even though the guest
        // score rises. The push at 60 applies and raises the second and last toast.
        push(40, 1, 1);
        push(60, 1, 1);
        TestBackend.await(() -> "H2 1:1 G2 进球!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, ShadowToast.shownToastCount());
    }

    @Test
    public void aMatchListedAsNotStartedShowsItsScoreOnceKickedOff() throws Exception {
        // The list redraws a row at most once in 400 ms, and an earlier test's push may just have redrawn one.
        Thread.sleep(400);
        // The status push for match 4 gives it status 2, so its row switches from VS to a 0:0
        // score.
        LiveEventBus.get("status_football").post(new PushStatus(4, 1, 2, 4, "上半场", 1));
        TestBackend.await(() -> "H4  0:0  G4".equals(row(2)));
    }

    @Test
    public void aFailedListLoadShowsTheErrorPlaceholderWhoseTapLoadsAgain() throws Exception {
        backend.answerEnvelope(LIST, 500, "down");
        // Pausing and resuming reloads the list, this time against the failing envelope.
        main.pause().resume();
        View placeholder = ((View) list.getParent()).findViewById(R.id.placeholder);
        TestBackend.await(() -> placeholder.getVisibility() == View.VISIBLE);
        // The good answer is queued again before the tap, so the retry succeeds and the
        // placeholder hides.
        backend.answer(LIST, MATCHES);
        placeholder.performClick();
        TestBackend.await(() -> placeholder.getVisibility() == View.GONE);
    }
}
