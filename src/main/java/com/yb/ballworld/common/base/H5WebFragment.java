/*
 * Fragment whose whole view is a WebView created in code, which loads the url passed to
 * newInstance through the fragment arguments. Because the arguments survive recreation, the url
 * loads again each time the view is built.
 */
package com.yb.ballworld.common.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * 网页 tab：在页内打开 url
 */
public class H5WebFragment extends Fragment {

    private static final String KEY_URL = "url";

    public static H5WebFragment newInstance(String url) {
        H5WebFragment fragment = new H5WebFragment();
        Bundle args = new Bundle();
        args.putString(KEY_URL, url);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        WebView webView = new WebView(inflater.getContext());
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // a browser app.
        webView.setWebViewClient(new WebViewClient());
        String url = getArguments() == null ? null : getArguments().getString(KEY_URL);
        // With no url argument the WebView stays empty.
        if (url != null) {
            webView.loadUrl(url);
        }
        return webView;
    }
}
