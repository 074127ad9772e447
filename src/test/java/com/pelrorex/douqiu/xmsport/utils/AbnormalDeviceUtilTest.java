/*
 * Checks that AbnormalDeviceUtil's timed device report is held back by a per-day success counter
 * in SpUtil and by the KEY_ABNORMAL_REPORT switch. setUp starts a local backend that answers the
 * report path. It also sends RxJava's computation work to a TestScheduler and its io work to
 * trampoline, so each clock advance fires the timer and runs the HTTP call on the same thread.
 * tearDown closes the timer before resetting the RxJava hooks, so no tick of the singleton
 * outlives the test.
 */
package com.pelrorex.douqiu.xmsport.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.JsonObject;
import com.pelrorex.douqiu.TestBackend;
import com.pelrorex.douqiu.xmsport.httpapi.MainHttpApi;
import com.yb.ballworld.baselib.utils.TimeUtils;
import com.yb.ballworld.common.utils.SpUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

import backend.BackendStandIn;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

@RunWith(RobolectricTestRunner.class)
public class AbnormalDeviceUtilTest {

    /**
     * The key is today's date followed by "reportSuccess". It is built once, when the test
     * instance is created, and the util's counter is expected under the same key.
     */
    private final String counter = TimeUtils.getCurrentDate() + "reportSuccess";
    /**
     * A TestScheduler runs nothing on its own: timer ticks happen only inside advanceTimeBy, so
     * the test decides exactly how many ticks pass.
     */
    private final TestScheduler clock = new TestScheduler();
    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        backend = TestBackend.start();
        backend.answer(MainHttpApi.ABNORMAL_DEVICE_REPORT, "\"ok\"");
        // the timer ticks on this clock, and each tick's report runs to its end on the ticking thread
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        // The util is a singleton, so its timer has to be stopped here, or it would keep ticking
        // on the next test's scheduler.
        AbnormalDeviceUtil.getInstance().closeTimer();
        RxJavaPlugins.reset();
        backend.stop();
    }

    @Test
    public void theDeviceIsReportedUntilTheDailyLimitAndNotWhileTheServerSwitchIsOff() {
        // 500 successes are already counted for today, so no report may go out even after two
        // seconds of ticks.
        SpUtil.putInt(counter, 500);
        AbnormalDeviceUtil.getInstance().init();
        clock.advanceTimeBy(2, TimeUnit.SECONDS);
        assertNull(backend.lastRequest(MainHttpApi.ABNORMAL_DEVICE_REPORT));

        // One below the limit, but the server switch is off, so again nothing is sent.
        SpUtil.putInt(counter, 499);
        SpUtil.putBoolean("KEY_ABNORMAL_REPORT", false);
        AbnormalDeviceUtil.getInstance().init();
        clock.advanceTimeBy(2, TimeUnit.SECONDS);
        assertNull(backend.lastRequest(MainHttpApi.ABNORMAL_DEVICE_REPORT));

        // With the switch back on, 20 seconds of ticks produce exactly one request and move the
        // counter from 499 to 500. After that, the count is at the limit and later ticks send
        // nothing.
        SpUtil.putBoolean("KEY_ABNORMAL_REPORT", true);
        clock.advanceTimeBy(20, TimeUnit.SECONDS);
        assertEquals(500, SpUtil.getInt(counter, 0));
        assertEquals(1, backend.requests().stream().filter(r -> r.path().equals(MainHttpApi.ABNORMAL_DEVICE_REPORT)).count());
        JsonObject report = backend.lastRequest(MainHttpApi.ABNORMAL_DEVICE_REPORT).json().getAsJsonObject();
        // The report body carries the same network type that getNetworkType returns, and stillness
        // 1.
        assertEquals(AbnormalDeviceUtil.getNetworkType(), report.get("network").getAsString());
        assertEquals(1, report.get("stillness").getAsInt());
    }
}
