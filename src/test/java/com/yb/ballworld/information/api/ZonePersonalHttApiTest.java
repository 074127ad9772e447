/*
 * Calls the personal info API in two ways against the backend. One is by author id on the live
 * path, which is answered with an empty object; the other is by path, which has no answer. Results
 * come through a LifecycleCallback bound to a TestOwner and are forwarded to a Captured, whose
 * await blocks until one of them arrives.
 */
package com.yb.ballworld.information.api;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.pelrorex.douqiu.Captured;
import com.pelrorex.douqiu.TestBackend;
import com.pelrorex.douqiu.TestOwner;
import com.yb.ballworld.common.callback.LifecycleCallback;
import com.yb.ballworld.information.data.PersonalInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
public class ZonePersonalHttApiTest {

    private BackendStandIn backend;
    private final ZonePersonalHttApi api = new ZonePersonalHttApi();

    @Before
    public void setUp() throws Exception {
        backend = TestBackend.start();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private static LifecycleCallback<PersonalInfo> owned(Captured<PersonalInfo> captured) {
        // Bound to a TestOwner lifecycle, the callback passes success and failure unchanged to the
        // captured holder.
        return new LifecycleCallback<PersonalInfo>(new TestOwner()) {
            @Override
            public void onSuccess(PersonalInfo data) {
                captured.onSuccess(data);
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                captured.onFailed(errCode, errMsg);
            }
        };
    }

    @Test
    public void authorSpaceIsLoadedByLiveUrlOrByPath() throws Exception {
        // An empty object is enough for the live request to yield a non-null PersonalInfo.
        backend.answer("/live-product/post/author/space/7", "{}");
        Captured<PersonalInfo> byLive = new Captured<>();
        api.fetchPersonalInfo("7", owned(byLive));
        assertNotNull(byLive.await().data);

        Captured<PersonalInfo> byPath = new Captured<>();
        api.fetchPersonalInfoByPath("8", owned(byPath));
        // Nothing answers the news path, so the call fails with text starting with the 404 status,
        // yet the request with id 8 in the path is still recorded.
        assertTrue(byPath.await().failure.startsWith("404:"));
        assertNotNull(backend.lastRequest("/qiutx-news/app/post/author/space/8"));
    }
}
