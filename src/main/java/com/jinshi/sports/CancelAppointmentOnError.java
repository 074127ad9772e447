/*
 * Forwards a failure to MatchHttpApi.cancelAppointmentError together with the ApiCallback held by
 * ErrorConsumer, not a ScopeCallback.
 */
package com.jinshi.sports;

import com.yb.ballworld.baselib.api.MatchHttpApi;
import com.yb.ballworld.common.api.ErrorInfo;
import com.yb.ballworld.common.callback.ApiCallback;

/** Hands a failed cancelAppointment request to its callback. */
public class CancelAppointmentOnError extends ErrorConsumer<ApiCallback> {

    public CancelAppointmentOnError(ApiCallback callback) {
        super(callback);
    }

    @Override
    public void onFailed(ErrorInfo info) {
        // The callback goes first, then the ErrorInfo unaltered; nothing is checked here.
        MatchHttpApi.cancelAppointmentError(callback, info);
    }
}
