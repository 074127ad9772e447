package com.yb.ballworld.baselib.api.data;

/**
 * Result of following or unfollowing a hot tournament.
 */
public class AttentionResultBean {
}
