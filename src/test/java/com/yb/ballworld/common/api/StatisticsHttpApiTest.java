package com.yb.ballworld.common.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.pelrorex.douqiu.TestBackend;
import com.yb.ballworld.baselib.data.UserInfo;
import com.yb.ballworld.common.callback.ApiCallback;
import com.yb.ballworld.common.manager.LoginManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import backend.BackendStandIn;
import rxhttp.wrapper.entity.Response;

@RunWith(RobolectricTestRunner.class)
public class StatisticsHttpApiTest {

    private BackendStandIn backend;
    private final StatisticsHttpApi api = new StatisticsHttpApi();
    /**
     * Holds either the success data or, on failure, the text code:message. Polling it for non-null
     * tells the test that a callback has run.
     */
    private final AtomicReference<Object> result = new AtomicReference<>();

    private <T> ApiCallback<T> callback() {
        return new ApiCallback<T>() {
            @Override
            public void onSuccess(T data) {
                result.set(data);
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                result.set(errCode + ":" + errMsg);
            }
        };
    }

    @Before
    public void setUp() throws Exception {
        backend = TestBackend.start();
        // Every request below reads this uid: the look request sends it as a header, and the share
        // request puts it in its path.
        LoginManager.saveUserInfo(new Gson().fromJson("{\"uid\":42}", UserInfo.class));
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void readIntegralShareAndAppTimeAreReportedForTheUser() throws Exception {
        backend.answer("/qiutx-news/integral/app/look", "5");
        api.requestIntegralLook("n1", "c1", "123", callback());
        TestBackend.await(() -> result.get() != null);
        // The delivered value is read as text and only has to include the answered value as
        // "data":5.
        assertTrue(((String) result.get()).contains("\"data\":5"));
        BackendStandIn.Recorded look = backend.lastRequest("/qiutx-news/integral/app/look");
        assertEquals("{\"uid\":\"42\"}", look.headers().get("x-user-header"));
        assertEquals("n1", look.param("newsId"));
        assertEquals("123", look.param("timestamp"));

        result.set(null);
        // Path segments are uid 42, then the two arguments 1 and 99 in call order.
        backend.answer("/qiutx-news/share/add/42/1/99", "1");
        api.requestShareAdd("1", "99", callback());
        TestBackend.await(() -> result.get() != null);
        assertTrue(((String) result.get()).contains("\"data\":1"));
        assertEquals("POST", backend.lastRequest("/qiutx-news/share/add/42/1/99").method());

        result.set(null);
        // With null as the answered data, the callback receives the whole rxhttp Response object
        // rather than a string.
        backend.answer("/qiutx-support/app/time", "null");
        api.requestAppTime(30, callback());
        TestBackend.await(() -> result.get() != null);
        assertTrue(result.get() instanceof Response);
        // The duration goes out as a form field named time, so 30 arrives as the text "30".
        assertEquals("30", backend.lastRequest("/qiutx-support/app/time").form().get("time"));
    }
}
