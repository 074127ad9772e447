package com.yb.ballworld.launcher.entity;

import java.io.Serializable;

/**
 * What a match's live room is opened with.
 */
public class MatchLiveParams extends LiveParams implements Serializable {
}
