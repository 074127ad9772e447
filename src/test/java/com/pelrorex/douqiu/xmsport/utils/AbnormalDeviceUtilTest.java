package com.pelrorex.douqiu.xmsport.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.JsonObject;
import com.pelrorex.douqiu.TestBackend;
import com.pelrorex.douqiu.xmsport.httpapi.MainHttpApi;
import com.yb.ballworld.baselib.utils.TimeUtils;
import com.yb.ballworld.common.utils.SpUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
public class AbnormalDeviceUtilTest {

    private final String counter = TimeUtils.getCurrentDate() + "reportSuccess";
    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        backend = TestBackend.start();
        backend.answer(MainHttpApi.ABNORMAL_DEVICE_REPORT, "\"ok\"");
    }

    @After
    public void tearDown() {
        AbnormalDeviceUtil.getInstance().closeTimer();
        backend.stop();
    }

    @Test
    public void theDeviceIsReportedUntilTheDailyLimit() throws Exception {
        SpUtil.putInt(counter, 500);
        AbnormalDeviceUtil.getInstance().init();
        Thread.sleep(2500);
        assertNull(backend.lastRequest(MainHttpApi.ABNORMAL_DEVICE_REPORT));

        SpUtil.putInt(counter, 499);
        AbnormalDeviceUtil.getInstance().init();
        TestBackend.await(() -> SpUtil.getInt(counter, 0) == 500);
        JsonObject report = backend.lastRequest(MainHttpApi.ABNORMAL_DEVICE_REPORT).json().getAsJsonObject();
        assertEquals(AbnormalDeviceUtil.getNetworkType(), report.get("network").getAsString());
        assertEquals(1, report.get("stillness").getAsInt());
    }

    @Test
    public void nothingIsReportedWhileTheServerSwitchIsOff() throws Exception {
        SpUtil.putBoolean("KEY_ABNORMAL_REPORT", false);
        AbnormalDeviceUtil.getInstance().reportDeviceInfo();
        Thread.sleep(200);
        assertNull(backend.lastRequest(MainHttpApi.ABNORMAL_DEVICE_REPORT));
    }
}
