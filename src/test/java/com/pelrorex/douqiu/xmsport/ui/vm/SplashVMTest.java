/*
 * Tests SplashVM's countdown, its choice of launch image from the stored list, the
 * channel-dependent menu loading and the permission switch, using a local backend and
 * Robolectric's paused main looper. LiveData values are read after the looper runs, and network
 * results are polled with TestBackend.await. channelLoadData is static, so each channel test sets
 * it to false before loading; otherwise a true value left by another test would pass at once.
 */
package com.pelrorex.douqiu.xmsport.ui.vm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.pelrorex.douqiu.TestBackend;
import com.pelrorex.douqiu.xmsport.httpapi.SplashHttpApi;
import com.yb.ballworld.common.utils.SpUtil;
import com.yb.ballworld.information.ui.home.bean.LaunchImg;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;

import backend.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
public class SplashVMTest {

    private static final String AUTHORITY = "/qiutx-support/v1/app/getAppChannelAuthority";
    private static final String MENU = "/qiutx-support/v1/app/channel/menu";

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

    @Test
    public void countdownPublishesThreeToZeroThenFinishes() {
        SplashVM vm = new SplashVM(app);
        vm.startTimer();
        // Running the looper once publishes the first value, 3, without advancing time.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Long.valueOf(3), vm.timerData.getValue().getData());
        assertFalse(vm.isFinishTimer());
        for (long expected = 2; expected >= 0; expected--) {
            // Each second publishes one less, down to 0, and at 0 isFinishTimer turns true.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertEquals(Long.valueOf(expected), vm.timerData.getValue().getData());
        }
        assertTrue(vm.isFinishTimer());
    }

    @Test
    public void launchImageIsTheStoredItemWhoseWindowHoldsNow() throws Exception {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        long now = System.currentTimeMillis();
        // The dates are relative to now, so each window does or does not hold now whenever the
        // test runs: expired ended yesterday, and the others run from yesterday to tomorrow.
        String past = format.format(new Date(now - 86_400_000L * 2));
        String yesterday = format.format(new Date(now - 86_400_000L));
        String tomorrow = format.format(new Date(now + 86_400_000L));
        // Only current qualifies: expired is past its window, off has status 0, and no-file has
        // fileType 1, while current has status 1, fileType 2 and a window that holds now.
        SpUtil.putString("SP_LAUNCH_IMG_LIST", "["
                + item(1, 2, "expired", past, yesterday)
                + "," + item(0, 2, "off", yesterday, tomorrow)
                + "," + item(1, 1, "no-file", yesterday, tomorrow)
                + "," + item(1, 2, "current", yesterday, tomorrow) + "]");
        SplashVM vm = new SplashVM(app);
        // Any stored list counts as an image config, whether or not an item in it qualifies.
        assertTrue(vm.hasImageConfig());

        vm.loadImage();
        TestBackend.await(() -> vm.imageData.getValue() != null);
        assertEquals("current", vm.imageData.getValue().getData().getLocalPath());
    }

    @Test
    public void badStoredJsonGivesAnEmptyLaunchImage() throws Exception {
        // Unparseable JSON still publishes a LaunchImg, with fileType 0 and no local path, so
        // imageData is not left empty.
        SpUtil.putString("SP_LAUNCH_IMG_LIST", "{not json");
        SplashVM vm = new SplashVM(app);
        vm.loadImage();
        TestBackend.await(() -> vm.imageData.getValue() != null);
        LaunchImg img = vm.imageData.getValue().getData();
        assertEquals(0, img.getFileType());
        assertNull(img.getLocalPath());
    }

    @Test
    public void channelZeroSkipsTheMenuConfig() throws Exception {
        // CHANNEL 0 counts as already having a channel config, so loading sets channelLoadData
        // true without requesting the menu.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.putString("CHANNEL", "0");
        SplashVM vm = new SplashVM(app);
        assertTrue(vm.hasChannelConfig());
        assertTrue(vm.enableShowGuide());

        SplashVM.channelLoadData.setValue(false);
        vm.loadChannelConfig();
        shadowOf(Looper.getMainLooper()).idle();
        // The result is posted to the main looper, so idle has to run before it is read.
        assertTrue(SplashVM.channelLoadData.getValue().getData());
        assertNull(backend.lastRequest(MENU));
    }

    @Test
    public void otherChannelsLoadTheMenuConfigFromTheBackend() throws Exception {
        // The default setup has no channel config yet, so loading requests the menu, and its
        // answer is what makes hasChannelConfig true.
        backend.answer(MENU, "[\"6\"]");
        SplashVM vm = new SplashVM(app);
        assertFalse(vm.hasChannelConfig());

        SplashVM.channelLoadData.setValue(false);
        vm.loadChannelConfig();
        TestBackend.await(() -> SplashVM.channelLoadData.getValue().getData());
        // In this setup, the menu request's channel parameter is default.
        assertEquals("default", backend.lastRequest(MENU).param("channel"));
        assertTrue(vm.hasChannelConfig());
        assertTrue(vm.enableShowGuide());
    }

    @Test
    public void permissionSwitchIsStoredFromTheBackendAndClearedOnFailure() throws Exception {
        // The answer "1" turns the cached switch on.
        backend.answer(AUTHORITY, "\"1\"");
        new SplashHttpApi().getPermissionSwitch();
        TestBackend.await(() -> backend.lastRequest(AUTHORITY) != null && SplashHttpApi.getPermissionSwitchCache());
        assertTrue(new SplashVM(app).getPermissionSwitch());

        // A 500 envelope afterwards turns the switch off instead of keeping the earlier value.
        backend.answerEnvelope(AUTHORITY, 500, "server error");
        // Clearing the requests makes the await wait for the second request rather than pass on
        // the first.
        backend.clearRequests();
        new SplashHttpApi().getPermissionSwitch();
        TestBackend.await(() -> backend.lastRequest(AUTHORITY) != null && !SplashHttpApi.getPermissionSwitchCache());
        assertFalse(new SplashVM(app).getPermissionSwitch());
    }

    private static String item(int status, int fileType, String localPath, String start, String end) {
        // The strings are inserted without escaping, so they must contain no quotes or
        // backslashes.
        return "{\"status\":" + status + ",\"fileType\":" + fileType + ",\"localPath\":\"" + localPath
                + "\",\"startDate\":\"" + start + "\",\"endDate\":\"" + end + "\"}";
    }
}
