package com.yb.ballworld.common.api;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class H5UrlConstantTest {

    private static String asset(String url) throws Exception {
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets()
                .open(url.substring("file:///android_asset/".length()))) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void bundledPagesShipWithTheirTitles() throws Exception {
        assertTrue(asset(H5UrlConstant.getPrivacyPolicyUrl()).contains("<title>隐私政策</title>"));
        assertTrue(asset(H5UrlConstant.getUserAgreementUrl()).contains("<title>用户协议</title>"));
    }
}
