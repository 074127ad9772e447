/*
 * Six platform-name constants, numbered 1 to 5 and then 8; each value equals its field name, so
 * the value alone tells which constant was used.
 */
package com.yb.ballworld.score.component.constant;

/**
 * Texts of the score module. As in BaseCommonConstant, each holds its own name.
 */
public class ScoreConstantString {
    public static final String PLATFORM_NAME_1 = "PLATFORM_NAME_1";
    public static final String PLATFORM_NAME_2 = "PLATFORM_NAME_2";
    public static final String PLATFORM_NAME_3 = "PLATFORM_NAME_3";
    public static final String PLATFORM_NAME_4 = "PLATFORM_NAME_4";
    public static final String PLATFORM_NAME_5 = "PLATFORM_NAME_5";
    public static final String PLATFORM_NAME_8 = "PLATFORM_NAME_8";
}
