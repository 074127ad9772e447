package com.yb.ballworld.information.ui.home.utils;

import android.content.Context;

import com.yb.ballworld.baselib.constant.RouterIntent;

/**
 * 资讯页跳转详情
 */
public class NavigateToDetailUtil {

    /**
     * 打开比赛详情
     */
    public static void toMatchDetail(Context context, int matchId, int sportId) {
        context.startActivity(RouterIntent.buildMatchIntent(context, sportId, matchId));
    }
}
