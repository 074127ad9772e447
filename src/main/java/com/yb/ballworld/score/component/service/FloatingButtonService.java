/*
 * A service that marks itself as running when created and can check whether the app may draw
 * overlays. It cannot be bound to.
 */
package com.yb.ballworld.score.component.service;

import android.app.AppOpsManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.provider.Settings;

public class FloatingButtonService extends Service {
    /**
     * This static flag is shared by every instance and readable from other classes. onCreate sets
     * it to true, and nothing here sets it back to false.
     */
    public static boolean running = false;

    public static boolean hasOverlayPermission(Context context) {
        // From O the app-op is checked directly. A missing AppOpsManager counts as no permission,
        // and only MODE_ALLOWED counts as granted.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            AppOpsManager manager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            if (manager == null) {
                return false;
            }
            int mode = manager.checkOpNoThrow(AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW, android.os.Process.myUid(), context.getPackageName());
            return mode == AppOpsManager.MODE_ALLOWED;
        } else {
            // Below O, the permission check uses Settings.canDrawOverlays.
            return Settings.canDrawOverlays(context);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Only the first creation flips the flag, and later creations leave it true.
        if (!running) {
             running = true;
        }

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The permission result is discarded, and the superclass decides the restart mode.
        FloatingButtonService.hasOverlayPermission(this);
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind to this service.
        return null;
    }
}
