package com.yb.ballworld.baselib.data;

/**
 * 用户财富等级
 */
public class UserWealth {
}
