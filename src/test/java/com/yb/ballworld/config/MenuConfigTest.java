/*
 * Loads the channel menu config from the backend and checks the feature flags that read from it.
 * The load is asynchronous and reports through a listener, so the test waits for onFinish before
 * asserting.
 */
package com.yb.ballworld.config;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.pelrorex.douqiu.TestBackend;
import com.yb.ballworld.config.Material.MaterialConfig;
import com.yb.ballworld.config.anchor.AnchorConfig;
import com.yb.ballworld.config.api.MenuConfigHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicBoolean;

import backend.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
public class MenuConfigTest {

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
    public void featureFlagsFollowTheLoadedMenuConfig() throws Exception {
        // The reply is a JSON list of enabled option ids as strings; ids 4 and 36 are listed, and
        // an id that is absent is off.
        backend.answer("/qiutx-support/v1/app/channel/menu", "[\"4\",\"36\"]");
        AtomicBoolean finished = new AtomicBoolean();
        MenuConfigHelper helper = MenuConfigHelper.getInstance();
        helper.setLoadStatusListener(new MenuConfigHelper.OnLoadStatusListener() {
            @Override
            public void onFailed() {
            }

            @Override
            public void onFinish() {
                finished.set(true);
            }
        });
        helper.loadConfig();
        TestBackend.await(finished::get);

        assertTrue(helper.hasConfig());
        assertTrue(MaterialConfig.isMaterialConfigEnabled());
        assertTrue(AnchorConfig.isAnchorOption36Enabled());
        // Option 2 is not in the list, so its flag stays off.
        assertFalse(AnchorConfig.isAnchorOption2Enabled());
    }
}
