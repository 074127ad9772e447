package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for NIM's login status events: register true adds an observer, false removes it.
 */
public class AuthServiceObserver {

    private static final List<Observer<StatusCode>> OBSERVERS = new ArrayList<>();

    public void observeOnlineStatus(Observer<StatusCode> observer, boolean register) {
        OBSERVERS.remove(observer);
        if (register) {
            OBSERVERS.add(observer);
        }
    }

    static void notifyStatus(StatusCode code) {
        for (Observer<StatusCode> observer : new ArrayList<>(OBSERVERS)) {
            observer.onEvent(code);
        }
    }
}
