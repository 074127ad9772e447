/*
 * Starts FloatingButtonService under Robolectric and checks its static running flag. It then sets
 * the system-alert-window app op through the AppOpsManager shadow and checks that
 * hasOverlayPermission follows it. Only MODE_ALLOWED gives true; MODE_IGNORED and MODE_ERRORED
 * both give false.
 */
package com.yb.ballworld.score.component.service;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Process;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FloatingButtonServiceTest {

    @Test
    public void serviceRunsAndOverlayPermissionFollowsTheAppOp() {
        // create followed by startCommand with flags 0 and start id 1 must leave the static
        // running flag set.
        Robolectric.buildService(FloatingButtonService.class).create().startCommand(0, 1);
        assertTrue(FloatingButtonService.running);

        Context context = RuntimeEnvironment.getApplication();
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        // The mode is set for this process's uid and package name, so each later check reads the
        // mode set just before it.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW, Process.myUid(), context.getPackageName(), AppOpsManager.MODE_ALLOWED);
        assertTrue(FloatingButtonService.hasOverlayPermission(context));
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW, Process.myUid(), context.getPackageName(), AppOpsManager.MODE_IGNORED);
        assertFalse(FloatingButtonService.hasOverlayPermission(context));
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW, Process.myUid(), context.getPackageName(), AppOpsManager.MODE_ERRORED);
        assertFalse(FloatingButtonService.hasOverlayPermission(context));
    }
}
