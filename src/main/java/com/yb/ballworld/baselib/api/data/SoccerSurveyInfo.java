package com.yb.ballworld.baselib.api.data;

/**
 * The survey of a season.
 */
public class SoccerSurveyInfo {
}
