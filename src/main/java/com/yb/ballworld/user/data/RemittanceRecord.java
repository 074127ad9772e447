package com.yb.ballworld.user.data;

/**
 * A page of the commission withdrawal record. Read by Gson.
 */
public class RemittanceRecord {
}
