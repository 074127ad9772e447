/*
 * No fields or methods are declared, so this is a bare type.
 */
package com.yb.ballworld.score.log;

public class PushScoreCornerLogBean {
}
