package com.yb.ballworld.user.data;

/**
 * A page of the user's recharge record. Read by Gson.
 */
public class WallRechargeData {
}
