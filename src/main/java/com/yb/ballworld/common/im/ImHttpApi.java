/*
 * Sends the push registration to the backend through RxHttp, using the base URL and the request
 * setup from BaseHttpApi.
 */
package com.yb.ballworld.common.im;

import com.yb.ballworld.common.api.BaseHttpApi;
import com.yb.ballworld.common.api.OnError;
import com.yb.ballworld.common.callback.ApiCallback;

import io.reactivex.disposables.Disposable;
import rxhttp.RxHttp;

/**
 * Push and IM requests to the backend.
 */
public class ImHttpApi extends BaseHttpApi {

    /**
     * Reports the device's push registration id with the app tag and the signed-in user id ("" when
     * signed out), so the backend can push to this device.
     */
    public Disposable uploadRegistrationId(String registrationId, String appTag, String userId, ApiCallback<String> callback) {
        String url = getBaseUrl() + "/qiutx-support/v1/app/push/registration";
        // On success the String result goes to callback.onSuccess. On failure OnError supplies the
        // code and message to callback.onFailed. Once the returned Disposable is disposed, neither
        // callback runs.
        return getApi(RxHttp.v(url))
                .a("registrationId", registrationId)
                .a("appTag", appTag)
                .a("userId", userId)
                .q(String.class)
                .subscribe(callback::onSuccess,
                        (OnError) errorInfo -> callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg()));
    }
}
