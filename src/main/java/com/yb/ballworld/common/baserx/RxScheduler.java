/*
 * Wraps the sub listener's onSubThread in Observable.fromCallable, runs it on the io scheduler and
 * delivers the value to onMainThread on AndroidSchedulers.mainThread.
 */
package com.yb.ballworld.common.baserx;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs work on a background thread and hands its result to the main thread.
 */
public class RxScheduler {

    public static <T> Disposable runSubToMain(OnRxSubListener<T> sub, OnRxMainListener<T> main) {
        // Errors from onSubThread, including a null return that RxJava 2 rejects, are only printed
        // and onMainThread is not called; disposing the returned handle drops a pending result.
        return Observable.fromCallable(sub::onSubThread)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(main::onMainThread, Throwable::printStackTrace);
    }
}
