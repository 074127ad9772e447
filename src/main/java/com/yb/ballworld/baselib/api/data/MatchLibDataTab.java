package com.yb.ballworld.baselib.api.data;

/**
 * One statistics category of the data library.
 */
public class MatchLibDataTab {
}
