package com.yb.ballworld.common.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.pelrorex.douqiu.TestBackend;
import com.yb.ballworld.common.utils.SpUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.time.Duration;

import backend.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
public class ResourceConfigApiTest {

    private static final String CONFIG = "/qiutx-support/domain/config";
    private static final String TIME = "/qiutx-support/current/time";
    private static final String KEY = "/qiutx-support/get/sign/public/key";

    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        backend = TestBackend.start();
        // The static cachedConfig would otherwise keep whatever an earlier test loaded. Nulling it
        // makes getResourceConfig build its result again from storage or from the defaults.
        Field cached = ResourceConfigApi.class.getDeclaredField("cachedConfig");
        cached.setAccessible(true);
        cached.set(null, null);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** The app's start asks for the signing key; its failure there is retried every 2 minutes. */
    @Test
    public void signKeyFromTheAppStartIsRetriedUntilStored() throws Exception {
        backend.answer(KEY, "{\"infoOpenFlag\":true,\"infoPublicKey\":\"pk\",\"timeThreshold\":30,\"appId\":\"app-9\"}");

        TestBackend.await(() -> {
            // Each check moves the main looper's clock on by two minutes. A retry posted with that
            // delay therefore runs before the stored app id is compared.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
            return "app-9".equals(SpUtil.getString("SIGN_KEY_APPID", ""));
        });

        assertEquals("GET", backend.lastRequest(KEY).method());
        assertEquals("app-9", SignKeyHelper.getInstance().getAppId());
        assertEquals("pk", SignKeyHelper.getInstance().getSignKeyData().getInfoPublicKey());
        assertTrue(SpUtil.getString("SIGN_KEY", "").contains("\"timeThreshold\":30"));
    }

    @Test
    public void failedConfigIsRetriedAfterTenMinutesThenStoredWithItsReferer() throws Exception {
        ResourceConfigApi api = new ResourceConfigApi();
        api.requestResourceConfig();
        // The first config request goes out before any answer is registered, so it fails. Clearing
        // the recorded requests means the next lastRequest can only be the retry.
        TestBackend.await(() -> backend.lastRequest(CONFIG) != null);
        backend.clearRequests();
        backend.answer(CONFIG, "{\"videoDomain\":\"video.example\",\"newsShareDomain\":\"share.example\"}");

        TestBackend.await(() -> {
            // Ten minutes per check matches the retry delay named in the test. The loop stops only
            // when a retry has been recorded and DOMAIN_CONFIG has been written.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10));
            return backend.lastRequest(CONFIG) != null && SpUtil.contains("DOMAIN_CONFIG");
        });

        // A successful config also stores its video domain under the referer key, here
        // video.example.
        assertEquals("video.example", SpUtil.getString("KEY_VIDEO_LIVE_REFERER_", ""));
        assertEquals("video.example", ResourceConfigApi.getResourceConfig().getVideoDomain());
        assertTrue(SpUtil.getString("DOMAIN_CONFIG", "").contains("share.example"));
    }

    @Test
    public void badStoredConfigFallsBackToTheBuiltInOne() {
        SpUtil.putString("DOMAIN_CONFIG", "{not json");

        ResourceConfig config = ResourceConfigApi.getResourceConfig();

        // Unparseable JSON under DOMAIN_CONFIG yields the built-in config: an empty video domain,
        // plus the defaults that show up in toString.
        assertEquals("", config.getVideoDomain());
        assertTrue(config.toString().contains("liveContractQq='user_anchor_QQ'"));
        assertTrue(config.toString().contains("isShowMatch=true"));
    }

    @Test
    public void serverTimeNeverTrailsTheLocalClock() throws Exception {
        ResourceConfigApi api = new ResourceConfigApi();
        backend.answer(TIME, "1000");
        long before = System.currentTimeMillis();
        api.requestServerTime();
        TestBackend.await(() -> SpUtil.getLong("SERVER_TIME", 0) > 0);
        // The server answered 1000, far behind the local clock, yet the offset is still at least
        // the local time read before the request.
        assertTrue(ResourceConfigApi.getServerTimeOffset() >= before);

        // An answer one hour ahead of local time is stored as is under SERVER_TIME, and the offset
        // must then reach at least that value.
        long ahead = before + 3_600_000;
        backend.answer(TIME, String.valueOf(ahead));
        api.requestServerTime();
        TestBackend.await(() -> SpUtil.getLong("SERVER_TIME", 0) == ahead);
        assertTrue(ResourceConfigApi.getServerTimeOffset() >= ahead);
    }
}
