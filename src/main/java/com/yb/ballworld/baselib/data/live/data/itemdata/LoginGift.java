package com.yb.ballworld.baselib.data.live.data.itemdata;

/**
 * 注册奖励规则
 */
public class LoginGift {
}
