/*
 * Starts the live room activity by its class-name string, so the caller needs no compile-time link
 * to that activity. The params object travels whole as a Serializable extra under KEY_PARAMS.
 * startLiveDetail and startMatchLiveDetail share start, while launch also applies the params'
 * intent flags.
 */
package com.yb.ballworld.launcher;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.yb.ballworld.launcher.entity.LiveParams;
import com.yb.ballworld.launcher.entity.MatchLiveParams;

import java.io.Serializable;

/**
 * Opens the live room (PCLiveActivity) with its params under KEY_PARAMS.
 */
public class LiveLauncher {

    /**
     * Must match the live room activity's full class name exactly; setClassName checks it only
     * when the activity is started.
     */
    public static final String LIVE_ACTIVITY = "com.yb.ballworld.main.liveroom.activity.PCLiveActivity";
    public static final String KEY_PARAMS = "KEY_LIVE_PARAMS";

    public static void startLiveDetail(Context context, LiveParams params) {
        start(context, params);
    }

    public static void startMatchLiveDetail(Context context, MatchLiveParams params) {
        start(context, params);
    }

    private static void start(Context context, Serializable params) {
        Bundle extras = new Bundle();
        extras.putSerializable(KEY_PARAMS, params);
        // The context's own package is used with the class name.
        context.startActivity(new Intent().setClassName(context, LIVE_ACTIVITY).putExtras(extras));
    }

    /**
     * Opens the live room with the params' intent flags (the room re-enters itself with
     * FLAG_ACTIVITY_REORDER_TO_FRONT).
     */
    public static void launch(Context context, LiveParams params) {
        Bundle extras = new Bundle();
        extras.putSerializable(KEY_PARAMS, params);
        Intent intent = new Intent().setClassName(context, LIVE_ACTIVITY).putExtras(extras);
        // Zero means no extra flags, so the intent keeps its default launch behavior.
        if (params.getFlags() != 0) {
            intent.addFlags(params.getFlags());
        }
        context.startActivity(intent);
    }
}
