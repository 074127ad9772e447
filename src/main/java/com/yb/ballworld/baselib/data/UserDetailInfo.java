package com.yb.ballworld.baselib.data;

/**
 * Counts related to a user (posts, fans, follows) for the home page. Read by Gson.
 */
public class UserDetailInfo {
}
