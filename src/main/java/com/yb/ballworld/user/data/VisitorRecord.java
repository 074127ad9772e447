package com.yb.ballworld.user.data;

/**
 * A page of the users the user invited. Read by Gson.
 */
public class VisitorRecord {
}
