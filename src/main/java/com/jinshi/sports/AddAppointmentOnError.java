/*
 * Forwards a failure to MatchHttpApi.addAppointmentError together with the LifecycleCallback held
 * by ErrorConsumer.
 */
package com.jinshi.sports;

import com.yb.ballworld.baselib.api.MatchHttpApi;
import com.yb.ballworld.common.api.ErrorInfo;
import com.yb.ballworld.common.callback.LifecycleCallback;

/** Hands a failed addAppointment request to its callback. */
public class AddAppointmentOnError extends ErrorConsumer<LifecycleCallback> {

    public AddAppointmentOnError(LifecycleCallback callback) {
        super(callback);
    }

    @Override
    public void onFailed(ErrorInfo info) {
        // The callback goes first, then the ErrorInfo unaltered; nothing is checked here.
        MatchHttpApi.addAppointmentError(callback, info);
    }
}
