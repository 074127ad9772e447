package com.yb.ballworld.common.api;

import android.text.TextUtils;

import com.yb.ballworld.baselib.utils.AppUtils;
import com.yb.ballworld.common.manager.LoginManager;

import rxhttp.RxHttp;

/**
 * Base of the app's API classes: the backend's base URLs and the headers every request carries.
 */
public class BaseHttpApi {

    /**
     * Adds the session token, when there is one, to a request.
     */
    public RxHttp getApi(RxHttp http) {
        String token = LoginManager.getToken();
        if (!TextUtils.isEmpty(token)) {
            http.g("token", token);
        }
        return http;
    }

    /**
     * The API host of the current environment, e.g. "http://host".
     */
    public String getBaseUrl() {
        return HttpApiConstant.getHttpApiHost();
    }

    /**
     * The live-room services under the API host.
     */
    public String getLiveBaseUrl() {
        return getBaseUrl() + "/live-product";
    }

    /**
     * The signed-in user's id, "" when nobody is signed in.
     */
    public static String loadUserId() {
        long uid = LoginManager.getUid();
        return uid > 0 ? String.valueOf(uid) : "";
    }

    /**
     * The signed-in user's id, 0 when nobody is signed in.
     */
    public static long getUid() {
        return LoginManager.getUid();
    }

    public static String getDeviceId() {
        return AppUtils.getDeviceId();
    }
}
