package com.yb.ballworld.user.data;

/**
 * The detail of one wallet flow record. Read by Gson.
 */
public class WalletRecordDetail {
}
