package com.yb.ballworld.common.thirdparty.umeng;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;
import com.yb.ballworld.common.manager.LoginManager;

/**
 * 友盟统计
 */
public class UmengUtil {

    /**
     * Counts the signed-in user's events under the user's id.
     */
    public static void bindUser() {
        if (LoginManager.isLogin()) {
            MobclickAgent.onProfileSignIn(String.valueOf(LoginManager.getUid()));
        }
    }

    public static void unbindUser() {
        MobclickAgent.onProfileSignOff();
    }

    public static void onEvent(Context context, String eventId) {
        MobclickAgent.onEvent(context, eventId);
    }
}
