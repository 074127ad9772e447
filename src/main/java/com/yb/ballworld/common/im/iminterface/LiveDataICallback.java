/*
 * Bridges IM room callbacks to view model data, so an observer sees a join or leave outcome as a
 * LiveDataResult.
 */
package com.yb.ballworld.common.im.iminterface;

import com.yb.ballworld.common.livedata.LiveDataWrap;

/**
 * Posts the result of an IM room request to a LiveData: true on success, the code on failure.
 */
public class LiveDataICallback implements ICallback {

    private final LiveDataWrap<Boolean> liveData;

    public LiveDataICallback(LiveDataWrap<Boolean> liveData) {
        this.liveData = liveData;
    }

    @Override
    public void onSuccess() {
        // This publishes through setValue, so the IM callback must arrive on the main thread.
        liveData.setData(true);
    }

    @Override
    public void onFail(int code) {
        // The error message is null, so observers get only the code.
        liveData.setError(code, null);
    }
}
