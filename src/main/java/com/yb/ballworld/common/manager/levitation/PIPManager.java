/*
 * Holds one player view under its key, moves it out of its current parent into the float window,
 * and records whether the window accepted it. startFloat keeps only the newest player, and
 * getPlayer lets a room fetch it back by key. reset and release clear the map and then call
 * setFloating(false), which releases the float window. One process-wide instance is reached
 * through getInstance.
 */
package com.yb.ballworld.common.manager.levitation;

import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

/**
 * The picture-in-picture player. A live room hands its player over under a key when
 * it goes to the background; the player then floats in the float window until the room takes it
 * back.
 */
public class PIPManager {

    private static final PIPManager INSTANCE = new PIPManager();

    /**
     * Holds at most one entry, because startFloat clears the map before adding.
     */
    private final Map<String, Object> players = new HashMap<>();
    private boolean floating;

    public static PIPManager getInstance() {
        return INSTANCE;
    }

    public void release() {
        reset();
    }

    public boolean isFloating() {
        return floating;
    }

    /** false takes the player out of the float window, so that a room can attach it again. */
    public void setFloating(boolean floating) {
        if (!floating) {
            FloatWindowManager.getInstance().release();
        }
        this.floating = floating;
    }

    public Object getPlayer(String key) {
        return players.get(key);
    }

    /** Floats the player, kept under key. */
    public void startFloat(String key, View player) {
        players.clear();
        players.put(key, player);
        // A view can have only one parent, so it is detached here first; adding a view that still
        // has a parent throws.
        if (player.getParent() instanceof ViewGroup) {
            ((ViewGroup) player.getParent()).removeView(player);
        }
        // floating takes the result of show, so a refused show leaves the player in the map but
        // not floating.
        floating = FloatWindowManager.getInstance().show(player);
    }

    /** Drops the floating player. */
    public void reset() {
        // The map is cleared before the window is released, so getPlayer returns null from this
        // point on.
        players.clear();
        setFloating(false);
    }
}
