package com.yb.ballworld.common.manager;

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

    private static UserInfo userInfo;

    public static UserInfo getUserInfo() {
        return userInfo;
    }

    public static void saveUserInfo(UserInfo info) {
        userInfo = info;
    }

    /**
     * The signed-in user's id, 0 when nobody is signed in.
     */
    public static long getUid() {
        UserInfo info = getUserInfo();
        return info != null && info.getUid() != null ? info.getUid() : 0;
    }
}
