/*
 * Two ways to run work off the main thread: execute with an RxAsyncTask goes through a Maybe and
 * returns its Disposable, while execute with a Task schedules the work directly and returns
 * nothing.
 */
package com.yb.ballworld.rxjava;

import com.yb.ballworld.rxjava.task.RxAsyncTask;

import io.reactivex.Maybe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs RxAsyncTasks: the work on the io scheduler, the result on the main thread.
 */
public class RxJavaUtils {

    public static <P, R> Disposable execute(RxAsyncTask<P, R> task) {
        // A null result makes the Maybe complete empty, and the completion handler still calls
        // doInUIThread(null); an exception only prints its stack trace, and doInUIThread is not
        // called.
        return Maybe.fromCallable(() -> task.doInThread(task.getParam()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(task::doInUIThread, Throwable::printStackTrace, () -> task.doInUIThread(null));
    }

    public static <P, R> Disposable executeAsyncTask(RxAsyncTask<P, R> task) {
        return execute(task);
    }

    /**
     * Work done in the background whose result (which may be null) is handed to the main thread.
     */
    public interface Task<T> {

        T doInBackground();

        void onResult(T result);
    }

    public static <T> void execute(Task<T> task) {
        // An exception in doInBackground is thrown on the io thread, so onResult is never
        // scheduled.
        Schedulers.io().scheduleDirect(() -> {
            T result = task.doInBackground();
            AndroidSchedulers.mainThread().scheduleDirect(() -> task.onResult(result));
        });
    }
}
