/*
 * Holds one floating overlay container at a time. show checks the overlay permission, removes any
 * earlier window through release, and then adds the view inside a new FrameLayout to the
 * WindowManager. isEnabled combines the permission with a stored switch-off flag, and openSetting
 * sends the user to the system page that grants the permission.
 */
package com.yb.ballworld.common.manager.levitation;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.yb.ballworld.common.utils.SpUtil;

/**
 * The floating live window, shown over other apps when the overlay permission is
 * granted and the user has not turned floating play off.
 */
public class FloatWindowManager {

    private static final FloatWindowManager INSTANCE = new FloatWindowManager();
    /** 用户关闭了小窗播放 */
    private static final String KEY_FLOAT_WINDOW_OFF = "SP_LIVE_FLOAT_WINDOW_OFF";

    /** The float window's own container; the player keeps the layout params its room gave it. */
    private FrameLayout floatView;

    public static FloatWindowManager getInstance() {
        return INSTANCE;
    }

    /** Removes the float window at once and takes the player out of it, so that a room can attach it again. */
    public void release() {
        if (floatView != null) {
            // A container that was never attached, or was already removed, has no parent. Removing
            // an unattached view from the WindowManager would throw.
            if (floatView.getParent() != null) {
                ((WindowManager) floatView.getContext().getSystemService(Context.WINDOW_SERVICE)).removeViewImmediate(floatView);
            }
            // Detaching the player lets another parent add it, because a view that still has a
            // parent cannot be added elsewhere.
            floatView.removeAllViews();
        }
        floatView = null;
    }

    public boolean hasPermission(Context context) {
        // Below Android 6 the permission is granted at install, so canDrawOverlays is checked only
        // on newer versions.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
    }

    public boolean isEnabled(Context context) {
        return hasPermission(context) && !SpUtil.getBoolean(KEY_FLOAT_WINDOW_OFF, false);
    }

    /** Opens the system setting of the overlay permission for this app. */
    public void openSetting(Context context) {
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + context.getPackageName()));
        // The new-task flag lets a context that is not an activity start the settings screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Shows view in the float window; false without the permission. */
    public boolean show(View view) {
        if (!hasPermission(view.getContext())) {
            return false;
        }
        release();
        // The window is 480 by 270 pixels, a 16:9 size, and not focusable, so key input goes to
        // the window behind it. From Android 8 overlays must use TYPE_APPLICATION_OVERLAY; earlier
        // versions use TYPE_PHONE.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(480, 270,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                        ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                        : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        floatView = new FrameLayout(view.getContext());
        // view must have no parent at this point, or addView throws.
        floatView.addView(view);
        ((WindowManager) view.getContext().getSystemService(Context.WINDOW_SERVICE)).addView(floatView, params);
        return true;
    }
}
