/*
 * Tracks whether the app is in the foreground by counting started activities through the
 * application's lifecycle callbacks. Registered listeners hear the change from 0 to 1 as onFront
 * and from 1 to 0 as onBack. The shared instance is tied to the Application that AppContext
 * returns, and getInstance builds a new one when that object changes. release unregisters the
 * instance, so the next getInstance registers a fresh one.
 */
package com.yb.ballworld.common.manager;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.yb.ballworld.common.baseapp.AppContext;

import java.util.ArrayList;
import java.util.List;

/**
 * Counts the started screens of the app and tells the listeners when the app comes to
 * the foreground (the first screen starts) or goes to the background (the last one stops).
 */
public class FrontBackManager implements Application.ActivityLifecycleCallbacks {

    public interface OnFrontBackListener {
        void onFront();

        void onBack();
    }

    private static FrontBackManager instance;

    private final Application application;
    private final List<OnFrontBackListener> listeners = new ArrayList<>();
    /**
     * The number of activities between onActivityStarted and onActivityStopped. It never goes
     * below 0.
     */
    private int started;

    private FrontBackManager(Application application) {
        this.application = application;
        application.registerActivityLifecycleCallbacks(this);
    }

    public static synchronized FrontBackManager getInstance() {
        if (instance == null || instance.application != AppContext.getContext()) {
            // The cast requires AppContext.getContext to return the Application.
            instance = new FrontBackManager((Application) AppContext.getContext());
        }
        return instance;
    }

    public boolean isForeground() {
        return started > 0;
    }

    public void registerListener(OnFrontBackListener listener) {
        listeners.add(listener);
    }

    public void unregisterListener(OnFrontBackListener listener) {
        listeners.remove(listener);
    }

    /**
     * Stops counting and drops the listeners; the next getInstance starts again.
     */
    public void release() {
        application.unregisterActivityLifecycleCallbacks(this);
        listeners.clear();
        synchronized (FrontBackManager.class) {
            if (instance == this) {
                instance = null;
            }
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Post-increment compares the old count, so only the first activity to start fires
        // onFront. The list is copied so a listener may unregister itself during the loop.
        if (started++ == 0) {
            for (OnFrontBackListener listener : new ArrayList<>(listeners)) {
                listener.onFront();
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // The started > 0 guard keeps the count at 0 when a stop arrives without a counted start,
        // for example for an activity started before registration. Only the stop that brings the
        // count to 0 fires onBack.
        if (started > 0 && --started == 0) {
            for (OnFrontBackListener listener : new ArrayList<>(listeners)) {
                listener.onBack();
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
