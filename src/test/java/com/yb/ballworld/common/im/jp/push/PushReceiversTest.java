/*
 * Drives the push receivers with real broadcasts under Robolectric. A NOTIFICATION_OPENED
 * broadcast with a JSON extra opens the match or news screen directly when the app is in front.
 * When the app is not running or is in the background, it launches the splash screen with the push
 * bundle attached. appState sets up the ActivityManager process and task lists that decide which
 * path is taken. opened sends the broadcast, drains the main looper and returns the started
 * activity. Further tests cover the click relay activity, the manifest entries of the message
 * receivers and the forwarding of service results to the tag/alias helper.
 */
package com.yb.ballworld.common.im.jp.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.chad.library.adapter.base.constant.BaseCommonConstant;
import com.pelrorex.douqiu.xmsport.ui.splash.SplashActivity;
import com.yb.ballworld.baselib.constant.RouterIntent;
import com.yb.ballworld.common.baseapp.AppContext;
import com.yb.ballworld.score.component.receiver.PushTagReceiver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import cn.jpush.android.api.JPushMessage;

@RunWith(RobolectricTestRunner.class)
public class PushReceiversTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    /** The app's process runs with the given importance, its task on top or not. */
    private void appState(boolean running, int importance, boolean onTop) {
        ActivityManager am = app.getSystemService(ActivityManager.class);
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(
                running ? app.getPackageName() : "other", 1, null);
        process.importance = importance;
        // setProcesses and setTasks replace the whole list with one entry, so each call also
        // clears state left by an earlier call.
        shadowOf(am).setProcesses(Collections.singletonList(process));
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        // Only the package differs between on-top and not; the class name stays "A" in both cases.
        task.topActivity = new ComponentName(onTop ? app.getPackageName() : "other", "A");
        shadowOf(am).setTasks(Collections.singletonList(task));
    }

    private Intent opened(String extra) {
        Intent intent = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").setPackage(app.getPackageName());
        intent.putExtra("cn.jpush.android.EXTRA", extra);
        // The broadcast is delivered on the main looper, so it must be idled first; otherwise no
        // receiver has run and nothing has been started yet.
        app.sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
        // Returns null when nothing was started; getNextStartedActivity also takes the intent off
        // the queue, so each call sees only activities started since the previous one.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void openedNotificationOnTopOpensTheMatchOrNewsScreen() {
        appState(true, ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND, true);
        // Type 1 routes to the match screen; the numeric id arrives as the string "9", while
        // source stays an int extra.
        Intent match = opened("{\"type\":1,\"id\":9,\"source\":2}");
        assertEquals(AppContext.getInstance().getLoaderClassFactory().loadMatchActivity(), match.getComponent().getClassName());
        assertEquals("9", match.getStringExtra(RouterIntent.KEY_ID));
        assertEquals(2, match.getIntExtra(RouterIntent.KEY_SOURCE, 0));

        // Type 3 routes to the news detail screen, with the same string form of the id.
        Intent news = opened("{\"type\":3,\"id\":5,\"source\":1}");
        assertEquals(AppContext.getInstance().getLoaderClassFactory().loadNewsDetailActivity(), news.getComponent().getClassName());
        assertEquals("5", news.getStringExtra(RouterIntent.KEY_ID));
    }

    @Test
    public void openedNotificationLaunchesTheAppWhenItIsNotRunningOrInTheBackground() {
        // Both a missing process and a cached process with another package's task on top must take
        // the launch path.
        for (boolean running : new boolean[]{false, true}) {
            appState(running, ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED, false);
            Intent launch = opened("{\"type\":1,\"id\":9}");
            assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
            // The whole JSON extra is carried unchanged inside a nested bundle, under the same
            // push extra key.
            Bundle push = launch.getBundleExtra(BaseCommonConstant.j1);
            assertEquals("{\"type\":1,\"id\":9}", push.getString("cn.jpush.android.EXTRA"));
        }
    }

    @Test
    public void noDetailScreenForBadExtrasOrIdZeroAndNothingForNoBundle() throws Exception {
        appState(true, ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND, true);
        // These fall back to the main screen, which opens once its class is built.
        for (String extra : new String[]{"{\"type\":1,\"id\":0}", "not json", "{\"type\":7,\"id\":3}"}) {
            // An id of 0, unparsable JSON and an unknown type 7 all avoid a detail screen: either
            // nothing is started or the main activity is.
            Intent next = opened(extra);
            assertTrue(next == null || AppContext.getInstance().getLoaderClassFactory().loadMainActivity()
                    .equals(next.getComponent().getClassName()));
        }
        // A broadcast with no extras leaves the receiver without a bundle, so it starts nothing
        // and only logs.
        app.sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").setPackage(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedActivity());
        // The receiver's log lines go to log/append.log under the files dir, which is read back
        // whole to find the message.
        String log = new String(Files.readAllBytes(new File(app.getFilesDir(), "log/append.log").toPath()));
        assertTrue(log.contains("JPushReceiver - Bundle is null"));
    }

    @Test
    public void vendorClickIsReportedAndRebroadcastAsOpened() {
        // The click payload is JSON whose n_extras field holds the push extra as an escaped JSON
        // string.
        Intent click = new Intent(app, JPushOpenClickActivity.class)
                .putExtra(BaseCommonConstant.k1, "{\"msg_id\":\"7\",\"rom_type\":2,\"n_extras\":\"{\\\"type\\\":3,\\\"id\\\":5}\"}");
        // Cleared first, so index 0 below can only be the broadcast sent by this activity.
        shadowOf(app).clearBroadcastIntents();
        JPushOpenClickActivity activity = Robolectric.buildActivity(JPushOpenClickActivity.class, click).create().get();
        // Only create has run, so finishing here means the activity finishes itself during create
        // after relaying the click.
        assertTrue(activity.isFinishing());
        Intent relay = shadowOf(app).getBroadcastIntents().get(0);
        assertEquals("cn.jpush.android.intent.NOTIFICATION_OPENED", relay.getAction());
        assertEquals(app.getPackageName(), relay.getPackage());
        // The n_extras string is unwrapped and sent as the opened extra, addressed to this app's
        // package.
        assertEquals("{\"type\":3,\"id\":5}", relay.getStringExtra("cn.jpush.android.EXTRA"));

        shadowOf(app).clearBroadcastIntents();
        Robolectric.buildActivity(JPushOpenClickActivity.class,
                new Intent(app, JPushOpenClickActivity.class).putExtra(BaseCommonConstant.k1, "{bad")).create();
        // With a payload that is not valid JSON the relay is still sent, carrying an empty extra.
        assertEquals("", shadowOf(app).getBroadcastIntents().get(0).getStringExtra("cn.jpush.android.EXTRA"));
    }

    @Test
    public void thePushClientFindsBothMessageReceivers() {
        // The app's package is used as both category and target package, and the manifest query
        // must return exactly these two receivers in this order.
        Intent event = new Intent("cn.jpush.android.intent.RECEIVE_MESSAGE")
                .addCategory(app.getPackageName()).setPackage(app.getPackageName());
        assertEquals(List.of(PushMessageReceiver.class.getName(), PushTagReceiver.class.getName()),
                app.getPackageManager().queryBroadcastReceivers(event, 0).stream()
                        .map(found -> found.activityInfo.name).collect(Collectors.toList()));
    }

    @Test
    public void serviceResultsReachTheTagAliasHelper() {
        PushMessageReceiver receiver = new PushMessageReceiver();
        JPushMessage message = new JPushMessage();
        // An empty JPushMessage is enough: each of the four result callbacks must reach the
        // helper, which logs one line per call.
        receiver.onTagOperatorResult(app, message);
        receiver.onAliasOperatorResult(app, message);
        receiver.onCheckTagOperatorResult(app, message);
        receiver.onMobileNumberOperatorResult(app, message);
        assertEquals(4, ShadowLog.getLogsForTag("TagAliasOperatorHelper").size());
        // An intent without the multi-action extra is only logged and not acted on.
        receiver.onMultiActionClicked(app, new Intent().putExtra("other", 1));
        assertTrue(ShadowLog.getLogsForTag("PushMessageReceiver").stream()
                .anyMatch(item -> item.msg.contains("nActionExtra is null")));
    }
}
