package com.yb.ballworld.common.im;

import static org.junit.Assert.assertEquals;

import com.pelrorex.douqiu.TestBackend;
import com.yb.ballworld.common.callback.ApiCallback;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import backend.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
public class ImHttpApiTest {

    private static final String PATH = "/qiutx-support/v1/app/push/registration";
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
    public void registrationIdIsReportedWithTheAppTagAndUser() throws Exception {
        backend.answer(PATH, "\"ok\"");
        AtomicReference<String> told = new AtomicReference<>();
        new ImHttpApi().uploadRegistrationId("reg-1", "tag", "42", new ApiCallback<String>() {
            @Override
            public void onSuccess(String data) {
                told.set(data);
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                told.set(errCode + ":" + errMsg);
            }
        });
        TestBackend.await(() -> told.get() != null);
        assertEquals("ok", told.get());
        BackendStandIn.Recorded sent = backend.lastRequest(PATH);
        assertEquals("POST", sent.method());
        assertEquals("reg-1", sent.param("registrationId"));
        assertEquals("tag", sent.param("appTag"));
        assertEquals("42", sent.param("userId"));
    }
}
