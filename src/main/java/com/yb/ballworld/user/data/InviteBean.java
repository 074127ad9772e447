package com.yb.ballworld.user.data;

/**
 * The user's commission and invite counts. Read by Gson.
 */
public class InviteBean {
}
