package com.yb.ballworld.common.thirdparty.umeng;

import android.content.Context;

import com.scorenet.sncomponent.loglib.Logan;

/**
 * 友盟统计
 */
public class UmengUtil {

    /**
     * 页面退出：页面类型 page，关联的赛事 matchId
     */
    public static void reportPageExit(Context context, String matchId, int type, String page) {
        Logan.k("0xPageExit", "page=" + page + " matchId=" + matchId + " type=" + type);
    }
}
