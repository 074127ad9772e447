package com.yb.ballworld.baselib.api.data;

/**
 * A team of a best-statistics type.
 */
public class TeamArchive {
}
