package com.yb.ballworld.user.data;

/**
 * A page of like or comment-and-reply messages. Read by Gson.
 */
public class MessageInfo {
}
