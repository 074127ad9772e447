/*
 * Drives SplashActivity and MainNewActivity under Robolectric against a local backend that is
 * started for each test. It covers the menu-driven tabs, tab clicks and reselection, skin changes,
 * navigation from extras, pushes and LiveEventBus events, session-ending response codes, clipboard
 * prompts and the start-up reports. Most tests store a menu config with menu() first, because the
 * activity builds its tabs from whatever MenuConfigHelper holds in memory. Asynchronous work is
 * waited for in two ways: TestBackend.await polls a condition, and idle() advances the paused main
 * looper's clock so posted and delayed work runs.
 */
package com.pelrorex.douqiu.xmsport.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.pelrorex.douqiu.Captured;
import com.pelrorex.douqiu.R;
import com.pelrorex.douqiu.TestBackend;
import com.pelrorex.douqiu.xmsport.constant.SpCons;
import com.pelrorex.douqiu.xmsport.entity.MainTab;
import com.pelrorex.douqiu.xmsport.httpapi.MainHttpApi;
import com.pelrorex.douqiu.xmsport.ui.splash.SplashActivity;
import com.yb.ballworld.baselib.data.event.PhotoCameraUserIconBean;
import com.yb.ballworld.baselib.entity.TaskIntegralEvent;
import com.yb.ballworld.baselib.utils.AppUtils;
import com.yb.ballworld.baselib.web.WebActivity;
import com.yb.ballworld.common.activity.DouWordPromptActivity;
import com.yb.ballworld.common.baseapp.AppContext;
import com.yb.ballworld.common.baseapp.BaseApplication;
import com.yb.ballworld.common.manager.LoginManager;
import com.yb.ballworld.common.utils.ClipboardUtil;
import com.yb.ballworld.common.utils.SpUtil;
import com.yb.ballworld.common.widget.CommonViewPager;
import com.yb.ballworld.common.widget.TabSelector;
import com.yb.ballworld.config.api.MenuConfigHelper;
import com.yb.ballworld.launcher.LiveLauncher;
import com.yb.ballworld.launcher.entity.LiveParams;
import com.yb.ballworld.main.home.fragment.AnchorHomeFragment;
import com.yb.ballworld.score.ui.home.ui.MatchHomeFragment;
import com.yb.ballworld.user.ui.account.AccountRedSlipsHomeFragment;
import com.yb.ballworld.user.ui.account.activity.WithdrawalActivityNews;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
public class MainNewActivityTest {

    /**
     * This is the path of the request getFlowConfig sends, and the session tests answer it with
     * envelope codes to set off the session handling.
     */
    private static final String FLOW = "/qiutx-support/support/config/query";

    private Application app;
    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        backend = TestBackend.start();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** Stores the menu config, as the splash's load does, and reads it in. */
    private void menu(String ids) {
        // The string is stored before load() runs, so the in-memory set of enabled ids matches
        // exactly the ids passed and nothing left by an earlier test.
        SpUtil.putString("SP_MENU_CONFIG", ids);
        MenuConfigHelper.getInstance().load();
    }

    private ActivityController<MainNewActivity> controller(Intent intent) {
        // setup() takes the activity through create, start, post-create, resume and visible, so
        // the tab bar and pager exist when get() returns.
        return Robolectric.buildActivity(MainNewActivity.class, intent).setup();
    }

    private MainNewActivity open(String ids) {
        menu(ids);
        // Every call builds a fresh activity; earlier instances from the same test are not
        // destroyed.
        return controller(new Intent(app, MainNewActivity.class)).get();
    }

    private static TabSelector<MainTab> selector(Activity activity) {
        return activity.findViewById(R.id.tab_selector);
    }

    private static List<String> tabNames(TabSelector<MainTab> selector) {
        // The selector exposes only its current item, so each name is read by selecting that tab
        // in turn.
        List<String> names = new ArrayList<>();
        for (int i = 0; i < selector.getChildCount(); i++) {
            // This leaves the last tab selected, so callers check the selection before calling
            // tabNames.
            selector.setSelectItem(i);
            names.add(selector.getCurrentItem().getName());
        }
        return names;
    }

    private static <T> List<T> listen(String key, Class<T> type) {
        List<T> got = new ArrayList<>();
        // observeForever stays registered without a lifecycle and is never removed, so the
        // returned list keeps collecting every post for the rest of the test.
        LiveEventBus.get(key, type).observeForever((Observer<T>) got::add);
        return got;
    }

