package com.yb.ballworld.baselib.api.entity;

/**
 * Point gap of one basketball quarter.
 */
public class BasketFenChaBean {
}
