/*
 * Builds a WebView in code, loads the URL passed in the intent and registers the screen with
 * AppManager while it lives. start packs the four extras into the intent, and onCreate reads the
 * title and URL from it.
 */
package com.yb.ballworld.baselib.web;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.yb.ballworld.common.baseapp.AppManager;

/**
 * Shows the page at KEY_URL, with KEY_TITLE as the screen's title.
 */
public class WebActivity extends AppCompatActivity {

    public static final String KEY_URL = "KEY_URL";
    public static final String KEY_TITLE = "KEY_TITLE";
    public static final String KEY_SHOW_TITLE = "KEY_SHOW_TITLE";
    public static final String KEY_TYPE = "KEY_TYPE";

    public static void start(Context context, String url, String title, boolean showTitle, int type) {
        Intent intent = new Intent(context, WebActivity.class)
                .putExtra(KEY_URL, url)
                .putExtra(KEY_TITLE, title)
                .putExtra(KEY_SHOW_TITLE, showTitle)
                .putExtra(KEY_TYPE, type);
        // A non-Activity context, such as the application, has no task to start into, so without
        // FLAG_ACTIVITY_NEW_TASK startActivity throws.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with removeActivity in onDestroy; the two calls must stay balanced.
        AppManager.getInstance().addActivity(this);
        WebView webView = new WebView(this);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an external browser.
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        String title = getIntent().getStringExtra(KEY_TITLE);
        // A missing or empty title leaves the activity's default title.
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }
        webView.loadUrl(getIntent().getStringExtra(KEY_URL));
    }

    @Override
    protected void onDestroy() {
        AppManager.getInstance().removeActivity(this);
        super.onDestroy();
    }
}