    private void idle(long millis) {
        // Advances the looper clock and runs everything due by then, including delayed posts; for
        // example, idle(299) followed by idle(1) lands a 300 ms delay exactly on the second call.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void splashOpensTheMainScreenWithTheTabsOfTheMenuConfigAnchorFirst() throws Exception {
        // Three menu ids answer the splash's menu request, and the main screen below shows one tab
        // per id in that order.
        backend.answer("/qiutx-support/v1/app/channel/menu", "[\"1\",\"2\",\"5\"]");
        assertTrue(app instanceof BaseApplication);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        // setup() shows the agreement dialog, and clicking its positive button accepts it; only
        // after that does the splash record the agreement and request the menu config.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestBackend.await(() -> backend.lastRequest("/qiutx-support/v1/app/channel/menu") != null);
        // the config a previous test left in memory is replaced once this one's answer is in
        TestBackend.await(() -> MenuConfigHelper.getInstance().isEnabled("5")
                && !MenuConfigHelper.getInstance().isEnabled("4"));
        assertTrue(SpCons.getAgreement(app));
        // The skip label starts at 3, so three one-second steps run the countdown to its end and
        // the splash then finishes.
        assertEquals(app.getString(R.string.splash_skip, 3), ((TextView) splash.findViewById(R.id.tv_skip)).getText().toString());
        for (int i = 0; i < 3; i++) {
            idle(1000);
        }
        TestBackend.await(splash::isFinishing);

        // The intent the splash started is used to build the main screen, the way the system would
        // launch it.
        MainNewActivity main = controller(shadowOf(splash).getNextStartedActivity()).get();
        TabSelector<MainTab> selector = selector(main);
        // The anchor tab is selected at start even though it is second: index 1 of the ids 1, 2,
        // 5, with the pager on the same page.
        assertEquals(1, selector.getCurrentSelected());
        assertEquals("直播", selector.getCurrentItem().getName());
        CommonViewPager pager = main.findViewById(R.id.vp_main_container);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(3, pager.getAdapter().getCount());
        assertTrue(main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof AnchorHomeFragment));
        // tabNames runs after the selection checks because it changes the selection.
        assertEquals(List.of("比赛", "直播", "我的"), tabNames(selector));
        // the pages come from their ARouter paths, in the tabs' order
        selector.setSelectItem(2);
        // The page for index 2 exists only after the looper has run the pager's work.
        idle(10);
        assertTrue(main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof AccountRedSlipsHomeFragment));
    }

    @Test
    public void theAgreementDialogsPrivacyNameOpensThePrivacyPage() throws Exception {
        // Built without an intent, the splash still shows the agreement dialog, and its message is
        // a Spanned whose privacy-policy name carries a ClickableSpan.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        Spanned text = (Spanned) message.getText();
        // Passing the name's first character as both start and end returns the span that covers
        // it.
        int privacy = text.toString().indexOf(app.getString(R.string.splash_privacy_policy));
        text.getSpans(privacy, privacy, ClickableSpan.class)[0].onClick(message);
        Intent web = shadowOf(splash).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("file:///android_asset/html/privacy-policy.htm", web.getStringExtra(WebActivity.KEY_URL));
        // Opening the asset proves that the page the URL names is packaged, because open throws if
        // the file is missing.
        app.getAssets().open("html/privacy-policy.htm").close();
    }

    @Test
    public void aPushOpenedWhileTheMainScreenLivesLandsOnItsScreen() throws Exception {
        open("[\"2\"]");
        // the app runs, another task is on top: the push goes to the main screen with CLEAR_TOP
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(app.getPackageName(), 1, null);
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
        shadowOf(app.getSystemService(ActivityManager.class)).setProcesses(List.of(process));
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName("other", "A");
        shadowOf(app.getSystemService(ActivityManager.class)).setTasks(List.of(task));
        // Drops the starts made while opening, so the next started activity is the one the push
        // causes.
        shadowOf(app).clearNextStartedActivities();
        // The package set on the intent limits the broadcast to the app's own receivers, and the
        // extra carries the notification payload as JSON.
        app.sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").setPackage(app.getPackageName())
                .putExtra("cn.jpush.android.EXTRA", "{\"type\":3,\"id\":5}"));
        // Lets the receiver run on the main looper.
        idle(10);
        Intent push = shadowOf(app).getNextStartedActivity();
        // in the standard launch mode without SINGLE_TOP, CLEAR_TOP ends the living main screen
        // and creates it anew with this intent
        assertEquals(ActivityInfo.LAUNCH_MULTIPLE, app.getPackageManager().getActivityInfo(push.getComponent(), 0).launchMode);
        // With SINGLE_TOP unset, onNewIntent is not used, so the new instance must act on the
        // payload during creation; the next line drives that creation.
        assertEquals(0, push.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP);
        MainNewActivity main = controller(push).get();
        // Type 3 with id 5 leads the recreated main screen on to the news detail screen that the
        // loader class factory names.
        assertEquals(AppContext.getInstance().getLoaderClassFactory().loadNewsDetailActivity(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withoutAnAnchorTabTheLastTabIsSelected() {
        // Ids 4 and 1 give two tabs and neither is the anchor tab, so the last one is selected and
        // its MatchHomeFragment is created.
        MainNewActivity main = open("[\"4\",\"1\"]");
        assertEquals("比赛", selector(main).getCurrentItem().getName());
        assertTrue(main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof MatchHomeFragment));
        assertEquals(List.of("首页", "比赛"), tabNames(selector(main)));
    }

    @Test
    public void selectingATabSwitchesThePageAndReselectingItRefreshes() {
        MainNewActivity main = open("[\"4\",\"1\",\"2\"]");
        List<Boolean> refresh = listen("KEY_DataRefresh", Boolean.class);
        List<Object> toTop = listen("KEY_BAR_SCOLL_TOTAST", Object.class);
        TabSelector<MainTab> selector = selector(main);

        // The first click on tab 1 switches the page and stores the index under
        // KEY_MAIN_TBA_SELECTED, but posts no refresh event.
        selector.getChildAt(1).performClick();
        idle(10);
        assertEquals(1, ((CommonViewPager) main.findViewById(R.id.vp_main_container)).getCurrentItem());
        assertEquals(1, SpUtil.getInt("KEY_MAIN_TBA_SELECTED", -1));
        assertTrue(refresh.isEmpty());
        // A click on the tab that is already selected posts true on KEY_DataRefresh.
        selector.getChildAt(1).performClick();
        idle(10);
        assertEquals(List.of(true), refresh);

        // Events are delivered only after the looper runs, so the three clicks are made first and
        // the result is read after idle.
        selector.getChildAt(0).performClick();
        selector.getChildAt(2).performClick();
        selector.getChildAt(0).performClick();
        idle(10);
        assertEquals(List.of(1, 0), toTop);
        // The read's default of true means the activity must have written false for
        // KEY_TOUCH_SOUND into the default shared preferences file, package name plus
        // _preferences.
        assertFalse(app.getSharedPreferences(app.getPackageName() + "_preferences", Context.MODE_PRIVATE)
                .getBoolean("KEY_TOUCH_SOUND", true));
    }

    @Test
    public void aSkinChangeRebuildsTheTabsKeepingTheSelectionAndTheShadowFollowsItsEvent() {
        MainNewActivity main = open("[\"1\",\"2\",\"5\"]");
        List<Object> skin = listen("KEY_SKIN_CHANGE", Object.class);
        // Index 2 is selected first, so the check after the rebuild proves that a selection other
        // than the starting one survives.
        selector(main).setSelectItem(2);
        // The old first tab view is kept, and the identity check later shows the tabs were
        // recreated rather than restyled.
        android.view.View tab = selector(main).getChildAt(0);
        main.applySkin();
        idle(10);
        assertEquals(1, skin.size());
        assertTrue(tab != selector(main).getChildAt(0));
        assertEquals(2, selector(main).getCurrentSelected());

        android.view.View shadow = main.findViewById(R.id.v_main_bottom_tab_shadow);
        // false on KEY_MAIN_TAB_SHADOW sets the shadow view's height to 1 and true sets it to 4.
        LiveEventBus.get("KEY_MAIN_TAB_SHADOW").post(false);
        idle(10);
        assertEquals(1, shadow.getLayoutParams().height);
        LiveEventBus.get("KEY_MAIN_TAB_SHADOW").post(true);
        idle(10);
        assertEquals(4, shadow.getLayoutParams().height);
    }

    @Test
    public void eventsAndTheH5ExtrasNavigate() {
        menu("[\"1\",\"2\",\"5\"]");
        // With KEY_START_H5 set, creation opens WebActivity on the KEY_H5_URL given.
        Intent intent = new Intent(app, MainNewActivity.class).putExtra("KEY_START_H5", true).putExtra("KEY_H5_URL", "http://h5.test/a");
        MainNewActivity main = controller(intent).get();
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://h5.test/a", web.getStringExtra(WebActivity.KEY_URL));

        // The switch to the tab the event names is delayed 300 ms: at 299 ms index 1 is still
        // selected, and 1 ms later index 2 is selected.
        LiveEventBus.get("KEY_TASK_INTEGRAL_EVENT").post(new TaskIntegralEvent("我的"));
        idle(299);
        assertEquals(1, selector(main).getCurrentSelected());
        idle(1);
        assertEquals(2, selector(main).getCurrentSelected());
        // The switch also starts MainNewActivity with CLEAR_TOP from the application, which closes
        // the screens stacked above it.
        Intent above = shadowOf(app).getNextStartedActivity();
        assertEquals(MainNewActivity.class.getName(), above.getComponent().getClassName());
        assertTrue((above.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

        // a null payload: no switch, the activities above are still closed
        LiveEventBus.get("KEY_TASK_INTEGRAL_EVENT").post(null);
        // Waits out the full 300 ms delay, so any switch would already have happened.
        idle(300);
        assertEquals(2, selector(main).getCurrentSelected());
        assertNotNull(shadowOf(app).getNextStartedActivity());

        // Clears the recorded starts so the checks below see only what the live event causes.
        shadowOf(app).clearNextStartedActivities();
        // A null LiveParams starts nothing, and a LiveParams starts LiveLauncher.LIVE_ACTIVITY
        // with the params under KEY_PARAMS.
        LiveEventBus.get("KEY_START_LIVE_DETAILACTIVITY_").post(null);
        idle(10);
        assertNull(shadowOf(main).getNextStartedActivity());
        LiveEventBus.get("KEY_START_LIVE_DETAILACTIVITY_").post(new LiveParams("88"));
        idle(10);
        Intent live = shadowOf(main).getNextStartedActivity();
        assertEquals(LiveLauncher.LIVE_ACTIVITY, live.getComponent().getClassName());
        assertTrue(live.getSerializableExtra(LiveLauncher.KEY_PARAMS) instanceof LiveParams);

        // An empty tip shows no toast, while a non-empty one is shown as it is.
        LiveEventBus.get("MAIN_TOAST_TIP").post("");
        idle(10);
        assertEquals(0, ShadowToast.shownToastCount());
        LiveEventBus.get("MAIN_TOAST_TIP").post("已筛选");
        idle(10);
        assertEquals("已筛选", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sessionCodesLogOutAndShowTheMatchTab() throws Exception {
        MainNewActivity main = open("[\"1\",\"2\",\"5\"]");
        // The session needs a token, because only a logged-in session can be ended.
        LoginManager.setToken("t1");
        // 9527 is a session code: its message is toasted at once, but the logout waits, so the
        // token is still t1 after the toast and is cleared by 500 ms.
        backend.answerEnvelope(FLOW, 9527, "kicked");
        new MainHttpApi().getFlowConfig();
        TestBackend.await(() -> "kicked".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("t1", LoginManager.getToken());
        idle(500);
        assertEquals("", LoginManager.getToken());
        // Ending the session also moves the selection to the match tab.
        assertEquals("比赛", selector(main).getCurrentItem().getName());

        // logged in: the session is checked first; a valid answer still ends it
        LoginManager.setToken("t2");
        // With a uid and stored user info, code 9528 first sets off a check against the user info
        // path for uid 7.
        LoginManager.setUid(7);
        SpUtil.putString("KEY_LOGIN_USER_INFO", "{}");
        backend.answer("/qiutx-usercenter/v1/user/info/7", "{}");
        // The empty message is replaced by the net_error string in the toast.
        backend.answerEnvelope(FLOW, 9528, "");
        new MainHttpApi().getFlowConfig();
        TestBackend.await(() -> backend.lastRequest("/qiutx-usercenter/v1/user/info/7") != null);
        TestBackend.await(() -> app.getString(R.string.net_error).equals(ShadowToast.getTextOfLatestToast()));
        idle(500);
        // The user info answer succeeded, yet the token is still cleared.
        assertEquals("", LoginManager.getToken());

        // other codes are not session codes
        LoginManager.setToken("t3");
        // 500 on a different request is not a session code, so the token survives even after 600
        // ms, which covers the 500 ms logout delay.
        backend.answerEnvelope(MainHttpApi.ACTIVE_USER_REPORT, 500, "x");
        Captured<String> other = new Captured<>();
        new MainHttpApi().activeUserReport(other);
        // Waits for the report's callback, so by this point the failure has been handled.
        other.await();
        idle(600);
        assertEquals("t3", LoginManager.getToken());
    }

    @Test
    public void aFailedSessionCheckEndsTheSessionAndClosesEveryOpenScreen() throws Exception {
        MainNewActivity main = open("[\"2\"]");
        WithdrawalActivityNews.start(main, 0);
        // The withdrawal screen is built from the intent main recorded, giving a second open
        // activity that the session end must close.
        Activity withdrawals = Robolectric.buildActivity(WithdrawalActivityNews.class, shadowOf(main).getNextStartedActivity()).setup().get();
        LoginManager.setToken("t1");
        LoginManager.setUid(7);
        SpUtil.putString("KEY_LOGIN_USER_INFO", "{}");
        // The user info check fails with 401, so code 9528 ends the session and finishes every
        // open activity, not only the main one.
        backend.answerEnvelope("/qiutx-usercenter/v1/user/info/7", 401, "expired");
        backend.answerEnvelope(FLOW, 9528, "gone");
        new MainHttpApi().getFlowConfig();
        TestBackend.await(() -> "gone".equals(ShadowToast.getTextOfLatestToast()));
        idle(500);
        assertEquals("", LoginManager.getToken());
        assertTrue(main.isFinishing());
        assertTrue(withdrawals.isFinishing());
    }

    @Test
    public void aSessionCodeAfterTheScreenIsGoneIsIgnored() throws Exception {
        menu("[\"2\"]");
        ActivityController<MainNewActivity> controller = controller(new Intent(app, MainNewActivity.class));
        // The screen is destroyed before the session code arrives, so its handling must show no
        // toast.
        controller.pause().stop().destroy();
        backend.answerEnvelope(MainHttpApi.ACTIVE_USER_REPORT, 9527, "kicked");
        // the listener is told before the callback, so the callback's answer means it has run
        Captured<String> report = new Captured<>();
        new MainHttpApi().activeUserReport(report);
        report.await();
        // 600 ms covers the delay after which a live screen would have acted.
        idle(600);
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void loginAndLogoutReloadTheUserResources() throws Exception {
        open("[\"2\"]");
        // Clears the requests made while opening, so the await sees only the one the login event
        // causes.
        backend.clearRequests();
        LiveEventBus.get("KEY_UserLoginSuccess").post(null);
        TestBackend.await(() -> backend.lastRequest("/qiutx-usercenter/user/resources") != null);
        // Clears again, so the logout event must send its own resources request.
        backend.clearRequests();
        LiveEventBus.get("KEY_LogoutEvent").post(null);
        TestBackend.await(() -> backend.lastRequest("/qiutx-usercenter/user/resources") != null);
    }

    @Test
    public void aClipboardWordOpensItsPromptAndPostsTheInstallChannelOnce() throws Exception {
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // The content sits between the $$ markers, and the word and channel sit between the ##
        // markers, split at the dash: VIP goes to the prompt as the word, hello as the content,
        // and CH9 goes to the install request.
        clipboard.setPrimaryClip(ClipData.newPlainText("", "$$hello$$ ##VIP-CH9##"));
        backend.answer("/qiutx-support/v1/support/app/install", "\"ok\"");
        MainNewActivity main = open("[\"2\"]");

        Intent prompt = shadowOf(main).getNextStartedActivity();
        assertEquals(DouWordPromptActivity.class.getName(), prompt.getComponent().getClassName());
        assertEquals("VIP", prompt.getStringExtra(DouWordPromptActivity.KEY_WORD));
        assertEquals("hello", prompt.getStringExtra(DouWordPromptActivity.KEY_CONTENT));
        // Reading the word empties the clipboard, so the same text is not acted on at the next
        // start.
        assertEquals("", ClipboardUtil.getText(app));
        // The flag is set once the install request succeeds, so polling it also means the request
        // has been sent.
        TestBackend.await(() -> SpUtil.getBoolean("SP_LAUNCH_POST_CHANNEL_SUCCESS"));
        assertEquals("CH9", backend.lastRequest("/qiutx-support/v1/support/app/install").json()
                .getAsJsonObject().get("channelNumber").getAsString());

        // "$$$$" carries no content: the clipboard is cleared, nothing opens
        clipboard.setPrimaryClip(ClipData.newPlainText("", "$$$$ ##VIP-CH9##"));
        open("[\"2\"]");
        assertEquals("", ClipboardUtil.getText(app));
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    private void channel(String channel) {
        // Writes CHANNEL into the application meta-data that the package manager returns, so code
        // reading the channel from there sees this value.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.putString("CHANNEL", channel);
    }

    @Test
    public void vendorActivationIsSentOnceAndRetentionOncePerDay() throws Exception {
        channel("H93");
        String huawei = "/qiutx-support/anonymous/huawei/api/report";
        open("[\"2\"]");
        TestBackend.await(() -> backend.lastRequest(huawei) != null);
        // The first start on this channel sends type 1 without an oaId parameter.
        assertEquals("1", backend.lastRequest(huawei).param("type"));
        assertNull(backend.lastRequest(huawei).param("oaId"));

        // a second start the same day sends nothing; the first start of another day sends 3
        backend.clearRequests();
        open("[\"2\"]");
        // A past date stored as the open day makes the next start count as the first start of a
        // new day.
        SpUtil.putString("SP_IS_OPEN_TODAY", "2000-01-01");
        open("[\"2\"]");
        TestBackend.await(() -> backend.lastRequest(huawei) != null);
        // Exactly one report since the clear shows that the same-day start sent none and the
        // new-day start sent one.
        assertEquals(1, backend.requests().stream().filter(r -> r.path().equals(huawei)).count());
        assertEquals("3", backend.lastRequest(huawei).param("type"));
    }

    @Test
    public void vivoActivationPostsTheConversion() throws Exception {
        channel("H102");
        String vivo = "/qiutx-support/anonymous/VivoSystem/api/report";
        open("[\"2\"]");
        TestBackend.await(() -> backend.lastRequest(vivo) != null);
        // This channel posts a JSON body whose dataList holds the conversion items.
        com.google.gson.JsonObject item = backend.lastRequest(vivo).json().getAsJsonObject()
                .getAsJsonArray("dataList").get(0).getAsJsonObject();
        assertEquals("ACTIVATION", item.get("cvType").getAsString());
        assertEquals("oaid_md5", item.get("userIdType").getAsString());
    }

    @Test
    public void startReportsGoOutAndTheSensorStopReportsActivation() throws Exception {
        // The activation log is answered in advance, so the KEY_STOP_SENSOR report at the end can
        // succeed.
        backend.answer("/qiutx-support/v1/activation/agent/access/log", "\"ok\"");
        open("[\"2\"]");
        TestBackend.await(() -> backend.lastRequest("/qiutx-support/v1/add/agent/access/log") != null);
        // Creation sends the access log with accessType 3.
        assertEquals(3, backend.lastRequest("/qiutx-support/v1/add/agent/access/log").json()
                .getAsJsonObject().get("accessType").getAsInt());
        // The open report goes out only after this much looper time, and it carries
        // AppUtils.getUniqueId as regId.
        idle(1000);
        TestBackend.await(() -> backend.lastRequest("/qiutx-support/app/open") != null);
        assertEquals(AppUtils.getUniqueId(), backend.lastRequest("/qiutx-support/app/open").json().getAsJsonObject().get("regId").getAsString());

        LiveEventBus.get("KEY_STOP_SENSOR").post("");
        TestBackend.await(() -> SpUtil.getBoolean("ACTIVATION_ACCESS_LOG"));
        // KEY_STOP_SENSOR sends the activation log with isMove 0, and its success sets
        // ACTIVATION_ACCESS_LOG.
        assertEquals("0", backend.lastRequest("/qiutx-support/v1/activation/agent/access/log").param("isMove"));
    }

    @Test
    public void activityResultsAreRebroadcast() {
        MainNewActivity main = open("[\"2\"]");
        List<PhotoCameraUserIconBean> icons = listen("KEY_PHOTO_CAMERA_USER_ICON_BEAN", PhotoCameraUserIconBean.class);
        List<Object> results = listen("KEY_ON_ACTIVITY_RESULT_EVENT", Object.class);
        Uri uri = Uri.parse("file:///sdcard/a.png");
        // Request code 2001 with a data Uri posts one PhotoCameraUserIconBean of type 1 with the
        // Uri's path; without data, no bean is posted.
        main.onActivityResult(2001, Activity.RESULT_OK, new Intent().setData(uri));
        main.onActivityResult(2001, Activity.RESULT_OK, null);
        main.onActivityResult(2000, Activity.RESULT_CANCELED, null);
        idle(10);
        // Every call is rebroadcast on KEY_ON_ACTIVITY_RESULT_EVENT whatever its code or result,
        // so three calls give 3 results.
        assertEquals(3, results.size());
        assertEquals(1, icons.size());
        assertEquals(1, icons.get(0).type);
        assertEquals("/sdcard/a.png", icons.get(0).path);
    }
}
