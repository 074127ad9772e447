package com.yb.ballworld.common.api;

import android.text.TextUtils;

import com.google.gson.JsonObject;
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
     * Like getApi, plus the x-user-header {"uid":...} that user-scoped services read.
     */
    public RxHttp getUserApi(RxHttp http) {
        JsonObject header = new JsonObject();
        header.addProperty("uid", loadUserId());
        return getApi(http).g("x-user-header", header.toString());
    }

    /**
     * Requests to the upload service carry the same session as getApi.
     */
    public RxHttp getUploadApi(RxHttp http) {
        return getApi(http);
    }

    /**
     * The upload service under the API host.
     */
    public String getUploadBaseUrl() {
        return getBaseUrl() + "/upload";
    }

    /**
     * The logged-in user's id, or "" when logged out.
     */
    public String loadUserId() {
        return LoginManager.isLogin() ? String.valueOf(LoginManager.getUid()) : "";
    }

    /**
     * The logged-in user's id (0 when logged out).
     */
    public static long getUid() {
        return LoginManager.getUid();
    }

    public String getDeviceId() {
        return AppUtils.getDeviceId();
    }

    /**
     * The headers every request carries (the session token, when there is one), for reports
     * sent by other libraries.
     */
    public static java.util.Map<String, String> getHeadMap() {
        java.util.Map<String, String> headers = new java.util.HashMap<>();
        String token = LoginManager.getToken();
        if (!TextUtils.isEmpty(token)) {
            headers.put("token", token);
        }
        return headers;
    }

    /**
     * The channel the app reports itself under.
     */
    public static String getAppChannelValue() {
        return AppUtils.getChannel();
    }
}
