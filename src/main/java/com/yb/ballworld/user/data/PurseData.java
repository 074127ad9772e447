package com.yb.ballworld.user.data;

/**
 * The consumer purse read before a withdrawal. Read by Gson.
 */
public class PurseData {
}
