/*
 * Static helpers for the information screens: opening a match or news detail screen through
 * RouterIntent, checking and starting login, listing a view's descendants and setting an
 * EditText's cursor drawable. toDetail chooses between the match and news screens for a scrolling
 * entry.
 */
package com.yb.ballworld.information.ui.home.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.yb.ballworld.baselib.constant.RouterIntent;
import com.yb.ballworld.baselib.utils.StringParser;
import com.yb.ballworld.common.manager.LoginManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 资讯页跳转详情
 */
public class NavigateToDetailUtil {

    /**
     * 打开比赛详情
     */
    public static void toMatchDetail(Context context, int matchId, int sportId) {
        // buildMatchIntent takes the sport id before the match id, so the two arguments change
        // places here.
        context.startActivity(RouterIntent.buildMatchIntent(context, sportId, matchId));
    }

    public static boolean isLogin() {
        return LoginManager.isLogin();
    }

    /**
     * 去登录
     */
    public static void toLogin(Context context) {
        ARouter.getInstance().build("/USER/LoginRegisterActivity").navigation(context);
    }

    /**
     * All views below the given one, depth first; null for a null view.
     */
    public static List<View> getAllChildViews(View view) {
        if (view == null) {
            return null;
        }
        List<View> views = new ArrayList<>();
        // A view that is not a ViewGroup gives an empty list.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                // Each child is added before its own descendants, and the starting view is left
                // out; A holding B (which holds C) and D gives [B, C, D].
                views.add(child);
                views.addAll(getAllChildViews(child));
            }
        }
        return views;
    }

    /**
     * 修改光标颜色
     */
    public static void setCursorDrawable(EditText editText, int drawableRes) {
        // setTextCursorDrawable exists only from API 29 (Q); on older systems the cursor keeps its
        // look.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Drawable drawable = ContextCompat.getDrawable(editText.getContext(), drawableRes);
            if (drawable != null) {
                editText.setTextCursorDrawable(drawable);
            }
        }
    }

    /**
     * 打开热门滚动条目：带主客队的是比赛，进比赛详情（contentId 为比赛 id）；否则进资讯详情
     */
    public static void toDetail(Context context, int sportId, String contentId, String homeTeamName,
                                int homeTeamId, int guestTeamId) {
        // Both team ids must be above zero, so home 5 with guest 0 opens news; for a match,
        // contentId is parsed to an int.
        if (homeTeamId > 0 && guestTeamId > 0) {
            toMatchDetail(context, StringParser.toInt(contentId), sportId);
        } else {
            context.startActivity(RouterIntent.buildNewsDetailIntent(context, sportId, contentId));
        }
    }
}
