package com.pelrorex.douqiu;

/**
 * Build-time values (Gradle generated this class in the original build).
 */
public final class BuildConfig {
    public static final boolean DEBUG = true;
    /** Environment of the backend: 1 dev, 2 test, 3 beta, 4 production. */
    public static final int ENV_DEVELOP = 2;
}
