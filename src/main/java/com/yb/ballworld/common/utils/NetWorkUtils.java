/*
 * Checks through the app context whether any network is active and connected.
 */
package com.yb.ballworld.common.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.yb.ballworld.baselib.utils.AppUtils;

/**
 * 网络状态
 */
public class NetWorkUtils {

    /**
     * 是否有可用的网络连接
     */
    public static boolean isConnected() {
        ConnectivityManager manager = (ConnectivityManager) AppUtils.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network is active, which counts as not
        // connected.
        return info != null && info.isConnected();
    }
}
