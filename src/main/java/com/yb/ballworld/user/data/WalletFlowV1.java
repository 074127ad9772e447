package com.yb.ballworld.user.data;

/**
 * A month of the user's wallet flow. Read by Gson.
 */
public class WalletFlowV1 {
}
