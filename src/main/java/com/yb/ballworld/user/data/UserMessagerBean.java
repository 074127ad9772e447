package com.yb.ballworld.user.data;

/**
 * A page of system messages. Read by Gson.
 */
public class UserMessagerBean {
}
