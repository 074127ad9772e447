package com.yb.ballworld.baselib.api.data;

/**
 * A football team's season survey.
 */
public class TeamSoccerSurveyInfo {
}
