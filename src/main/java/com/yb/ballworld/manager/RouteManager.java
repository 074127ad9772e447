/*
 * Builds an ARouter postcard from the path, attaches the given extras and navigates with the
 * caller's context, all in one call.
 */
package com.yb.ballworld.manager;

import android.content.Context;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Opens the screens reached by ARouter paths.
 */
public class RouteManager {

    public static void startActivity(Context context, Bundle extras, String path) {
        ARouter.getInstance().build(path).with(extras).navigation(context);
    }
}
