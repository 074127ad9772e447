/*
 * Tests MainVM's match tab loading and activation report against a local backend. getMatchTabList
 * requests the secondary navigation and fills ScoreTabUtil's per-sport tab lists, each led by an
 * all tab. report sends the activation access log and stores ACTIVATION_ACCESS_LOG only when the
 * request succeeds.
 */
package com.pelrorex.douqiu.xmsport.ui.vm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.pelrorex.douqiu.TestBackend;
import com.yb.ballworld.common.api.bean.ScoreLeagueTabBean;
import com.yb.ballworld.common.utils.SpUtil;
import com.yb.ballworld.score.util.ScoreTabUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import backend.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
public class MainVMTest {

    private static final String NAVIGATION = "/qiutx-support/v1/app/secondary/navigation";

    private BackendStandIn backend;
    private MainVM vm;

    @Before
    public void setUp() throws Exception {
        backend = TestBackend.start();
        vm = new MainVM(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void matchTabsGetAnAllTabFirstAndAreSaved() throws Exception {
        backend.answer(NAVIGATION, "{\"football\":[{\"id\":\"82\",\"name\":\"英超\"}],\"esport\":[]}");
        vm.getMatchTabList();
        // Football has 2 tabs once its all tab and the single server league are in, and a
        // non-empty basketball list shows that every list has been filled.
        TestBackend.await(() -> ScoreTabUtil.INSTANCE.getFootballTabs().size() == 2
                && !ScoreTabUtil.INSTANCE.getBasketballTabs().isEmpty());
        assertEquals("1", backend.lastRequest(NAVIGATION).param("clientType"));
        List<ScoreLeagueTabBean> football = ScoreTabUtil.INSTANCE.getFootballTabs();
        // Each all tab's id is the sport's number: 1 for football and 2 for basketball.
        assertEquals(new ScoreLeagueTabBean("1", "全部", null), football.get(0));
        assertEquals(new ScoreLeagueTabBean("82", "英超", null), football.get(1));
        // a sport the server left out gets only its "all" tab; esport and other get none
        assertEquals(List.of(new ScoreLeagueTabBean("2", "全部", null)), ScoreTabUtil.INSTANCE.getBasketballTabs());
        assertTrue(ScoreTabUtil.INSTANCE.getOtherTabs().isEmpty());
    }

    @Test
    public void aSuccessfulActivationReportIsRemembered() throws Exception {
        String log = "/qiutx-support/v1/activation/agent/access/log";
        backend.answer(log, "\"ok\"");
        vm.report(1);
        TestBackend.await(() -> SpUtil.getBoolean("ACTIVATION_ACCESS_LOG"));
        // The argument 1 is sent as the isMove parameter.
        assertEquals("1", backend.lastRequest(log).param("isMove"));
    }

    @Test
    public void aFailedActivationReportIsNotRemembered() throws Exception {
        String log = "/qiutx-support/v1/activation/agent/access/log";
        backend.answerEnvelope(log, 500, "down");
        vm.report(1);
        TestBackend.await(() -> backend.lastRequest(log) != null);
        // The short sleep lets the failed response finish on its worker thread, and idle then runs
        // whatever it posted to the main looper; only after both does a missing flag mean
        // anything.
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(SpUtil.getBoolean("ACTIVATION_ACCESS_LOG"));
    }
}
