/*
 * Opens the club profile with teamId 10, seasonId s1 and a type in its extras, against the local
 * test backend, and then reads the recorded requests and the views. With type 2 the season lookup
 * answers another team, 11, and season 2023, and the basics request and the tab fragments'
 * arguments use those. With type 1 the basics are requested straight from the extras, and a failed
 * reply leaves the pager without an adapter.
 */
package com.yb.ballworld.information.ui.profile.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.pelrorex.douqiu.TestBackend;
import com.yb.ballworld.common.base.CommonFragmentStateAdapter;
import com.yb.ballworld.information.R;
import com.yb.ballworld.information.ui.profile.presenter.ProfileClubVM;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendStandIn;

/**
 * The club profile opened with its extras: type 2 looks up the team's season first, then shows
 * the header and builds the four tabs for the team found; other types load the basics directly.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileClubActivityTest {

    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        backend = TestBackend.start();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private ProfileClubActivity open(int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProfileClubActivity.class)
                .putExtra("teamId", "10").putExtra("seasonId", "s1").putExtra("type", type);
        return Robolectric.buildActivity(ProfileClubActivity.class, intent).setup().get();
    }

    /**
     * Joins each child's text with a trailing '|', so three children read "a|b|c|"; every child
     * must be a TextView or the cast fails.
     */
    private static String texts(ViewGroup group) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < group.getChildCount(); i++) {
            builder.append(((TextView) group.getChildAt(i)).getText()).append('|');
        }
        return builder.toString();
    }

    @Test
    public void showsTheHeaderAndTabsOfTheTeamFound() throws Exception {
        backend.answer(ProfileClubVM.TEAM_SEASON_ID, "{\"teamId\":\"11\",\"seasonId\":\"2023\"}");
        backend.answer(ProfileClubVM.CLUB_BASICS_INFO, "{\"team\":{\"name\":\"皇马\",\"code\":\"RM\"},"
                + "\"teamRank\":{\"rank\":3,\"won\":10,\"drawn\":5,\"played\":18},\"recentMatches\":\"胜胜平负胜胜\"}");
        ProfileClubActivity activity = open(2);
        ViewPager pager = activity.findViewById(R.id.profileViewPager);
        // The adapter being set marks that loading has reached the tabs.
        TestBackend.await(() -> pager.getAdapter() != null);
        // The lookup uses the extras' team 10, the basics request the returned team 11.
        assertEquals("10", backend.lastRequest(ProfileClubVM.TEAM_SEASON_ID).param("teamId"));
        assertEquals("11", backend.lastRequest(ProfileClubVM.CLUB_BASICS_INFO).param("teamId"));

        assertEquals("皇马", ((TextView) activity.findViewById(R.id.tvClubName)).getText().toString());
        assertEquals("当前排名|本赛季战绩|近6场|", texts(activity.findViewById(R.id.mtTitle)));
        // The record is won, drawn and the rest of played: 18 - 10 - 5 = 3 losses.
        assertEquals("3|10胜5平3负|胜胜平负胜胜|", texts(activity.findViewById(R.id.mtClubBrief)));
        // The placeholder is hidden once the data is shown.
        assertEquals(View.GONE, activity.findViewById(R.id.placeholder).getVisibility());

        SlidingTabLayout tabs = activity.findViewById(R.id.profileTabLayout);
        // The tab strip is the layout's first child; its four children are the tabs.
        assertEquals(4, ((ViewGroup) tabs.getChildAt(0)).getChildCount());
        CommonFragmentStateAdapter adapter = (CommonFragmentStateAdapter) pager.getAdapter();
        assertEquals("RM", adapter.getItem(0).getArguments().getString("teamCode"));
        assertEquals("11", adapter.getItem(1).getArguments().getString("teamId"));
        // Tabs carry the code from the basics and the ids from the lookup, not the extras' s1.
        assertEquals("2023", adapter.getItem(2).getArguments().getString("seasonId"));
    }

    @Test
    public void anotherTypeLoadsTheBasicsDirectlyAndAFailureShowsTheErrorPage() throws Exception {
        // Type 1 skips the season lookup, so only the basics route is primed, with a failure.
        backend.answerEnvelope(ProfileClubVM.CLUB_BASICS_INFO, 500, "server down");
        ProfileClubActivity activity = open(1);
        View placeholder = activity.findViewById(R.id.placeholder);
        // The error state is the placeholder made visible with its first child hidden.
        TestBackend.await(() -> backend.lastRequest(ProfileClubVM.CLUB_BASICS_INFO) != null
                && placeholder.getVisibility() == View.VISIBLE && ((ViewGroup) placeholder).getChildAt(0).getVisibility() == View.GONE);
        assertEquals("10", backend.lastRequest(ProfileClubVM.CLUB_BASICS_INFO).param("teamId"));
        assertNull(backend.lastRequest(ProfileClubVM.TEAM_SEASON_ID));
        // No tabs are built after a failed load.
        assertTrue(((ViewPager) activity.findViewById(R.id.profileViewPager)).getAdapter() == null);
    }
}
