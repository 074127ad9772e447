package com.yb.ballworld.baselib.api.entity;

/**
 * The user's odds-company subscriptions.
 */
public class CusResDataBean {
}
