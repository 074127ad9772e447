package com.yb.ballworld.baselib.api.data;

/**
 * A team's coach.
 */
public class Coach {
}
