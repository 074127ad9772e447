/*
 * Serializable set of live room launch options. anchorId can come from the constructor or its
 * setter. All other fields start as null, 0 or false until a setter runs. Because it is
 * Serializable, the whole object fits into a Bundle extra.
 */
package com.yb.ballworld.launcher.entity;

import java.io.Serializable;

/**
 * What a live room is opened with: the anchor whose room it is.
 */
public class LiveParams implements Serializable {

    private String anchorId;

    public LiveParams(String anchorId) {
        this.anchorId = anchorId;
    }

    /** 100: re-entered from the floating (picture-in-picture) player */
    private int fromType;
    private boolean fullScreen;
    /** The tab to select when the room opens */
    private String tabName;
    /**
     * Added to the intent by LiveLauncher.launch only when the value is nonzero.
     */
    private int flags;
    /** The page key of the room whose floating player opens it again */
    private String pageKey;

    /**
     * No-argument constructor for callers that fill in fields through setters; MatchLiveParams
     * relies on it implicitly, since it declares no constructor.
     */
    public LiveParams() {
    }

    public String getAnchorId() {
        return anchorId;
    }

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }

    public int getFromType() {
        return fromType;
    }

    public void setFromType(int fromType) {
        this.fromType = fromType;
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    public void setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
    }

    public String getTabName() {
        return tabName;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }

    public int getFlags() {
        return flags;
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }

    public String getPageKey() {
        return pageKey;
    }

    public void setPageKey(String pageKey) {
        this.pageKey = pageKey;
    }
}
