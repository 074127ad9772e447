package com.yb.ballworld.user.data;

/**
 * A page of the authors the user follows. Read by Gson.
 */
public class AttentionResponseData {
}
