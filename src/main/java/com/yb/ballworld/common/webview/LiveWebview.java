/*
 * A WebView that turns JavaScript on at construction; loadPage passes the URL straight to loadUrl.
 */
package com.yb.ballworld.common.webview;

import android.content.Context;
import android.webkit.WebView;

/**
 * 直播间网页（隐藏房间的场馆动画等）
 */
public class LiveWebview extends WebView {

    public LiveWebview(Context context) {
        super(context);
        getSettings().setJavaScriptEnabled(true);
    }

    public void loadPage(String url) {
        loadUrl(url);
    }
}
