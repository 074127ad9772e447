package com.yb.ballworld.baselib.api.data;

/**
 * Extra data of a basketball season (data library).
 */
public class BasketBallExendBean {
}
