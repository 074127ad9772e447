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
}
