package com.yb.ballworld.common.api;

import android.text.TextUtils;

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
    public static String getBaseUrl() {
        return HttpApiConstant.getHttpApiHost();
    }

    /**
     * The live-room services under the API host.
     */
    public static String getLiveBaseUrl() {
        return getBaseUrl() + "/live-product";
    }

    /**
     * Requests of the prophecy (material) services: the same headers as getApi.
     */
    public RxHttp getMaterialApi(RxHttp http) {
        return getApi(http);
    }

    /**
     * The share domain used until the remote resource config names one: the H5 static domain.
     */
    public static String getShareAnchorRoomUrl() {
        return HttpApiConstant.getH5StaticDomain();
    }

    /**
     * The signed-in user's id, "" when nobody is signed in.
     */
    public static String loadUserId() {
        long uid = LoginManager.getUid();
        return uid > 0 ? String.valueOf(uid) : "";
    }
}
