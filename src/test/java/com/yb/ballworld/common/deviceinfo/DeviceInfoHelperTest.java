/*
 * Checks that DeviceInfoHelper.collect runs its collectors in the given order and uploads one JSON
 * array after all of them finish. Each collector's map becomes one array item, in collector order,
 * followed by one more item with device fields. A collector that throws leaves an empty item but
 * does not stop the rest or the upload.
 */
package com.yb.ballworld.common.deviceinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.pelrorex.douqiu.TestBackend;
import com.yb.ballworld.common.deviceinfo.collector.base.BaseDeviceInfoCollector;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import backend.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
public class DeviceInfoHelperTest {

    private static final String UPLOAD = "/qiutx-support/device/info/upload";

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
    public void collectorsRunInOrderAndTheirInfoIsUploadedOnceAllFinish() throws Exception {
        List<String> order = new ArrayList<>();
        BaseDeviceInfoCollector screen = collector(order, "screen", false);
        BaseDeviceInfoCollector sensors = collector(order, "sensors", true);
        BaseDeviceInfoCollector network = collector(order, "network", false);

        // The upload happens asynchronously, so the test polls for the recorded request before
        // checking the order.
        DeviceInfoHelper.collect(screen, sensors, network);
        TestBackend.await(() -> backend.lastRequest(UPLOAD) != null);

        assertEquals(List.of("screen", "sensors", "network"), order);
        JsonArray sent = backend.lastRequest(UPLOAD).json().getAsJsonArray();
        // The three collector items plus a trailing device item make four.
        assertEquals(4, sent.size());
        assertEquals("screen", sent.get(0).getAsJsonObject().get("name").getAsString());
        // The sensors collector threw before putting its name, so its slot is an empty object and
        // the network item still follows.
        assertEquals(0, sent.get(1).getAsJsonObject().size());
        assertEquals("network", sent.get(2).getAsJsonObject().get("name").getAsString());
        // The last item carries at least deviceModel and osVersion, which none of the collectors
        // put.
        assertTrue(sent.get(3).getAsJsonObject().has("deviceModel"));
        assertTrue(sent.get(3).getAsJsonObject().has("osVersion"));
    }

    /** A collector that records its turn and puts its name, or fails without collecting. */
    private static BaseDeviceInfoCollector collector(List<String> order, String name, boolean fails) {
        // Every collector adds its name to order before it can throw, so order also proves that a
        // failing collector was run.
        return new BaseDeviceInfoCollector() {
            @Override
            protected void collect(HashMap<String, Object> info) {
                order.add(name);
                if (fails) {
                    throw new SecurityException("no permission");
                }
                info.put("name", name);
            }
        };
    }
}
