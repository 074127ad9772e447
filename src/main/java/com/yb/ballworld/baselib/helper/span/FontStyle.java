/*
 * Three plain constants with no fields or methods of their own.
 */
package com.yb.ballworld.baselib.helper.span;

/**
 * The asset fonts TextSpanHelper.getFont can load; any other style gets the DIN condensed face.
 */
public enum FontStyle {
    CAI978,
    BARLOWCONDENSEDMEDIUM,
    IMPACT
}
