package com.yb.ballworld.information.provider;

import static org.junit.Assert.assertEquals;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelrorex.douqiu.TestBackend;
import com.yb.ballworld.information.R;
import com.yb.ballworld.routerApi.IReportProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
public class ReportProviderImplTest {

    private static final String REPORT = "/qiutx-news/app/report";
    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        backend = TestBackend.start();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void theLiveRoomsReportProviderSendsTheAnchorAndType() throws Exception {
        // The body "null" is still handled as a success, since the success toast string is what
        // gets asserted below.
        backend.answer(REPORT, "null");
        IReportProvider provider = (IReportProvider) ARouter.getInstance().build("/INFORMATION/ireport_provider").navigation();

        provider.report("88", 4);
        // The call is asynchronous and the toast is its only visible end, so the recorded request
        // is read only after a toast appears.
        TestBackend.await(() -> ShadowToast.getTextOfLatestToast() != null);

        BackendStandIn.Recorded sent = backend.lastRequest(REPORT);
        assertEquals("POST", sent.method());
        assertEquals("88", sent.param("userId"));
        assertEquals("4", sent.param("type"));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.info_report_success),
                ShadowToast.getTextOfLatestToast());
    }
}
