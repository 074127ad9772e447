/*
 * Maps each esports game to a fixed sportId code, which callers read from the public final field.
 */
package com.yb.ballworld.baselib.data;

/**
 * The esports games and the sportId each is sent with.
 */
public enum MatchEnum {
    // The tree names no codes; these stay clear of the ball sports (1 football, 2 basketball,
    // 3 baseball, 5 tennis).
    DOTA(6), CS(7), LOL(8), KOG(9);

    public final int code;

    MatchEnum(int code) {
        this.code = code;
    }
}
