package com.yb.ballworld.baselib.api.data;

/**
 * One stage of a football season (standings tabs).
 */
public class IntegralTabBean {
}
