package com.yb.ballworld.user.data;

/**
 * The detail of a live room. Read by Gson.
 */
public class LiveDetailEntityV2 {
}
