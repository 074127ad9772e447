package com.yb.ballworld.common.im.entity;

/**
 * The technical statistics of a football match.
 */
public class FootballStatisticsSoccer {
}
