package com.yb.ballworld.baselib.data;

/**
 * The user's wealth level. Read by Gson.
 */
public class UserWealth {
}
