package com.yb.ballworld.match.model;

/**
 * A team's honor or transfer record.
 */
public class CompetetionTeamInfoBean {
}
