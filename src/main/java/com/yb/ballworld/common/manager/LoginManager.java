package com.yb.ballworld.common.manager;

import android.text.TextUtils;

import com.yb.ballworld.baselib.data.UserInfo;
import com.yb.ballworld.common.utils.SpUtil;

/**
 * The signed-in session. The token is kept in the shared store and sent with every request.
 */
public class LoginManager {

    private static final String KEY_TOKEN = "KEY_LOGIN_TOKEN";

    public static String getToken() {
        return SpUtil.getString(KEY_TOKEN, "");
    }

    public static void setToken(String token) {
        SpUtil.putString(KEY_TOKEN, token);
    }

    private static final String KEY_UID = "KEY_LOGIN_UID";

    /**
     * Logged in: a token and the user's id are stored.
     */
    public static boolean isLogin() {
        return !TextUtils.isEmpty(getToken()) && getUid() != 0;
    }

    public static long getUid() {
        return Long.parseLong(SpUtil.getString(KEY_UID, "0"));
    }

    public static void setUid(long uid) {
        SpUtil.putString(KEY_UID, String.valueOf(uid));
    }

    private static UserInfo userInfo;

    /**
     * The signed-in user's data, null until it is loaded.
     */
    public static UserInfo getUserInfo() {
        return userInfo;
    }
}
