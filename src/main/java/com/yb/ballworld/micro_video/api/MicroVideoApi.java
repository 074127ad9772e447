/*
 * Issues the micro-video HTTP calls (view counting, paged and personal video lists, follow and
 * unfollow, delete, favorite, like and unlike), plus a file download, and routes each result to a
 * callback supplied by the caller. Every request except the download goes through the inherited
 * getApi before its result type is set. Calls taking a ScopeCallback hand callback.getOwner() to
 * RxLife, so the subscription follows that owner. Calls taking an ApiCallback instead subscribe on
 * SchedulersUtils.io(), deliver on the Android main thread and leave disposal to whoever holds the
 * returned Disposable. Failures are unpacked from ErrorInfo into a code and message by the private
 * static helpers at the end.
 */
package com.yb.ballworld.micro_video.api;

import android.annotation.SuppressLint;

import capture.utils.SchedulersUtils;

import com.rxjava.rxlife.RxLife;
import com.yb.ballworld.common.api.BaseHttpApi;
import com.yb.ballworld.common.api.ErrorInfo;
import com.yb.ballworld.common.api.OnError;
import com.yb.ballworld.common.callback.ApiCallback;
import com.yb.ballworld.common.callback.LifecycleDownloadCallback;
import com.yb.ballworld.common.callback.ScopeCallback;
import com.yb.ballworld.micro_video.bean.MicroVideoResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;

import rxhttp.RxHttp;
import rxhttp.wrapper.entity.Progress;
import rxhttp.wrapper.entity.Response;

public class MicroVideoApi extends BaseHttpApi {

    /**
     * The path is built with String.format and no base URL, unlike the two page fetches. A null
     * videoId is formatted as the text null, giving /qiutx-news/app/micro/views/null.
     */
    public Disposable recordVideoView(String videoId, ScopeCallback<Response> callback) {
               return getApi(RxHttp.u(String.format("/qiutx-news/app/micro/views/%s",videoId)))
                       .n(Response.class)
                       .as(RxLife.e(callback.getOwner()))
                       .b(callback::onSuccess, (OnError) throwable -> safeFailScope(callback,throwable));
    }

    /**
     * Writes downloadUrl to savePath. Every emitted Progress goes to onProgress first; only those
     * passing Progress::f continue, and Progress::d of each is handed to onSuccess. No Disposable
     * is returned, so the caller cannot cancel the download directly.
     */
    public void downloadFile(String downloadUrl, String savePath, LifecycleDownloadCallback<String> lifecycleDownloadCallback){
        // observeOn comes before doOnNext, so the progress, success and failure callbacks all run
        // on the main thread.
        RxHttp.u(downloadUrl)
                .l(savePath)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(progress -> safeFailDownload(lifecycleDownloadCallback,progress))
                .filter(Progress::f)
                .map(Progress::d)
                .as(RxLife.a(lifecycleDownloadCallback.getOwner()))
                .b(s -> safeSuccessDownload(lifecycleDownloadCallback,s), (Throwable throwable) -> safeFailDownload(lifecycleDownloadCallback,throwable));
    }

    public Disposable fetchVideoPage(Map<String , String > queryParams, JSONArray mIds, ScopeCallback<MicroVideoResponse> callback) {
        // A null map becomes an empty HashMap; a non-null one is passed on as is, not copied, so
        // the caller's map is what gets sent.
        Map<String ,String> params = (queryParams!=null) ? queryParams : new HashMap<>();
        // This URL is prefixed with getBaseUrl(), and mIds is sent under the key notIds next to
        // the entries of params.
        return getApi(RxHttp.w(getBaseUrl() + "/qiutx-news/app/v2/micro/videor/page"))
                .c(params)
                .a("notIds",mIds)
                .q(MicroVideoResponse.class)
                .as(RxLife.e(callback.getOwner()))
                .b(video -> callback.onSuccess(video), (OnError) errorInfo -> safeFailScope(callback, errorInfo));
    }

