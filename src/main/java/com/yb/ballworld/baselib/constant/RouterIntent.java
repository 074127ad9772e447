/*
 * Builds explicit intents for detail screens whose activity class names come from the loader class
 * factory at run time, so this module needs no compile-time link to those screens. Every public
 * builder goes through build, which sets the class by name and adds the same two extras.
 */
package com.yb.ballworld.baselib.constant;

import android.content.Context;
import android.content.Intent;

import com.yb.ballworld.common.baseapp.AppContext;

/**
 * Builds the intents that open a detail screen from outside its module (a push, a link), by the
 * class name the LoaderClassFactory gives.
 */
public class RouterIntent {

    public static final String KEY_ID = "id";
    public static final String KEY_SOURCE = "source";

    /** The match detail screen of match id; source is the match's sport. */
    public static Intent buildMatchIntent(Context context, int source, int matchId) {
        // The int id is turned into a string, so receivers read KEY_ID as a String here too; for
        // example, 1024 is sent as "1024".
        return build(context, AppContext.getInstance().getLoaderClassFactory().loadMatchActivity(), source, String.valueOf(matchId));
    }

    /** The news screen of id, shown as its source type says. */
    public static Intent buildIntentByType(Context context, int source, String id) {
        // Gives the same target and extras as buildNewsDetailIntent; only the method name differs.
        return build(context, AppContext.getInstance().getLoaderClassFactory().loadNewsDetailActivity(), source, id);
    }

    /** The news detail screen of news id. */
    public static Intent buildNewsDetailIntent(Context context, int source, String newsId) {
        return build(context, AppContext.getInstance().getLoaderClassFactory().loadNewsDetailActivity(), source, newsId);
    }

    private static Intent build(Context context, String className, int source, String id) {
        // setClassName with a context uses that context's package. No flags are added, so a caller
        // starting the intent from a non-activity context must add FLAG_ACTIVITY_NEW_TASK itself.
        return new Intent().setClassName(context, className)
                .putExtra(KEY_ID, id)
                .putExtra(KEY_SOURCE, source);
    }
}
