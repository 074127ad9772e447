/*
 * Offers follow and unfollow of a user through the router: both build a path from the user id and
 * share one request method, which ties the request to the callback's owner and reports either
 * success or the error code and message back to the callback.
 */
package com.yb.ballworld.information.provider;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.rxjava.rxlife.RxLife;
import com.yb.ballworld.common.api.BaseHttpApi;
import com.yb.ballworld.common.api.OnError;
import com.yb.ballworld.common.callback.ScopeCallback;
import com.yb.ballworld.routerApi.IInfoHttpAPIProvider;

import rxhttp.RxHttp;

/**
 * 关注、取消关注用户（主播），与 MicroVideoApi 的关注请求相同
 */
@Route(path = "/INFORMATION/info_http_api_provider")
public class InfoHttpAPIProviderImpl extends BaseHttpApi implements IInfoHttpAPIProvider {

    /**
     * Nothing to set up; ARouter calls this once when it creates the provider.
     */
    @Override
    public void init(Context context) {
    }

    @Override
    public void follow(int userId, ScopeCallback callback) {
        // For example userId 42 gives /qiutx-news/app/post/attention/42, and unfollow adds /cancel
        // to that same path.
        attention(String.format("/qiutx-news/app/post/attention/%s", userId), callback);
    }

    @Override
    public void unfollow(int userId, ScopeCallback callback) {
        attention(String.format("/qiutx-news/app/post/attention/%s/cancel", userId), callback);
    }

    @SuppressWarnings("unchecked")
    private void attention(String url, ScopeCallback callback) {
        getApi(RxHttp.v(url))
                .q(String.class)
                .as(RxLife.e(callback.getOwner()))
                .b(callback::onSuccess, (OnError) info -> callback.onFailed(info.getErrorCode(), info.getErrorMsg()));
    }
}
