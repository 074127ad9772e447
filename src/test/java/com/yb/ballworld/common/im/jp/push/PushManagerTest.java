/*
 * Checks that a push registration id is available from startup and that reportRegistration sends
 * it to the backend. A fresh backend is started before each test and stopped after it. The
 * assertions read the last request recorded on the registration path.
 */
package com.yb.ballworld.common.im.jp.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.pelrorex.douqiu.TestBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
public class PushManagerTest {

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
    public void registrationIdFromTheStartIsReportedWithTheAppTag() throws Exception {
        String registrationId = PushManager.getRegistrationId();
        assertFalse(registrationId.isEmpty());

        PushManager.reportRegistration();
        // The report is sent asynchronously, so the test polls until a request on the path has
        // been recorded before reading it.
        TestBackend.await(() -> backend.lastRequest(PATH) != null);
        BackendStandIn.Recorded sent = backend.lastRequest(PATH);
        assertEquals("POST", sent.method());
        assertEquals(registrationId, sent.param("registrationId"));
        assertEquals(RuntimeEnvironment.getApplication().getPackageName(), sent.param("appTag"));
        // No user id is set in this test, so the recorded userId must be the empty string.
        assertEquals("", sent.param("userId"));
    }
}
