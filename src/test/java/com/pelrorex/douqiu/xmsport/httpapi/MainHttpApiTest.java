/*
 * Checks that MainHttpApi.getFlowConfig writes the flow settings from the backend's answer into
 * SpUtil and leaves them in place when a later request fails. The first request runs on the real
 * IO scheduler, so the test polls until the last key is written. The second request swaps IO for
 * the trampoline, so the failed call has finished before the assertions.
 */
package com.pelrorex.douqiu.xmsport.httpapi;

import static org.junit.Assert.assertEquals;

import com.pelrorex.douqiu.TestBackend;
import com.yb.ballworld.common.utils.SpUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendStandIn;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
public class MainHttpApiTest {

    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        backend = TestBackend.start();
    }

    @After
    public void tearDown() {
        // Clears the IO scheduler handler set inside the test so later tests get real schedulers
        // again.
        RxJavaPlugins.reset();
        backend.stop();
    }

    @Test
    public void flowConfigIsStoredAndKeptWhenTheRequestFails() throws Exception {
        backend.answer(MainHttpApi.GET_FLOW_CONFIG, "{\"clientLiveSourceBandwidthReportOpen\":true,"
                + "\"clientLiveSourceBandwidthReportNaturalMinutes\":5,\"anchorFansCountShow\":2}");
        new MainHttpApi().getFlowConfig();
        // anchor_fans_count_show is polled because it is the last value the test reads back.
        TestBackend.await(() -> SpUtil.contains("anchor_fans_count_show"));
        assertEquals(true, SpUtil.getBoolean("flow_config_switch"));
        // The interval is derived from the answer: 5 natural minutes become 5 × 60 × 1000 = 300000
        // milliseconds.
        assertEquals(300000, SpUtil.getInt("flow_config_up_Intervals", 0));
        // anchorFansCountShow 2 reads back false, and the default of true means a missing key
        // would fail here.
        assertEquals(false, SpUtil.getBoolean("anchor_fans_count_show", true));

        backend.answerEnvelope(MainHttpApi.GET_FLOW_CONFIG, 500, "down");
        // the request runs to its end on this thread
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        new MainHttpApi().getFlowConfig();
        assertEquals(300000, SpUtil.getInt("flow_config_up_Intervals", 0));
    }
}
