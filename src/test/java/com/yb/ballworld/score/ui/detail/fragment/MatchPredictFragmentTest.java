/*
 * Hosts the AI prediction fragments in a bare FragmentActivity with the arguments they read:
 * matchItem as a parcelable MatchItemBean, and sportType. Each test checks what the fragment
 * requests and shows. open attaches the fragment with commitNow and idles the main looper, so
 * creation has finished before any view is read. Results are checked through each row's
 * tv_predict_value text, the toast, the members-only overlay and the requests the backend
 * recorded.
 */
package com.yb.ballworld.score.ui.detail.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.Gson;
import com.pelrorex.douqiu.TestBackend;
import com.yb.ballworld.score.R;
import com.yb.ballworld.score.data.MatchItemBean;
import com.yb.ballworld.user.ui.member.MyMemberActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendStandIn;

/**
 * The AI prediction pages, opened with the arguments they read, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class MatchPredictFragmentTest {

    /**
     * Prediction path prefix; the match id is appended to it.
     */
    private static final String PREDICTION = "/qiutx-score/openai/matches/predictions/v3/";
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
     * args is null when the fragment already carries its arguments, as with
     * MatchPredictRecordFragment.newInstance.
     */
    private static <F extends Fragment> F open(F fragment, Bundle args) {
        if (args != null) {
            fragment.setArguments(args);
        }
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The fragment goes into the activity's content root, and commitNow attaches it
        // synchronously rather than on a later loop pass.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    /**
     * A null matchId leaves matchItem out entirely, giving a fragment with no match.
     */
    private static Bundle args(Integer matchId, int sportType) {
        Bundle args = new Bundle();
        if (matchId != null) {
            // Gson builds a MatchItemBean with only matchId set.
            args.putParcelable("matchItem", new Gson().fromJson("{\"matchId\":" + matchId + "}", MatchItemBean.class));
        }
        args.putInt("sportType", sportType);
        return args;
    }

    private static String row(View page, int id) {
        // Each prediction row is a container with its own tv_predict_value, so the row id is
        // resolved first and the value inside it second.
        return ((TextView) page.findViewById(id).findViewById(R.id.tv_predict_value)).getText().toString();
    }

    @Test
    public void resultPageShowsThePredictionAndMarksItRead() throws Exception {
        // times "4" is the remaining count the toast reports, and the total-goals row is the sum 2
        // + 1 = 3.
        backend.answer(PREDICTION + "31", "{\"times\":\"4\",\"homeTeamScore\":2,\"awayTeamScore\":1,"
                + "\"homeTeamCorner\":6,\"awayTeamCorner\":3,\"handicapText\":\"-0.5\",\"analysis\":\"home wins\"}");
        backend.answer("/qiutx-score/openai/matches/predictions/31/read", "\"ok\"");
        MatchPredictFragment parent = open(new MatchPredictFragment(), args(31, 1));

        // The first child fragment is the result page; its view exists once open has idled the
        // looper.
        View page = parent.getChildFragmentManager().getFragments().get(0).requireView();
        TestBackend.await(() -> "home wins".equals(((TextView) page.findViewById(R.id.tvPredictResult)).getText().toString()));
        assertEquals("2 - 1", row(page, R.id.ptvTwo));
        assertEquals("6 - 3", row(page, R.id.ptvFour));
        // With sport 1 the total is worded as goals: 2 + 1 gives 预计总进球 3 球.
        assertEquals("预计总进球 3 球", row(page, R.id.ptvFive));
        assertEquals("本月可查看AI预测次数还剩 4 次", ShadowToast.getTextOfLatestToast());
        // After showing the result, the page must call the read endpoint for match 31.
        TestBackend.await(() -> backend.lastRequest("/qiutx-score/openai/matches/predictions/31/read") != null);
        // The parent's tab strip holds two tab titles.
        assertEquals(2, ((android.view.ViewGroup) ((SlidingTabLayout) parent.requireView().findViewById(R.id.x_tab)).getChildAt(0)).getChildCount());
    }

    @Test
    public void membersOnlyAnswerShowsTheOverlayWhoseButtonOpensTheMemberScreenAndTheCornerRowIsFootballOnly() throws Exception {
        // An envelope with code 133000 and a message in place of data must make the rl_mengban
        // overlay visible.
        backend.answerEnvelope(PREDICTION + "32", 133000, "members only");
        MatchPredictResultFragment page = open(new MatchPredictResultFragment(), args(32, 2));

        View overlay = page.requireView().findViewById(R.id.rl_mengban);
        TestBackend.await(() -> overlay.getVisibility() == View.VISIBLE);
        page.requireView().findViewById(R.id.to_member_level).performClick();
        Intent member = shadowOf(page.requireActivity()).getNextStartedActivity();
        assertEquals(MyMemberActivity.class.getName(), member.getComponent().getClassName());
        // The member screen is opened with ischangeDailyTask set to true.
        assertTrue(member.getBooleanExtra("ischangeDailyTask", false));
        MyMemberActivity memberScreen = Robolectric.buildActivity(MyMemberActivity.class, member).setup().get();
        // The member screen is built from that intent; its back button must be laid out, and
        // clicking it must finish the screen.
        assertTrue(memberScreen.findViewById(com.yb.ballworld.user.R.id.ivBack).getWidth() > 0);
        memberScreen.findViewById(com.yb.ballworld.user.R.id.ivBack).performClick();
        assertTrue(memberScreen.isFinishing());

        // A normal answer followed by refreshData hides the overlay. With sport 2 the total is 90
        // + 80 = 170 and is worded as points, and the corner row ptvFour is hidden.
        backend.answer(PREDICTION + "32", "{\"homeTeamScore\":90,\"awayTeamScore\":80,\"handicapText\":\"+5.5\"}");
        page.refreshData();
        TestBackend.await(() -> overlay.getVisibility() == View.GONE);
        assertEquals("90 - 80", row(page.requireView(), R.id.ptvTwo));
        assertEquals("预计总得分 170 分", row(page.requireView(), R.id.ptvFive));
        assertEquals(View.GONE, page.requireView().findViewById(R.id.ptvFour).getVisibility());
    }

    @Test
    public void withoutAMatchNothingIsRequested() throws Exception {
        MatchPredictResultFragment page = open(new MatchPredictResultFragment(), args(null, 1));
        // Without matchItem, getMatchId returns null.
        assertNull(page.getMatchId());
        // The pause leaves time for any request to go out before checking that none was recorded.
        Thread.sleep(200);
        assertEquals(0, backend.requests().size());
    }

    @Test
    public void recordPageOpensOnTheCallersSportAndListsTheReadPredictions() throws Exception {
        backend.answer("/qiutx-score/openai/matches/predictions/user/record", "{\"list\":[{\"homeTeamName\":\"H\",\"awayTeamName\":\"A\"}]}");
        // newInstance(2) sets the sport, so the tab strip starts on index 1.
        MatchPredictRecordFragment records = open(MatchPredictRecordFragment.Companion.newInstance(2), null);
        SlidingTabLayout tabs = records.requireView().findViewById(R.id.x_tab);
        assertEquals(1, tabs.getCurrentTab());
        RecyclerView list = records.getChildFragmentManager().getFragments().get(0).requireView().findViewById(R.id.recyclerView);
        // One record gives one row, whose text1 joins the two team names with VS.
        TestBackend.await(() -> list.getChildCount() == 1);
        assertEquals("H VS A", ((TextView) list.getChildAt(0).findViewById(android.R.id.text1)).getText().toString());
    }
}
