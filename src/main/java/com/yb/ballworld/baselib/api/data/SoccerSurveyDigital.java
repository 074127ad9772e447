package com.yb.ballworld.baselib.api.data;

/**
 * The figures of a season's survey.
 */
public class SoccerSurveyDigital {
}
