/*
 * Holder class that can never be instantiated, because its private constructor always throws.
 */
package com.yb.ballworld.common.im.jp;

public class JPushImClient {

    private JPushImClient() {
        throw new RuntimeException("Can't new Object");
    }
}
