package com.yb.ballworld.score.ui.match.manager;

/**
 * 比赛提醒: prompts for followed matches; no match is followed in this build.
 */
public class MatchPromptManager {

    public static void init() {
    }
}
