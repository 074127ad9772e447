/*
 * Fetches an author's personal space data as PersonalInfo and reports it through a
 * LifecycleCallback. Both methods append the author id to a space path and build the request
 * through getApi. They bind the subscription to the callback's owner with RxLife, then send
 * results to onSuccess and errors to onFailed with the error's code and message.
 */
package com.yb.ballworld.information.api;

import com.rxjava.rxlife.RxLife;
import com.yb.ballworld.common.api.BaseHttpApi;
import com.yb.ballworld.common.callback.LifecycleCallback;
import com.yb.ballworld.information.data.PersonalInfo;

import io.reactivex.disposables.Disposable;

import rxhttp.RxHttp;

public class ZonePersonalHttApi extends BaseHttpApi {

    public Disposable fetchPersonalInfo(String authorId, LifecycleCallback<PersonalInfo> callback) {
        // authorId is concatenated without encoding, so a null id becomes the text "null" in the
        // path.
        String url = BaseHttpApi.getLiveBaseUrl() + "/post/author/space/" + authorId;
        return getApi(RxHttp.u(url))
                .q(PersonalInfo.class)
                .as(RxLife.d(callback.getOwner()))
                .b(result -> callback.onSuccess(result),
                        error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    public Disposable fetchPersonalInfoByPath(String authorId, LifecycleCallback<PersonalInfo> callback) {
        // Unlike fetchPersonalInfo, this path has no base URL prepended.
        String url = "/qiutx-news/app/post/author/space/" + authorId;
        return getApi(RxHttp.u(url))
                .q(PersonalInfo.class)
                .as(RxLife.d(callback.getOwner()))
                .b(result -> callback.onSuccess(result),
                        error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }
}
