package com.yb.ballworld.common.base;

/**
 * Base of the screens that show a refreshable list; the helpers they create (the short-video
 * comment sheet) take it as their host.
 */
public abstract class BaseRefreshActivity extends SystemBarActivity {
}
