/*
 * Two-value tag a list refresh carries to say how it was started.
 */
package com.yb.ballworld.score.ui.match.scorelist.vm;

/**
 * Where a list refresh comes from: the cache, or a request shown without a loading view.
 */
public enum RefreshType {
    CACHE,
    NO_LOADING
}
