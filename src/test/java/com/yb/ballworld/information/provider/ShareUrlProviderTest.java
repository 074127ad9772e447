package com.yb.ballworld.information.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.pelrorex.douqiu.Captured;
import com.pelrorex.douqiu.TestBackend;
import com.yb.ballworld.common.callback.OnUICallback;
import com.yb.ballworld.information.data.ShareUrlData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
public class ShareUrlProviderTest {

    private BackendStandIn backend;
    private final ShareUrlProvider provider = new ShareUrlProvider();

    @Before
    public void setUp() throws Exception {
        backend = TestBackend.start();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Adapts a Captured to OnUICallback, so success data and the failure code and message end up
     * in the same object the test waits on.
     */
    private static <T> OnUICallback<T> onUI(Captured<T> captured) {
        return new OnUICallback<T>() {
            @Override
            public void onUISuccess(T data) {
                captured.onSuccess(data);
            }

            @Override
            public void onUIFailed(int errCode, String errMsg) {
                captured.onFailed(errCode, errMsg);
            }
        };
    }

    @Test
    public void shortUrlIsFetchedForThePlatformAndTarget() throws Exception {
        backend.answer("/qiutx-news/shorturl/wx/12", "{}");
        Captured<ShareUrlData> shortUrl = new Captured<>();

        provider.fetchShortUrl("wx", "12", onUI(shortUrl));

        assertNotNull(shortUrl.await().data);
        assertEquals("GET", backend.lastRequest("/qiutx-news/shorturl/wx/12").method());

        Captured<ShareUrlData> missing = new Captured<>();
        provider.fetchShortUrl("qq", "13", onUI(missing));
        assertEquals("404:no data for /qiutx-news/shorturl/qq/13", missing.await().failure);
    }
}
