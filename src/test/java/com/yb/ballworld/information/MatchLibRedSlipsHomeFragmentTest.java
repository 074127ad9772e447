/*
 * Hosts the tournament page fragment in a blank activity via its router path. It checks the
 * requests sent to the followTournament endpoints and the views built from the replies. Each test
 * sets canned answers, opens the fragment, then waits on recorded requests or view state, because
 * loads finish asynchronously. The last test follows the search entry into MatchSearchActivity,
 * built from the intent the fragment started.
 */
package com.yb.ballworld.information;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.flyco.tablayout.SlidingTabLayout;
import com.pelrorex.douqiu.TestBackend;
import com.yb.ballworld.score.ui.match.score.MatchSearchActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendStandIn;

/**
 * The news tab as the main screen gets it (by its ARouter path): the football page loads the
 * tournament groups of the first region; a row click collapses and expands its tournaments. Its
 * search entry opens the tournament search.
 */
@RunWith(RobolectricTestRunner.class)
public class MatchLibRedSlipsHomeFragmentTest {

    private static final String PATH = "/qiutx-score/v10/followTournament/all";
    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        backend = TestBackend.start();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private View open() {
        MatchLibRedSlipsHomeFragment fragment = (MatchLibRedSlipsHomeFragment)
                ARouter.getInstance().build("/INFORMATION/MatchLibRedSlipsHomeFragment").navigation();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment.requireView();
    }

    @Test
    public void loadsTheGroupsOfTheFirstRegionAndTogglesARow() throws Exception {
        // Two groups come back: the first with two tournaments and the second with one; only the
        // first row's nested list is checked.
        backend.answer(PATH, "[{\"name\":\"英格兰\",\"list\":[{\"cnName\":\"英超\",\"logo\":\"\"},{\"cnName\":\"英冠\"}]},"
                + "{\"name\":\"西班牙\",\"list\":[{\"cnName\":\"西甲\"}]}]");
        View root = open();
        TestBackend.await(() -> backend.lastRequest(PATH) != null);
        // The first load asks for sportId 1 and continent 0, the first region tab.
        assertEquals("1", backend.lastRequest(PATH).param("sportId"));
        assertEquals("0", backend.lastRequest(PATH).param("continent"));

        RecyclerView list = root.findViewById(R.id.thirdTabItem);
        // One row per group, so two children once the reply is bound.
        TestBackend.await(() -> list.getChildCount() == 2);
        View row = list.getChildAt(0);
        assertEquals("英格兰", ((TextView) row.findViewById(R.id.tvGroupName)).getText().toString());
        RecyclerView leagues = row.findViewById(R.id.fourthTabItem);
        assertEquals(2, leagues.getAdapter().getItemCount());

        // Each click on a group row flips its nested tournament list between gone and visible.
        row.performClick();
        assertEquals(View.GONE, leagues.getVisibility());
        row.performClick();
        assertEquals(View.VISIBLE, leagues.getVisibility());

        // a collapsed group does not carry over to the next region's rows, which reuse these
        row.performClick();
        // Both new groups are empty, so only their expanded state is checked.
        backend.answer(PATH, "[{\"name\":\"法国\",\"list\":[]},{\"name\":\"德国\",\"list\":[]}]");
        SlidingTabLayout regions = root.findViewById(R.id.slidingTabLayout);
        backend.clearRequests();
        // Tab 0 sent continent 0, and tab 2 must send continent 2.
        regions.getTitleView(2).performClick();
        TestBackend.await(() -> backend.lastRequest(PATH) != null);
        assertEquals("2", backend.lastRequest(PATH).param("continent"));
        TestBackend.await(() -> TestViews.hasText(list, "法国") && TestViews.hasText(list, "德国"));
        // Both rows must show their nested lists again, even though a row was left collapsed
        // before the switch.
        for (int i = 0; i < 2; i++) {
            assertEquals(View.VISIBLE, list.getChildAt(i).findViewById(R.id.fourthTabItem).getVisibility());
        }
    }

    @Test
    public void aFailureShowsTheServerMessage() throws Exception {
        backend.answerEnvelope(PATH, 500, "server down");
        View root = open();
        TestBackend.await(() -> backend.lastRequest(PATH) != null);
        View placeholder = root.findViewById(R.id.placeholder);
        TestBackend.await(() -> placeholder.getVisibility() == View.VISIBLE);
        // The placeholder shows the message taken from the error envelope.
        assertTrue(TestViews.hasText(placeholder, "server down"));
    }

    @Test
    public void theSearchEntrySearchesAKeyAndKeepsItInTheHistory() throws Exception {
        String key = "/qiutx-score/v10/followTournament/key";
        backend.answer(key, "[{\"cnName\":\"英超\"},{\"cnName\":\"英冠\"}]");
        View root = open();
        root.findViewById(R.id.tvMatchLibSearch).performClick();
        // Robolectric records the started activity but does not launch it, so the intent is taken
        // from the host and the search activity is built from it by hand.
        Intent intent = shadowOf((Activity) root.getContext()).getNextStartedActivity();
        MatchSearchActivity search = Robolectric.buildActivity(MatchSearchActivity.class, intent).setup().get();
        EditText input = search.findViewById(R.id.etSearchKey);
        input.setText("英");
        search.findViewById(R.id.tvSearch).performClick();
        RecyclerView results = search.findViewById(R.id.rvSearchResult);
        View history = search.findViewById(R.id.rvSearchHistory);
        // Results and the history entry appear asynchronously, so both are awaited together.
        TestBackend.await(() -> results.getChildCount() == 2 && TestViews.hasText(history, "英"));
        assertTrue(TestViews.hasText(results, "英超"));

        // an empty key highlights nothing: the rows show the plain names
        backend.answer(key, "[{\"cnName\":\"西甲\"}]");
        input.setText("");
        search.findViewById(R.id.tvSearch).performClick();
        TestBackend.await(() -> TestViews.hasText(results, "西甲"));

        // A 400 envelope with an empty message makes the search fail, and a fixed network error
        // toast is shown instead.
        backend.answerEnvelope(key, 400, "");
        search.findViewById(R.id.tvSearch).performClick();
        TestBackend.await(() -> "网络异常,请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
    }
}
