package com.yb.ballworld.score.data;

/**
 * 积分兑换限额
 */
public class ExchangeLimit {
}
