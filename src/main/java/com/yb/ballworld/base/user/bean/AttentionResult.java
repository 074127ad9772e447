package com.yb.ballworld.base.user.bean;

/**
 * The result of following or unfollowing an author. Read by Gson.
 */
public class AttentionResult {
}
