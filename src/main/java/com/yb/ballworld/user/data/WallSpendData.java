package com.yb.ballworld.user.data;

/**
 * A page of the user's wallet spending flow. Read by Gson.
 */
public class WallSpendData {
}
