/*
 * Shared request setup for the app's API classes. getHeadMap is the single source of request
 * headers, and getApi copies it onto an RxHttp request; getMaterialApi, getInfoApi and
 * getUploadApi only delegate to getApi, while getUserApi adds a JSON user header on top. All base
 * URLs hang off HttpApiConstant's host, and the static helpers supply the user id, device id and
 * channel for building requests.
 */
package com.yb.ballworld.common.api;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.yb.ballworld.baselib.data.UserInfo;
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
        for (java.util.Map.Entry<String, String> header : getHeadMap().entrySet()) {
            // Every entry of getHeadMap is passed on, so with no token nothing is added and the
            // same request object is returned.
            http.g(header.getKey(), header.getValue());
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
     * Like getApi, plus the x-user-header {"uid":...} that user-scoped services read.
     */
    public RxHttp getUserApi(RxHttp http) {
        JsonObject header = new JsonObject();
        // The id goes in as a JSON string, e.g. {"uid":"123"}; with nobody signed in it is
        // {"uid":""}.
        header.addProperty("uid", loadUserId());
        // getApi's headers are added first, then x-user-header on top.
        return getApi(http).g("x-user-header", header.toString());
    }

    /**
     * The signed-in user's id from the stored user info, null when none is stored.
     */
    public static Long getUid() {
        UserInfo info = LoginManager.getUserInfo();
        // Null here means no stored UserInfo or a null uid inside it; loadUserId uses a different
        // source, LoginManager.getUid.
        return info == null ? null : info.getUid();
    }

    /**
     * getUid() as text, "" when there is none.
     */
    public static String getUidStr() {
        Long uid = getUid();
        return uid == null ? "" : String.valueOf(uid);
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
        // Zero or negative ids count as signed out: 0 gives "", 42 gives "42".
        return uid > 0 ? String.valueOf(uid) : "";
    }

    public static String getDeviceId() {
        return AppUtils.getDeviceId();
    }

    /**
     * Puts value in place of the path's "{key}" placeholder.
     */
    public static String fillQuery(String url, String key, Object value) {
        // Every occurrence is replaced, e.g. fillQuery("/room/{id}/info", "id", 7) gives
        // "/room/7/info"; a null value becomes "null", and a url without the placeholder is
        // returned unchanged.
        return url.replace("{" + key + "}", String.valueOf(value));
    }

    /**
     * Requests of the news (info) services: the same headers as getApi.
     */
    public RxHttp getInfoApi(RxHttp http) {
        return getApi(http);
    }

    /**
     * Requests of the file-upload service: the same headers as getApi.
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
     * The headers every request carries (the session token, when there is one), for reports
     * sent by other libraries.
     */
    public static java.util.Map<String, String> getHeadMap() {
        // A new map is built on each call, so callers can add to it without affecting later
        // requests.
        java.util.Map<String, String> headers = new java.util.HashMap<>();
        String token = LoginManager.getToken();
        // A null or empty token leaves the map empty instead of sending an empty header.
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
