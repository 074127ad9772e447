/*
 * Fetches a per-channel permission switch and caches it in SpUtil under "key_permission_" plus the
 * channel. The cache is set to true only for the response "1" and to false for any other response
 * or a failed request. The static helpers read that cache, defaulting to false, and read or write
 * a separate "key_need_" flag that defaults to true.
 */
package com.pelrorex.douqiu.xmsport.httpapi;

import com.yb.ballworld.baselib.utils.AppUtils;
import com.yb.ballworld.common.api.BaseHttpApi;
import com.yb.ballworld.common.api.ErrorInfo;
import com.yb.ballworld.common.api.OnError;
import com.yb.ballworld.common.utils.SpUtil;

import rxhttp.RxHttp;

public class SplashHttpApi extends BaseHttpApi {

    private static final String CHANNEL_AUTHORITY_URL = "/qiutx-support/v1/app/getAppChannelAuthority";   //获取开关接口


    //请求权限开关
    public void getPermissionSwitch() {
        getApi(RxHttp.u(getBaseUrl() + CHANNEL_AUTHORITY_URL))
                .q(String.class)
                .subscribe(authority -> {
                    String channel = AppUtils.getChannel();
                    // Only the exact string "1" enables the switch; "0", "true" or null all store
                    // false.
                    if (authority != null && "1".equals(authority)) {
                        SpUtil.putBoolean("key_permission_" + channel, true);
                    } else {
                        SpUtil.putBoolean("key_permission_" + channel, false);
                    }
                }, (OnError) SplashHttpApi::resetPermissionSwitchCache);
    }

    private static void resetPermissionSwitchCache(ErrorInfo error) {
        //请求异常，重置请求权限开关
        String channel = AppUtils.getChannel();
        // A failed request overwrites an earlier true with false, so the switch is off until the
        // next successful "1".
        SpUtil.putBoolean("key_permission_" + channel, false);
    }

    //获取请求权限开关
    public static boolean getPermissionSwitchCache() {
        return SpUtil.getBoolean("key_permission_" + AppUtils.getChannel(), false);
    }

    //获取是否需要展示权限弹窗
    public static boolean checkNeedPermissionDialog() {
        // Reads true until setNeedPermissionDialog has stored a value for this channel.
        return SpUtil.getBoolean("key_need_" + AppUtils.getChannel(), true);
    }

    //设置是否需要展示权限弹窗
    public static void setNeedPermissionDialog(boolean isNeedDialog) {
        SpUtil.putBoolean("key_need_" + AppUtils.getChannel(), isNeedDialog);
    }
}
