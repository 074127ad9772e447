package com.yb.ballworld.baselib.api.entity;

/**
 * One odds company of the user's subscriptions.
 */
public class CusDataBean {
}
