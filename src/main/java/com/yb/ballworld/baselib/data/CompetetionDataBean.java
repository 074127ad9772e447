package com.yb.ballworld.baselib.data;

/**
 * Data of an esports team (team info page).
 */
public class CompetetionDataBean {
}
