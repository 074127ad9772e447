/*
 * Opens PCLiveActivity as the main screen does, through LiveLauncher, and checks it against a
 * BackendStandIn that answers the room's basic info, pull info and recommendations. Helpers walk
 * the view tree: player takes the video frame's first child, component does a depth-first search
 * for a view type, and tabCount and tab read the SlidingTabLayout. The tests cover tabs, the
 * stream chosen by login state, the bet panel opened and closed through LiveEventBus keys,
 * following, the floating player, chat danmu, full screen, and the timed watch, traffic and
 * online-count reports. Login state lives in LoginManager, so tearDown logs out after every test.
 */
package com.yb.ballworld.main.liveroom.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;


import com.dueeeke.videocontroller.component.anchor.AnchorLiveControlView;
import com.dueeeke.videocontroller.component.anchor.AnchorTitleView;
import com.dueeeke.videocontroller.component.anchor.ResolutionOptionsView;
import com.dueeeke.videocontroller.component.anchor.ResolutionPromptView;
import com.dueeeke.videoplayer.player.DKVideoView;
import com.dueeeke.videoplayer.videoview.DanmukuVideoView;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.pelrorex.douqiu.TestBackend;
import com.yb.ballworld.baselib.data.UserInfo;
import com.yb.ballworld.baselib.data.live.ChatMsgBody;
import com.yb.ballworld.baselib.data.live.data.entity.BettingRequest;
import com.yb.ballworld.baselib.widget.placeholder.PlaceholderView;
import com.yb.ballworld.common.base.CommonFragmentLeakStateAdapter;
import com.yb.ballworld.common.manager.levitation.LivePIPView;
import com.yb.ballworld.common.manager.levitation.PIPManager;
import com.yb.ballworld.common.manager.LoginManager;
import com.yb.ballworld.common.utils.SpUtil;
import com.yb.ballworld.launcher.LiveLauncher;
import com.yb.ballworld.launcher.entity.LiveParams;
import com.yb.ballworld.main.R;
import com.yb.ballworld.main.ui.fragment.GuessBetFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import backend.BackendStandIn;
import backend.BackendStandIn.Recorded;

