package com.yb.ballworld.baselib.data;

/**
 * 注册领现金活动
 */
public class RegisterMoneyActivities {
}
