package com.yb.ballworld.common.api;

import static org.junit.Assert.assertEquals;

import com.chad.library.adapter.base.constant.BaseCommonConstant;
import com.pelrorex.douqiu.TestBackend;
import com.yb.ballworld.common.manager.LoginManager;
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
    public void successEnvelopeIsParsedIntoTheAskedTypeAndTheSessionIsSent() {
        backend.answer("/x/launch", "{\"title\":\"t\",\"fileType\":2,\"status\":1}");
        LoginManager.setToken("session-1");

        LaunchImg img = api.getApi(RxHttp.u(api.getBaseUrl() + "/x/launch")).a("id", 7)
                .q(LaunchImg.class).blockingFirst();

        assertEquals(2, img.getFileType());
        assertEquals(1, img.getStatus());
        BackendStandIn.Recorded sent = backend.lastRequest("/x/launch");
        assertEquals("GET", sent.method());
        assertEquals("7", sent.param("id"));
        assertEquals("session-1", sent.headers().get("token"));
    }

    @Test
    public void failureEnvelopeReachesOnErrorAndTheGlobalCodeListener() throws Exception {
        backend.answerEnvelope("/x/expired", 9527, "expired");
        AtomicReference<String> told = new AtomicReference<>();
        RxHttp.B((code, msg) -> told.set(code + ":" + msg));
        AtomicReference<ErrorInfo> error = new AtomicReference<>();

        api.getApi(RxHttp.u(api.getBaseUrl() + "/x/expired")).q(LaunchImg.class)
                .subscribe(img -> { }, (OnError) error::set);
        TestBackend.await(() -> error.get() != null);

        assertEquals(9527, error.get().getErrorCode());
        assertEquals("expired", error.get().getErrorMsg());
        assertEquals("9527:expired", told.get());
        RxHttp.B(null);
    }

    @Test
    public void httpStatus416GetsItsFixedMessage() throws Exception {
        backend.answerStatus("/x/range", 416);
        AtomicReference<ErrorInfo> error = new AtomicReference<>();

        api.getApi(RxHttp.u(api.getBaseUrl() + "/x/range")).q(LaunchImg.class)
                .subscribe(img -> { }, (OnError) error::set);
        TestBackend.await(() -> error.get() != null);

        assertEquals(416, error.get().getErrorCode());
        assertEquals(BaseCommonConstant.W1, error.get().getErrorMsg());
    }
}
