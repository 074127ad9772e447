/*
 * Returns fully qualified class names as plain strings, so modules can open these screens by name
 * without a compile-time dependency; a moved or renamed class is noticed only at run time.
 */
package com.yb.ballworld.common.baseapp;

/**
 * Names the screens that modules open without depending on the module that holds them; callers
 * load the class by name.
 */
public class LoaderClassFactory {

    public String loadMainActivity() {
        return "com.pelrorex.douqiu.xmsport.ui.main.MainNewActivity";
    }

    /** The match detail screen. */
    public String loadMatchActivity() {
        return "com.yb.ballworld.score.ui.detail.activity.MatchDetailActivity";
    }

    /** The news detail screen. */
    public String loadNewsDetailActivity() {
        return "com.yb.ballworld.information.ui.detail.NewsDetailActivity";
    }
}
