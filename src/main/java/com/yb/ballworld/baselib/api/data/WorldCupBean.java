package com.yb.ballworld.baselib.api.data;

/**
 * One match label of the world-cup list.
 */
public class WorldCupBean {
}
