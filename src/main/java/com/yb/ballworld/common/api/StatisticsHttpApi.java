/*
 * Sends three reporting requests through BaseHttpApi: a news view record, a time-in-app record and
 * a share record. Both news requests build a small JSON object holding the user id from loadUserId
 * and pass it under the name "x-user-header". Every request returns its Disposable and reports its
 * result to the given ApiCallback. Failures are converted to ErrorInfo through the OnError cast
 * and forwarded as a code and a message.
 */
package com.yb.ballworld.common.api;

import com.yb.ballworld.common.callback.ApiCallback;

import io.reactivex.disposables.Disposable;

import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.RxHttp;
import rxhttp.wrapper.entity.Response;

public class StatisticsHttpApi extends BaseHttpApi {
    public Disposable requestIntegralLook(String newsId, String ciphertext, String time, ApiCallback<String> callback) {
        // Stays empty if building the JSON throws, and the request is still sent with the empty
        // value.
        String userHeader = "";
        try {
            JSONObject object = new JSONObject();
            object.put("uid", loadUserId());
            userHeader = object.toString();

        } catch (JSONException e) {
            e.printStackTrace();
        }

        String url = getBaseUrl() + "/qiutx-news/integral/app/look";
        return getApi(RxHttp.u(url)).g("x-user-header", userHeader)
                .a("newsId", newsId)
                .a("ciphertext", ciphertext)
                .a("timestamp", time)
                .n(String.class)
                .subscribe(callback::onSuccess,
                        (OnError) errorInfo -> deliverFailureQuietly(callback, errorInfo));
    }
    /**
     * 记录App时间
     */
    public Disposable requestAppTime(int reminderTime, ApiCallback<Response<String>> callback) {
        // reminderTime goes into the query string and is also passed separately through the
        // builder call below.
        String url = getBaseUrl() + "/qiutx-support/app/time?time=" + reminderTime;

        return getApi(RxHttp.v(url)).a("time", reminderTime)
                .n(Response.class)
                .subscribe(response -> deliverSuccess(callback, response),
                        (OnError) errorInfo -> deliverFailure(callback, errorInfo));
    }

    /**
     * 分享添加
     */
    public Disposable requestShareAdd(String type, String id, ApiCallback<String> callback) {
        String userHeader = "";
        try {
            JSONObject object = new JSONObject();
            object.put("uid", loadUserId());
            userHeader = object.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The user id appears both in the path and in the JSON header. For example, user 7, type
        // "news" and id "12" end the path in "/share/add/7/news/12".
        String url = getBaseUrl() + "/qiutx-news/share/add/" + loadUserId() + "/" + type + "/" + id;
        return getApi(RxHttp.v(url)).g("x-user-header", userHeader)
                .n(String.class)
                .subscribe(callback::onSuccess,
                        (OnError) errorInfo -> deliverFailureSilently(callback, errorInfo));
    }

    private static void deliverSuccess(ApiCallback callback, Response response) throws Exception {
        callback.onSuccess(response);
    }

    /**
     * Each failure helper forwards the code and message unchanged. The code is 0 whenever
     * ErrorInfo could not read a number from the error.
     */
    private static void deliverFailure(ApiCallback callback, ErrorInfo errorInfo) throws Exception {
        callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    private static void deliverFailureQuietly(ApiCallback callback, ErrorInfo errorInfo) throws Exception {
        callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }

    private static void deliverFailureSilently(ApiCallback callback, ErrorInfo errorInfo) throws Exception {
        callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }
}