/**
 * The live room opened through LiveLauncher against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class PCLiveActivityTest {
    private static final String LIVE = "/live-product";
    private static final String ORIGINAL = "http://stream.test/o.flv";
    /**
     * Two stream addresses, one per definition name; the tests tell which one plays by comparing
     * the player's URL with these.
     */
    private static final String HD = "http://stream.test/hd.flv";

    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        backend = TestBackend.start();
        // Every test starts with a complete room answered, with fansType "0"; tests that need
        // failures or another fan state answer again over it.
        answerRoom("0");
    }

    private void answerRoom(String fansType) {
        backend.answer(LIVE + "/anonymous/v1/room/basic/info", "{\"anchorId\":\"42\",\"chatId\":\"c1\",\"roomId\":\"r1\","
                + "\"roomRecordId\":9,\"matchId\":\"7\",\"sportId\":\"1\",\"leagueId\":3,\"liveTitle\":\"英超直播\","
                + "\"hotCount\":\"123456\",\"isGreenLive\":0,\"openingMessage\":\"欢迎\",\"openingMessageStatus\":\"1\","
                + "\"anchorDetail\":{\"userId\":\"42\",\"nickname\":\"主播\",\"fans\":\"10\",\"fansType\":\"" + fansType + "\",\"isRobot\":\"0\"}}");
        // playAddr goes out as a JSON string that itself holds a JSON object of definition name to
        // URL. The compact Gson output of the liveStatus object has one closing brace, which the
        // replace turns into the playAddr field plus a new brace, giving roughly
        // {"liveStatus":"1","playAddr":"{\"原画质\":…,\"高清\":…}"}.
        backend.answer(LIVE + "/anonymous/v1/room/pull/info", new Gson().toJson(new Gson().fromJson(
                "{\"liveStatus\":\"1\"}", com.google.gson.JsonObject.class)).replace("}",
                ",\"playAddr\":" + new Gson().toJson("{\"原画质\":\"" + ORIGINAL + "\",\"高清\":\"" + HD + "\"}") + "}"));
        // An empty recommendation list keeps the room from needing more answers.
        backend.answer(LIVE + "/anonymous/v2/room/recommend/info", "[]");
    }

    @After
    public void tearDown() {
        backend.stop();
        // LoginManager keeps its state between tests, so logging out here stops a token from
        // login() leaking into the next test.
        LoginManager.logout();
    }

    private static void login() {
        LoginManager.setToken("t");
        // A token plus a user with only a uid is enough for the room to treat the viewer as logged
        // in.
        LoginManager.saveUserInfo(new Gson().fromJson("{\"uid\":5}", UserInfo.class));
    }

    /** Opens the room as the main screen does, through LiveLauncher. */
    private ActivityController<PCLiveActivity> launch() {
        android.app.Activity main = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        // The launcher is given a plain host activity, and the intent it starts is replayed into a
        // real PCLiveActivity, so the room receives exactly the extras LiveLauncher builds.
        LiveLauncher.startLiveDetail(main, new LiveParams("42"));
        Intent intent = shadowOf(main).getNextStartedActivity();
        // setup() drives the room through create, start and resume before it is returned.
        return Robolectric.buildActivity(PCLiveActivity.class, intent).setup();
    }

    /** Opens the room and waits for its detail. */
    private PCLiveActivity open() throws Exception {
        PCLiveActivity activity = launch().get();
        // Tabs appear only once the room detail has been handled, so a nonzero count marks a
        // loaded room.
        TestBackend.await(() -> tabCount(activity) > 0);
        return activity;
    }

    private static int tabCount(PCLiveActivity activity) {
        // The SlidingTabLayout's first child holds one view per tab; its child count is the number
        // of tabs.
        return ((android.view.ViewGroup) ((SlidingTabLayout) activity.findViewById(R.id.slidingTabLayout)).getChildAt(0)).getChildCount();
    }

    private static DanmukuVideoView player(PCLiveActivity activity) {
        FrameLayout frame = activity.findViewById(R.id.fl_live_video_container);
        // The room puts its player as the first child of the video container; the floating-player
        // test relies on it being the same object after a round trip.
        return (DanmukuVideoView) frame.getChildAt(0);
    }

    /** The first view of this type in the tree under group. */
    private static <T> T component(android.view.ViewGroup group, Class<T> type) {
        for (int i = 0; i < group.getChildCount(); i++) {
            android.view.View child = group.getChildAt(i);
            // Pre-order and depth-first: a child that matches wins before its own subtree is
            // searched; the group passed in is never checked itself, and null means no match
            // anywhere below.
            T found = type.isInstance(child) ? type.cast(child)
                    : child instanceof android.view.ViewGroup ? component((android.view.ViewGroup) child, type) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static java.util.List<String> texts(android.view.ViewGroup group) {
        java.util.List<String> texts = new java.util.ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) {
            // Only direct children are read, in order, so callers pass the exact layout that holds
            // the labels.
            if (group.getChildAt(i) instanceof TextView) {
                texts.add(((TextView) group.getChildAt(i)).getText().toString());
            }
        }
        return texts;
    }

    private static String tab(PCLiveActivity activity, int i) {
        return ((SlidingTabLayout) activity.findViewById(R.id.slidingTabLayout)).getTitleView(i).getText().toString();
    }

    @Test
    public void roomShowsItsDetailTabsAndHdStreamAndOpensTheBetPanel() throws Exception {
        PCLiveActivity activity = open();
        // The room asks for its basic info with the anchor id from the LiveParams passed to the
        // launcher.
        assertEquals("42", backend.lastRequest(LIVE + "/anonymous/v1/room/basic/info").param("anchorId"));
        assertEquals(4, tabCount(activity));
        assertEquals("聊天", tab(activity, 0));
        assertEquals("主播", tab(activity, 1));
        assertEquals("竞猜", tab(activity, 2));
        assertEquals("排行榜", tab(activity, 3));

        // Logged out: the HD stream plays; the hot count is shown in 万 above 10000.
        DanmukuVideoView player = player(activity);
        assertEquals(HD, player.getmUrl());
        assertEquals("高清", player.getDefinitionName());
        assertEquals(DKVideoView.STATE_PREPARING, player.getCurrentPlayState());
        // A hot count of 123456 is divided by 10000 to 12.3456 and shown to two decimals as
        // "12.35万".
        assertEquals("12.35万", component(player, AnchorLiveControlView.class).getFollowCountView().getText().toString());
        assertEquals("主播ID:42", ((TextView) activity.findViewById(R.id.tv_anchor_id)).getText().toString());
        assertTrue(texts((android.view.ViewGroup) component(player, AnchorTitleView.class).getChildAt(0)).contains("英超直播"));

        BettingRequest request = new BettingRequest();
        request.setBettingItem("大");
        request.setPlayType("xx");
        request.setTypeId("3");
        request.setOdds("0.9");
        LiveEventBus.get("KEY_GUESS_BET", BettingRequest.class).post(request);
        // LiveEventBus delivers on the main looper, so it is idled before the fragment manager is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        GuessBetFragment bet = (GuessBetFragment) activity.getSupportFragmentManager().findFragmentByTag("Guess_Bet");
        assertNotNull(bet);
        // The posted request carried no anchor id; the room fills in "42" before handing it to
        // GuessBetFragment.
        assertEquals("42", bet.getArguments().<BettingRequest>getParcelable("betting").getAnchorId());
        LiveEventBus.get("KEY_GUESS_BET_CLOSE", Boolean.class).post(true);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("Guess_Bet"));

        // Back online: the room re-enters itself, brought to the front.
        LiveEventBus.get("KEY_LIVE_RE_ONLINE_X" + activity.pageKey, Boolean.class).post(true);
        shadowOf(Looper.getMainLooper()).idle();
        Intent again = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT, again.getFlags() & Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        assertEquals("42", ((LiveParams) again.getSerializableExtra(LiveLauncher.KEY_PARAMS)).getAnchorId());
    }

    @Test
    public void definitionsNeedALoginAndSwitchTheStream() throws Exception {
        PCLiveActivity activity = open();
        ResolutionOptionsView options = component(player(activity), ResolutionOptionsView.class);
        // Logged out, the player already plays HD, while the options list "自动" ahead of the two
        // definitions from playAddr.
        assertEquals("[自动, 原画质, 高清]", texts((android.view.ViewGroup) options.getChildAt(0)).toString());
        clickOption(options, "原画质");
        assertTrue(ShadowToast.showedToast("请登录后设置分辨率"));
        // A logged-out choice shows a toast and leaves the stream on HD.
        assertEquals(HD, player(activity).getmUrl());

        login();
        clickOption(options, "原画质");
        // Logged in, the same option switches the URL, the definition name and the prompt text to
        // the original stream.
        assertEquals(ORIGINAL, player(activity).getmUrl());
        assertEquals("原画质", player(activity).getDefinitionName());
        assertEquals("原画质", ((TextView) component(player(activity), ResolutionPromptView.class).getChildAt(0)).getText().toString());
    }

    private static void clickOption(ResolutionOptionsView options, String definition) {
        android.view.ViewGroup list = (android.view.ViewGroup) options.getChildAt(0);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView item = (TextView) list.getChildAt(i);
            // Every item whose text matches is clicked; a name that is not listed clicks nothing.
            if (definition.contentEquals(item.getText())) {
                item.performClick();
            }
        }
    }

    @Test
    public void aFailedDetailShowsTheErrorPageAndRetryOpensTheRoom() throws Exception {
        // All three room paths answer with status 500, so the room cannot load and shows the error
        // page with no tabs.
        backend.answerEnvelope(LIVE + "/anonymous/v1/room/basic/info", 500, "x");
        backend.answerEnvelope(LIVE + "/anonymous/v1/room/pull/info", 500, "x");
        backend.answerEnvelope(LIVE + "/anonymous/v2/room/recommend/info", 500, "x");
        PCLiveActivity activity = launch().get();
        PlaceholderView placeholder = activity.findViewById(R.id.placeholder);
        TestBackend.await(() -> "网络开了小差~".contentEquals(((TextView) placeholder.getChildAt(1)).getText()));
        assertEquals(0, tabCount(activity));

        // Answering the room again before the placeholder click makes the retry succeed, bringing
        // back the four tabs.
        answerRoom("0");
        placeholder.performClick();
        TestBackend.await(() -> tabCount(activity) == 4);
    }

    @Test
    public void withOnlyTheBasicInfoFailingTheRoomOpensAndPlays() throws Exception {
        // Only basic info fails here; the pull info is still answered, so the tabs load and the HD
        // stream plays.
        backend.answerEnvelope(LIVE + "/anonymous/v1/room/basic/info", 500, "x");
        PCLiveActivity activity = open();
        assertEquals(HD, player(activity).getmUrl());
    }

    @Test
    public void followAndUnfollowTheAnchorAddAndRemoveThePrivateChatTab() throws Exception {
        login();
        // The private chat flag must be on for a follow to swap the anchor tab for the private
        // chat tab.
        SpUtil.putBoolean("show_private_chat", true);
        backend.answer("/qiutx-news/app/post/attention/42", "\"ok\"");
        backend.answer("/qiutx-news/app/post/attention/42/cancel", "\"ok\"");
        PCLiveActivity activity = open();
        TextView follow = component(player(activity), AnchorTitleView.class).getFollowView();
        follow.performClick();
        // The follow request is asynchronous; the view's selected state is polled until it
        // changes.
        TestBackend.await(() -> follow.isSelected());
        assertTrue(ShadowToast.showedToast("关注成功"));
        assertEquals("私聊", tab(activity, 1));

        follow.performClick();
        TestBackend.await(() -> !follow.isSelected());
        // Unfollowing must reach the cancel path, not the follow path again.
        assertNotNull(backend.lastRequest("/qiutx-news/app/post/attention/42/cancel"));
        assertTrue(ShadowToast.showedToast("已取消"));
        assertEquals("主播", tab(activity, 1));
    }

    @Test
    public void withoutPrivateChatAFanKeepsTheAnchorTabWhenUnfollowingAndFollowing() throws Exception {
        login();
        // fansType "1" makes the viewer already a fan, so the first click unfollows and the second
        // follows.
        answerRoom("1");
        backend.answer("/qiutx-news/app/post/attention/42", "\"ok\"");
        backend.answer("/qiutx-news/app/post/attention/42/cancel", "\"ok\"");
        PCLiveActivity activity = open();
        TextView follow = component(player(activity), AnchorTitleView.class).getFollowView();
        follow.performClick();
        TestBackend.await(() -> !follow.isSelected());
        assertEquals("主播", tab(activity, 1));
        follow.performClick();
        TestBackend.await(() -> follow.isSelected());
        assertEquals("主播", tab(activity, 1));
        // With the private chat flag unset, neither click changes tab 1 or the tab count of four.
        assertEquals(4, tabCount(activity));
    }

    @Test
    public void aTapOnTheFloatingPlayerReturnsToItsRoomAndPlayer() throws Exception {
        // Overlays must be allowed, or pausing the room would not hand the player to the floating
        // window.
        ShadowSettings.setCanDrawOverlays(true);
        ActivityController<PCLiveActivity> room = launch();
        TestBackend.await(() -> tabCount(room.get()) > 0);
        DanmukuVideoView player = player(room.get());
        room.pause();
        shadowOf(Looper.getMainLooper()).idle();
        // After the pause the player is both floating and still attached, now to the floating
        // window's view tree.
        assertTrue(PIPManager.getInstance().isFloating() && player.isAttachedToWindow());
        // Requests are cleared here so that the count of basic info loads at the end covers only
        // what follows.
        backend.clearRequests();
        // Tapping the floating player yields a reorder-to-front intent, which is delivered to the
        // paused room as a new intent before it resumes.
        room.newIntent(tapFloatingPlayer(player)).resume();
        shadowOf(Looper.getMainLooper()).idle();
        FrameLayout frame = room.get().findViewById(R.id.fl_live_video_container);
        // The same player object is back as the frame's only child, not a second player added
        // beside it.
        assertTrue(player.getParent() == frame && frame.getChildCount() == 1);
        // It fills the room's video frame again, not at the floating window's size.
        assertTrue(frame.getWidth() > 0 && player.getWidth() == frame.getWidth() && player.getHeight() == frame.getHeight());
        assertEquals(DKVideoView.STATE_PREPARING, player.getCurrentPlayState());

        // Once its room has closed, the floating player opens it again and is taken back.
        room.pause().stop().destroy();
        PCLiveActivity again = Robolectric.buildActivity(PCLiveActivity.class, tapFloatingPlayer(player)).setup().get();
        TestBackend.await(() -> tabCount(again) > 0);
        // The new room takes over the existing player object rather than creating its own.
        assertSame(player, player(again));
        // Only the room opened again loaded its detail; the one brought to the front stayed as it was.
        assertEquals(1, backend.requests().stream().filter(r -> r.path().equals(LIVE + "/anonymous/v1/room/basic/info")).count());
    }

    /** Taps the floating player's control layer; the intent asks to bring the room to the front. */
    private static Intent tapFloatingPlayer(DanmukuVideoView player) {
        component(player, LivePIPView.class).performClick();
        // The floating player starts the room from the application's context, so the intent is
        // read from the application's started-activity queue.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT, intent.getFlags() & Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        return intent;
    }

    @Test
    public void aTextSentFromTheInputGoesToTheRoomsChatRoomAndShowsAsDanmu() throws Exception {
        PCLiveActivity activity = open();
        android.view.ViewGroup bar = (android.view.ViewGroup) component(player(activity), AnchorLiveControlView.class).getChildAt(0);
        // Child 3 of the control bar opens the text input dialog; child 0 of the dialog's content
        // is its row, with the text field at 0 and the send button at 1.
        bar.getChildAt(3).performClick();
        android.view.ViewGroup input = (android.view.ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        input = (android.view.ViewGroup) input.getChildAt(0);
        ((TextView) input.getChildAt(0)).setText("好球");
        input.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        android.widget.LinearLayout layer = (android.widget.LinearLayout) player(activity).getChildAt(0);
        // The sent text appears as a danmu view in the player's first child and as the text of the
        // chat page, the pager's item 0.
        assertEquals("好球", ((TextView) layer.getChildAt(0)).getText().toString());
        androidx.viewpager.widget.ViewPager pager = activity.findViewById(R.id.viewPager);
        assertEquals("好球", ((TextView) ((CommonFragmentLeakStateAdapter) pager.getAdapter()).getItem(0).getView()).getText().toString());
    }

    @Test
    public void theFullScreenButtonTogglesTheFullScreen() throws Exception {
        PCLiveActivity activity = open();
        // Child 4 of the control bar is the full-screen toggle; each click flips the mode.
        android.view.View button = ((android.view.ViewGroup) component(player(activity), AnchorLiveControlView.class).getChildAt(0)).getChildAt(4);
        android.util.DisplayMetrics screen = activity.getResources().getDisplayMetrics();
        // In full screen the room adds its focus view to the player and slides the opening message in from the long side.
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(player(activity), activity.focusView.getParent());
        // In full screen the focus view is centred on the screen's height, the long side; the zero
        // delta demands an exact position.
        assertEquals(screen.heightPixels / 2 - activity.focusView.getWidth() / 2, activity.focusView.getX(), 0);
        // Back from full screen, the message runs again on the room's own focus view, from the short side.
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(activity.findViewById(R.id.focus_view), activity.focusView);
        // After returning, the focus view is the room's own layout view again and is centred on
        // the screen's width.
        assertEquals(screen.widthPixels / 2 - activity.focusView.getWidth() / 2, activity.focusView.getX(), 0);
    }

    @Test
    public void chatDanmuIsShownOnTheVideoInItsColourOrWhite() throws Exception {
        PCLiveActivity activity = open();
        ChatMsgBody message = new ChatMsgBody();
        message.setContent("进球了&nbsp;");
        message.setContentColor("#FF0000");
        // Danmu keys include the pageKey, so each room hears only its own chat.
        LiveEventBus.get("event_danma" + activity.pageKey, ChatMsgBody.class).post(message);
        ChatMsgBody dark = new ChatMsgBody();
        dark.setContent("加油");
        dark.setContentColor("#32343a");
        LiveEventBus.get("event_danma" + activity.pageKey, ChatMsgBody.class).post(dark);
        shadowOf(Looper.getMainLooper()).idle();

        android.widget.LinearLayout layer = (android.widget.LinearLayout) player(activity).getChildAt(0);
        assertEquals(2, layer.getChildCount());
        // The "&nbsp;" suffix is dropped from the shown text.
        assertEquals("进球了", ((TextView) layer.getChildAt(0)).getText().toString());
        assertEquals(Color.RED, ((TextView) layer.getChildAt(0)).getCurrentTextColor());
        // The parsed colour "#FF0000" is used as given, while "#32343a" ends up shown as white.
        assertEquals(Color.WHITE, ((TextView) layer.getChildAt(1)).getCurrentTextColor());
    }

    @Test
    public void watchTimeOnlineCountAndTrafficAreReported() throws Exception {
        SpUtil.putBoolean("flow_config_switch", true);
        // The traffic report switch is on with an interval of 20000 ms, so a report falls due
        // inside the first 30 seconds.
        SpUtil.putInt("flow_config_up_Intervals", 20_000);
        backend.answer(LIVE + "/v1/room/online/amount", "\"12345\"");
        PCLiveActivity activity = open();
        TextView count = component(player(activity), AnchorLiveControlView.class).getFollowCountView();
        // Requests made while opening are cleared, so the awaits below see only reports from the
        // timed run.
        backend.clearRequests();
        // idleFor advances the main looper's clock by 30 seconds, running every timed task due in
        // that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        TestBackend.await(() -> backend.lastRequest(LIVE + "/v1/user/watch") != null
                && backend.lastRequest(LIVE + "/v1/flow/report") != null);
        // Watch time is reported in seconds: 30 after the first span, and 60 after the second,
        // which makes it a running total.
        assertEquals("30", backend.lastRequest(LIVE + "/v1/user/watch").param("second"));
        Recorded traffic = backend.lastRequest(LIVE + "/v1/flow/report");
        assertEquals("42", traffic.param("anchorId"));
        assertEquals("7", traffic.param("matchId"));
        assertEquals("3", traffic.param("leagueId"));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        // The online amount of "12345" is 1.2345 in units of 10000 and is shown as "1.23万"; it is
        // asked for with the room's roomId "r1".
        TestBackend.await(() -> "1.23万".contentEquals(count.getText()));
        assertEquals("r1", backend.lastRequest(LIVE + "/v1/room/online/amount").param("roomId"));
        assertTrue(backend.lastRequest(LIVE + "/v1/user/watch").param("second").equals("60"));
    }
}
