/*
 * Wraps Umeng analytics calls for user sign-in, sign-off and custom events. The page-exit record
 * goes to the Logan log, not to Umeng.
 */
package com.yb.ballworld.common.thirdparty.umeng;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;
import com.yb.ballworld.common.manager.LoginManager;
import com.scorenet.sncomponent.loglib.Logan;

/**
 * 友盟统计
 */
public class UmengUtil {

    /**
     * Counts the signed-in user's events under the user's id.
     */
    public static void bindUser() {
        if (LoginManager.isLogin()) {
            // A logged-out call sends nothing. The numeric uid is sent as its decimal text.
            MobclickAgent.onProfileSignIn(String.valueOf(LoginManager.getUid()));
        }
    }

    public static void unbindUser() {
        MobclickAgent.onProfileSignOff();
    }

    public static void onEvent(Context context, String eventId) {
        MobclickAgent.onEvent(context, eventId);
    }


    /**
     * 页面退出：页面类型 page，关联的赛事 matchId
     */
    public static void reportPageExit(Context context, String matchId, int type, String page) {
        // Written as one line, for example page=live matchId=12 type=1.
        Logan.k("0xPageExit", "page=" + page + " matchId=" + matchId + " type=" + type);
    }
}
