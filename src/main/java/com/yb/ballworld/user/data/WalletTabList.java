package com.yb.ballworld.user.data;

/**
 * A recharge channel type of the wallet. Read by Gson.
 */
public class WalletTabList {
}
