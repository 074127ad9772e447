package com.yb.ballworld.base.user.bean;

/**
 * The invite activity's rule. Read by Gson.
 */
public class ActRule {
}
