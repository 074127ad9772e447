/*
 * Sends requests through getApi and RxHttp, parses each reply into ShareUrlData or a raw String,
 * and hands success or the error code and message to the caller's callback. Each method returns
 * the Disposable so the caller can cancel the request.
 */
package com.yb.ballworld.information.provider;

import com.yb.ballworld.common.api.BaseHttpApi;
import com.yb.ballworld.common.api.OnError;
import com.yb.ballworld.common.callback.ApiCallback;
import com.yb.ballworld.common.callback.OnUICallback;
import com.yb.ballworld.information.data.ShareUrlData;

import io.reactivex.disposables.Disposable;

import rxhttp.RxHttp;

// 文件名：ShareUrlProvider
// 作用：提供短链和系统分享配置的网络接口
public class ShareUrlProvider extends BaseHttpApi {
    public Disposable fetchShortUrl(String platform, String targetId, OnUICallback<ShareUrlData> onUICallback) {
        // The platform and target id become two path segments; for example, platform "wx" and id
        // "12" give /qiutx-news/shorturl/wx/12.
        String source = String.format("/qiutx-news/shorturl/%s/%s", platform, targetId);
        return getApi(RxHttp.u(source))
                .q(ShareUrlData.class)
                .subscribe(
                    onUICallback::onSuccess,
                    (OnError) errorInfo -> {
                        // The error object is unpacked into its code and message, so both methods
                        // report failure through the same two-argument form.
                        onUICallback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
                    }
                );
    }

    public Disposable fetchShareConfig(ApiCallback<String> apiCallback) {
        String source = "/qiutx-support/cms/config/find/share/system";
        return getApi(RxHttp.u(source))
                .q(String.class)
                .subscribe(
                        apiCallback::onSuccess,
                        (OnError) errorInfo -> {
                            apiCallback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
                        }
                );
    }
}
