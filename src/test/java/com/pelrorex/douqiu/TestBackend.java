/*
 * Test helpers: start brings up a BackendStandIn server and points both the app's domain setting
 * and RxHttp's default domain at it. await turns the main looper until a condition holds.
 */
package com.pelrorex.douqiu;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.yb.ballworld.skin.ServiceSettingManager;

import java.util.function.BooleanSupplier;

import backend.BackendStandIn;
import rxhttp.RxHttp;

/**
 * Starts the backend stand-in and points the app's API host setting at it.
 */
public final class TestBackend {

    private TestBackend() {
    }

    public static BackendStandIn start() throws Exception {
        BackendStandIn backend = new BackendStandIn();
        String url = backend.start();
        ServiceSettingManager.getInstance().setDomain(url.substring("http://".length()));
        RxHttp.setDefaultDomain(url);
        return backend;
    }

    /** Runs the main looper until the condition holds (requests run on background threads). */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        // Gives up after ten seconds of wall-clock time by throwing an AssertionError.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached in time");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // One more idle after the condition holds runs any tasks already posted to the main
        // looper.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
