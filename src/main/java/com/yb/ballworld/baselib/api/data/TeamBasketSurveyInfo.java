package com.yb.ballworld.baselib.api.data;

/**
 * A basketball team's season survey.
 */
public class TeamBasketSurveyInfo {
}
