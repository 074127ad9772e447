package com.yb.ballworld.baselib.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.yb.ballworld.common.baseapp.AppContext;

/**
 * App-wide lookups: the application context and the install channel.
 */
public class AppUtils {

    /** Manifest meta-data that names the install channel. */
    private static final String CHANNEL_META = "CHANNEL";

    public static Context getContext() {
        return AppContext.getContext();
    }

    /**
     * The channel the build was made for, from the manifest meta-data; "" when it is missing.
     */
    public static String getChannel() {
        try {
            Context context = getContext();
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            Object channel = meta == null ? null : meta.get(CHANNEL_META);
            return channel == null ? "" : String.valueOf(channel);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * The app id used before the server has sent one: the application's package name.
     */
    public static String getDefaultAppId() {
        return getContext().getPackageName();
    }
}
