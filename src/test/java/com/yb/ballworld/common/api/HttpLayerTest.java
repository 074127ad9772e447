/*
 * Checks BaseHttpApi's error mapping. A bare HTTP 416 from the backend reaches the OnError
 * callback as an ErrorInfo with code 416 and the fixed message BaseCommonConstant.W1, instead of
 * any server text.
 */
package com.yb.ballworld.common.api;

import static org.junit.Assert.assertEquals;

import com.chad.library.adapter.base.constant.BaseCommonConstant;
import com.pelrorex.douqiu.TestBackend;
import com.yb.ballworld.information.ui.home.bean.LaunchImg;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import backend.BackendStandIn;
import rxhttp.RxHttp;

@RunWith(RobolectricTestRunner.class)
public class HttpLayerTest {

    private BackendStandIn backend;
    private final BaseHttpApi api = new BaseHttpApi();

    @Before
    public void setUp() throws Exception {
        backend = TestBackend.start();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void httpStatus416GetsItsFixedMessage() throws Exception {
        // The backend returns only the status, with no JSON envelope.
        backend.answerStatus("/x/range", 416);
        AtomicReference<ErrorInfo> error = new AtomicReference<>();

        // The response is parsed as LaunchImg, but the type does not matter because the request
        // fails. The cast to OnError picks that error consumer, which receives an ErrorInfo.
        api.getApi(RxHttp.u(api.getBaseUrl() + "/x/range")).q(LaunchImg.class)
                .subscribe(img -> { }, (OnError) error::set);
        // The error is delivered asynchronously, so the test polls until it is set.
        TestBackend.await(() -> error.get() != null);

        assertEquals(416, error.get().getErrorCode());
        assertEquals(BaseCommonConstant.W1, error.get().getErrorMsg());
    }
}
