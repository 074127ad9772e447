/*
 * Main-thread Handler that watches its owner's lifecycle; on ON_DESTROY it drops every pending
 * callback and message and unregisters itself, so posted work never runs after the page is gone.
 */
package com.yb.ballworld.common.base;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * 跟随页面生命周期的主线程 Handler：页面销毁时清掉未执行的消息
 */
public class LifecycleHandler extends Handler implements LifecycleEventObserver {

    public LifecycleHandler(LifecycleOwner owner) {
        super(Looper.getMainLooper());
        owner.getLifecycle().addObserver(this);
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            // A null token removes all callbacks and messages, whatever their token.
            removeCallbacksAndMessages(null);
            source.getLifecycle().removeObserver(this);
        }
    }
}
