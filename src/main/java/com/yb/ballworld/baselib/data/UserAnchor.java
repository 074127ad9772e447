package com.yb.ballworld.baselib.data;

/**
 * The user's anchor identity and level. Read by Gson.
 */
public class UserAnchor {
}
