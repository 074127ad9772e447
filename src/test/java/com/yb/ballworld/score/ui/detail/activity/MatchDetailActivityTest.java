/*
 * Opens MatchDetailActivity with an intent built for sport 1 and match 7, and checks the header,
 * the related matches, the tips and lineup pages, the club screen behind the guest name, and the
 * video dialog for a match with a stream URL. A second test opens the screen from a push
 * notification broadcast. All answers are registered before the activity is built, because it
 * requests the match, tip count, league list, tips list and lineup as it starts. The line helper
 * switches the pager and then finds the page's fragment by class in the fragment manager.
 */
package com.yb.ballworld.score.ui.detail.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dueeeke.videoplayer.player.DKVideoView;
import com.pelrorex.douqiu.TestBackend;
import com.yb.ballworld.baselib.constant.RouterIntent;
import com.yb.ballworld.common.widget.dialog.VideoDialog;
import com.yb.ballworld.information.ui.profile.view.ProfileClubActivity;
import com.yb.ballworld.score.R;
import com.yb.ballworld.score.ui.detail.fragment.MatchLineupFragment;
import com.yb.ballworld.score.ui.detail.fragment.MatchTipsFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.function.Supplier;

import backend.BackendStandIn;

/**
 * The match detail screen against the backend stand-in: the header, the related matches, the
 * pages, the club profile behind a team name and the video dialog; and its opening by a push.
 */
@RunWith(RobolectricTestRunner.class)
public class MatchDetailActivityTest {

    private static final String MATCH = "/qiutx-score/v5/match/match";
    /**
     * Robolectric's application, used to build intents and to reach system services.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        backend = TestBackend.start();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private static String text(MatchDetailActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** A line of the list page of the given type, once the pager shows it and its list came. */
    private static String line(MatchDetailActivity activity, int page, Class<?> type, int position) throws InterruptedException {
        ((ViewPager) activity.findViewById(R.id.vp_match_detail)).setCurrentItem(page);
        // A Supplier, so that every await re-reads the fragment list and the list view instead of
        // keeping one possibly stale lookup.
        Supplier<ListView> list = () -> (ListView) activity.getSupportFragmentManager().getFragments().stream()
                .filter(type::isInstance).findFirst().get().requireView();
        TestBackend.await(() -> list.get().getAdapter() != null);
        // Adapter items are the display strings themselves; for example, shirt number 9 and name
        // 前锋 become "9  前锋", with two spaces.
        return (String) list.get().getAdapter().getItem(position);
    }

    @Test
    public void theHeaderRelatedMatchesPagesClubAndVideoOfTheMatch() throws Exception {
        // With matchStatus 3 the status shows as 已结束, and externalId is the URL the video dialog
        // plays.
        backend.answer(MATCH, "{\"matchId\":7,\"sportId\":1,\"hostTeamId\":11,\"guestTeamId\":12,\"hostTeamFullName\":\"主队\","
                + "\"guestTeamFullName\":\"客队\",\"hostTeamScore\":2,\"guestTeamScore\":1,\"matchStatus\":3,\"externalId\":\"http://v/a.m3u8\"}");
        backend.answer("/qiutx-score/v1/tips/7", "3");
        // Match 7 is the open match itself, so only match 8 appears as related, shown as A VS B.
        backend.answer("/qiutx-score/v2/app/getLeagueList", "{\"matches\":[{\"matchId\":7},{\"matchId\":8,\"hostTeamName\":\"A\",\"guestTeamName\":\"B\"}]}");
        backend.answer("/qiutx-score/v1/tips/list/7", "[{\"content\":\"伤停\"}]");
        backend.answer("/qiutx-score/soccer/match/lineup/new", "{\"hostPlayers\":[{\"shirtNumber\":9,\"name\":\"前锋\"}],"
                + "\"guestPlayers\":[{\"shirtNumber\":1,\"name\":\"门将\"}]}");

        MatchDetailActivity activity = Robolectric.buildActivity(MatchDetailActivity.class,
                RouterIntent.buildMatchIntent(app, 1, 7)).setup().get();
        // The two texts come from separate requests, so the wait covers both before the header is
        // read.
        TestBackend.await(() -> "A VS B".equals(text(activity, R.id.tv_relate_matches))
                && "情报 3 条".equals(text(activity, R.id.tv_tips_count)));
        assertEquals("主队", text(activity, R.id.tv_host_name));
        assertEquals("2 - 1", text(activity, R.id.tv_score));
        assertEquals("已结束", text(activity, R.id.tv_match_status));
        // The match answer carries no follow state, and the label shows 未关注.
        assertEquals("未关注", text(activity, R.id.tv_focus));
        assertEquals("伤停", line(activity, 1, MatchTipsFragment.class, 0));
        assertEquals("9  前锋", line(activity, 2, MatchLineupFragment.class, 0));
        assertEquals("1  门将", line(activity, 2, MatchLineupFragment.class, 1));

        // Clicking the guest name opens the club profile with guest team id 12 passed as a string
        // extra.
        activity.findViewById(R.id.tv_guest_name).performClick();
        Intent club = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProfileClubActivity.class.getName(), club.getComponent().getClassName());
        assertEquals("12", club.getStringExtra("teamId"));

        // The latest dialog must be the VideoDialog showing the match's externalId.
        VideoDialog video = (VideoDialog) ShadowDialog.getLatestDialog();
        assertTrue(video.isShowing());
        DKVideoView player = video.findViewById(com.yb.ballworld.baselib.R.id.video_player);
        assertEquals("http://v/a.m3u8", player.getmUrl());
        assertEquals(DKVideoView.STATE_PREPARING, player.getCurrentPlayState());
        // A positive width shows that the player was laid out inside the dialog.
        assertTrue(player.getWidth() > 0);
        video.findViewById(com.yb.ballworld.baselib.R.id.iv_video_close).performClick();
        assertFalse(video.isShowing());
        // Idling the main looper runs the work still pending after the close; only then must the
        // player be back in STATE_IDLE.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(DKVideoView.STATE_IDLE, player.getCurrentPlayState());
    }

    @Test
    public void aTypeOnePushOpenLandsOnTheDetailScreen() throws Exception {
        // Marks the app process as foreground with one running task, the state under which opening
        // the push is expected to start the detail screen.
        ActivityManager am = app.getSystemService(ActivityManager.class);
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(app.getPackageName(), 1, null);
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
        shadowOf(am).setProcesses(Collections.singletonList(process));
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(app.getPackageName(), "A");
        shadowOf(am).setTasks(Collections.singletonList(task));
        backend.answer(MATCH, "{\"matchId\":9,\"sportId\":2,\"hostTeamFullName\":\"湖人\"}");

        // The JPush extra carries type 1, id 9 and source 2; the broadcast must lead to a started
        // activity intent.
        app.sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").setPackage(app.getPackageName())
                .putExtra("cn.jpush.android.EXTRA", "{\"type\":1,\"id\":9,\"source\":2}"));
        shadowOf(Looper.getMainLooper()).idle();
        // The activity is built from the started intent, so the extras that intent carries decide
        // which match is requested.
        MatchDetailActivity activity = Robolectric.buildActivity(MatchDetailActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        TestBackend.await(() -> "湖人".equals(text(activity, R.id.tv_host_name)));
        // Id 9 from the push must reach the match request as its id parameter.
        assertEquals("9", backend.lastRequest(MATCH).param("id"));
    }
}
