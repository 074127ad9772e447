/*
 * Base view model that is the RxLife scope for its own requests: each request's Disposable is
 * added to one CompositeDisposable, which is cleared when the view model is cleared, cancelling
 * whatever is still running. The helpers build a URL from the API base URL plus a relative path,
 * pass the request through getRxHttp to add the common headers, send the params, and deliver
 * either the parsed data or the failure to a LiveDataWrap or to callbacks.
 */
package com.yb.ballworld.common.base;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.rxjava.rxlife.RxLife;
import com.rxjava.rxlife.Scope;
import com.yb.ballworld.common.api.BaseHttpApi;
import com.yb.ballworld.common.api.OnError;
import com.yb.ballworld.common.livedata.LiveDataWrap;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;
import rxhttp.RxHttp;

/**
 * Base of the app's view models: a scope whose requests are disposed when the view model is
 * cleared.
 */
public class BaseViewModel extends AndroidViewModel implements Scope {

    private final CompositeDisposable disposables = new CompositeDisposable();

    public BaseViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onScopeStart(Disposable disposable) {
        // A null disposable is ignored.
        if (disposable != null) {
            disposables.add(disposable);
        }
    }

    @Override
    public void onScopeEnd() {
        // clear disposes the held requests but keeps the container usable, so a request started
        // later is still tracked instead of being disposed at once.
        disposables.clear();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        onScopeEnd();
    }

    /**
     * A request of this view model, with the headers every API request carries.
     */
    public RxHttp getRxHttp(RxHttp http) {
        // A new BaseHttpApi is made on every call; every helper below passes through here for the
        // shared headers.
        return new BaseHttpApi().getApi(http);
    }

    /**
     * GET of an API path (under the API host): the answer's data as one T, or the failure, goes
     * to wrap.
     */
    public <T> void getEntity(Map<String, Object> params, String path, LiveDataWrap<T> wrap, Class<T> type) {
        // The path is joined to the base URL by plain concatenation with no separator added; a
        // failure's code and message go to wrap.setError, and the returned Disposable is tracked
        // through onScopeStart.
        onScopeStart(getRxHttp(RxHttp.u(new BaseHttpApi().getBaseUrl() + path))
                .c(params)
                .q(type)
                .as(RxLife.e(this))
                .b(wrap::setData, (OnError) info -> wrap.setError(info.getErrorCode(), info.getErrorMsg())));
    }

    /**
     * GET of an API path: the answer's data as a list of T, or the failure, goes to wrap.
     */
    public <T> void getEntityList(Map<String, Object> params, String path, LiveDataWrap<List<T>> wrap, Class<T> type) {
        onScopeStart(getRxHttp(RxHttp.u(new BaseHttpApi().getBaseUrl() + path))
                .c(params)
                .r(type)
                .as(RxLife.e(this))
                .b(wrap::setData, (OnError) info -> wrap.setError(info.getErrorCode(), info.getErrorMsg())));
    }

    /**
     * GET of an API path: the answer's data as a list of T goes to onSuccess, a failure to onError
     * (as the RxHttp ErrorInfo).
     */
    public <T> void getEntityList(Map<String, Object> params, String path, Function1<List<T>, ?> onSuccess,
                                  Function1<rxhttp.wrapper.entity.ErrorInfo, ?> onError, Class<T> type) {
        // The Throwable is wrapped in a new ErrorInfo before onError runs; the values the
        // callbacks return are ignored.
        onScopeStart(getRxHttp(RxHttp.u(new BaseHttpApi().getBaseUrl() + path))
                .c(params)
                .r(type)
                .as(RxLife.e(this))
                .b(onSuccess::invoke, (Consumer<Throwable>) throwable -> onError.invoke(new rxhttp.wrapper.entity.ErrorInfo(throwable))));
    }

    /**
     * POST (JSON) of the params to an API path; the answer is not read.
     */
    public void post(Map<String, Object> params, String path) {
        // The response body is thrown away and a failure is only printed, so the caller gets no
        // signal either way.
        onScopeStart(getRxHttp(RxHttp.w(new BaseHttpApi().getBaseUrl() + path))
                .c(params)
                .t()
                .as(RxLife.e(this))
                .b(body -> {
                }, (Consumer<Throwable>) Throwable::printStackTrace));
    }
}
