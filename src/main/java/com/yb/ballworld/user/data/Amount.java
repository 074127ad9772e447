package com.yb.ballworld.user.data;

/**
 * The wallet's current amount. Read by Gson.
 */
public class Amount {
}
