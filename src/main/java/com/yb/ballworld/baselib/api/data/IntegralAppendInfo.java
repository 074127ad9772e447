package com.yb.ballworld.baselib.api.data;

/**
 * Extra data shown under a football season's standings.
 */
public class IntegralAppendInfo {
}
