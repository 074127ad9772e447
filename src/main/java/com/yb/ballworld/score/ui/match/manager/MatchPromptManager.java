/*
 * A static entry point only; init takes no arguments and returns at once.
 */
package com.yb.ballworld.score.ui.match.manager;

/**
 * Prompts for followed matches; no match is followed, so init does nothing.
 */
public class MatchPromptManager {

    public static void init() {
    }
}