    /**
     * Nothing in this class disposes the returned Disposable, so the caller has to dispose it if
     * the result is no longer wanted.
     */
    public Disposable fetchPersonalVideos(Map<String , String > queryParams, ApiCallback<MicroVideoResponse> callback) {
        // Same null handling as fetchVideoPage.
        Map<String ,String> params = (queryParams!=null) ? queryParams : new HashMap<>();
        return getApi(RxHttp.u(getBaseUrl() + "/qiutx-news/app/query/video/personal"))
                .c(params)
                .q(MicroVideoResponse.class)
                .subscribeOn(SchedulersUtils.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(video -> callback.onSuccess(video), (OnError) errorInfo -> safeFailApi(callback, errorInfo));
    }

    /**
     * This path differs from cancelAttention's only by that method's trailing /cancel.
     */
    public Disposable attentionUser(String userId , ScopeCallback<Response> callback) {
        return getApi(RxHttp.v(String.format("/qiutx-news/app/post/attention/%s",userId)))
                .n(Response.class)
                .as(RxLife.e(callback.getOwner()))
                .b(callback::onSuccess, (OnError) throwable -> safeFailScope(callback,throwable));
    }


    //删除视频
    public void deleteNews(String newsId,ScopeCallback<Response> lifecycleNetCallback) {
        // The method returns void, so the caller gets no Disposable. safeSuccessDelete and
        // safeFailDelete only forward to onSuccess and onFailed.
        getApi(RxHttp.v(String.format("/qiutx-news/app/news/delete/%s",newsId)))
                .n(Response.class)
                .as(RxLife.e(lifecycleNetCallback.getOwner()))
                .b(response -> safeSuccessDelete(lifecycleNetCallback,response), (OnError) throwable -> safeFailDelete(lifecycleNetCallback,throwable));
    }


    /**
     * Returns no Disposable, like deleteNews. Success calls onSuccess directly, while errors go
     * through safeFailFavorite; removeFavorite is the counterpart on the removeConcerns path.
     */
    public void favoriteNews(String id,ScopeCallback<Response> lifecycleNetCallback) {
        getApi(RxHttp.v(String.format("/qiutx-news/app/news/favorites/%s",id)))
                .n(Response.class)
                .as(RxLife.e(lifecycleNetCallback.getOwner()))
                .b(response -> lifecycleNetCallback.onSuccess(response), (OnError) throwable -> safeFailFavorite(lifecycleNetCallback,throwable));
    }

    /**
     * The lint suppression covers the ignored result of the subscription, since this method
     * returns void.
     */
    @SuppressLint("CheckResult")
    public void likeNews(String id,ScopeCallback<Response> lifecycleNetCallback) {
        getApi(RxHttp.v(String .format("/qiutx-news/app/news/like/%s",id)))
                .n(Response.class)
                .as(RxLife.e(lifecycleNetCallback.getOwner()))
                .b(response -> safeSuccessLike(lifecycleNetCallback, response), (OnError) throwable -> safeFailLike(lifecycleNetCallback, throwable));
    }

    /**
     * Unlike attentionUser, success skips any helper and calls onSuccess directly, and errors go
     * through safeFailCancel.
     */
    public Disposable cancelAttention(String userId,ScopeCallback<Response> lifecycleNetCallback) {
        return getApi(RxHttp.v(String.format("/qiutx-news/app/post/attention/%s/cancel",userId)))
                .n(Response.class)
                .as(RxLife.e(lifecycleNetCallback.getOwner()))
                .b(response -> lifecycleNetCallback.onSuccess(response), (OnError) throwable -> safeFailCancel(lifecycleNetCallback,throwable));
    }

    /**
     * Undoes favoriteNews. Because it takes an ApiCallback, it uses the io/main-thread scheduling
     * of fetchPersonalVideos instead of an owner binding.
     */
    public Disposable removeFavorite(String id, ApiCallback<Response> lifecycleNetCallback){
        // A null id becomes "", so the path ends in "/removeConcerns/".
        return getApi(RxHttp.v(String.format("/qiutx-news/app/news/favorites/removeConcerns/%s",(id!=null?id:""))))
                .n(Response.class)
                .subscribeOn(SchedulersUtils.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> lifecycleNetCallback.onSuccess(response), (OnError) errorInfo -> safeFailApi(lifecycleNetCallback, errorInfo));
    }

    /**
     * Guards a null id the same way as removeFavorite. The owner-bound likeNews does not, so
     * likeNews(null) targets /qiutx-news/app/news/like/null.
     */
    public Disposable unlikeNews(String id,ApiCallback<Response> lifecycleNetCallback) {
        return getApi(RxHttp.v(String .format("/qiutx-news/app/news/unlike/%s",(id!=null?id:""))))
                .n(Response.class)
                .subscribeOn(SchedulersUtils.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> lifecycleNetCallback.onSuccess(response), (OnError) errorInfo -> safeFailApi(lifecycleNetCallback, errorInfo));
    }

    /**
     * Forwards the ErrorInfo code and message to onFailed. The other ScopeCallback fail helpers
     * have the same body and differ only by name, so each request's error path can be changed on
     * its own.
     */
    private static void safeFailScope(ScopeCallback lifecycleNetCallback, ErrorInfo errorInfo) {
        lifecycleNetCallback.onFailed(errorInfo.getErrorCode(),errorInfo.getErrorMsg());
    }

    private static void safeFailLike(ScopeCallback lifecycleNetCallback, ErrorInfo errorInfo) {
        lifecycleNetCallback.onFailed(errorInfo.getErrorCode(),errorInfo.getErrorMsg());
    }

    private static void safeFailDelete(ScopeCallback lifecycleNetCallback, ErrorInfo errorInfo) {
        lifecycleNetCallback.onFailed(errorInfo.getErrorCode(),errorInfo.getErrorMsg());
    }

    private static void safeFailFavorite(ScopeCallback lifecycleNetCallback, ErrorInfo errorInfo) {
        lifecycleNetCallback.onFailed(errorInfo.getErrorCode(),errorInfo.getErrorMsg());
    }

    private static void safeFailCancel(ScopeCallback lifecycleNetCallback, ErrorInfo errorInfo) {
        lifecycleNetCallback.onFailed(errorInfo.getErrorCode(),errorInfo.getErrorMsg());
    }

    /**
     * Same forwarding for ApiCallback, used by the three requests without owner binding.
     */
    private static void safeFailApi(ApiCallback callback, ErrorInfo errorInfo) {
        callback.onFailed(errorInfo.getErrorCode(),errorInfo.getErrorMsg());
    }

    /**
     * Only forwards the response to onSuccess.
     */
    private static void safeSuccessDelete(ScopeCallback lifecycleNetCallback, Response response) {
        lifecycleNetCallback.onSuccess(response);
    }

    private static void safeSuccessLike(ScopeCallback lifecycleNetCallback, Response response) {
        lifecycleNetCallback.onSuccess(response);
    }

    private static void safeSuccessDownload(LifecycleDownloadCallback<String> lifecycleDownloadCallback,String response) {
        lifecycleDownloadCallback.onSuccess(response);
    }

    /**
     * This overload reports progress through onProgress, not a failure. Java picks it over the
     * Throwable overload because doOnNext passes a Progress.
     */
    private static void safeFailDownload(LifecycleDownloadCallback<String> lifecycleDownloadCallback, Progress progress) {
        lifecycleDownloadCallback.onProgress(progress);
    }

    /**
     * Ignores throwable and always reports code -1 with a fixed message, so the callback never
     * learns why a download failed.
     */
    private static void safeFailDownload(LifecycleDownloadCallback<String> lifecycleDownloadCallback, Throwable throwable) {
        lifecycleDownloadCallback.onFailed(-1,"\u4e0b\u8f7d\u5931\u8d25");
    }
}
