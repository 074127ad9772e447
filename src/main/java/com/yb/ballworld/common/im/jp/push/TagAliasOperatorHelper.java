/*
 * A single shared instance whose four methods each write the JPushMessage to the Logan log under
 * the tag TagAliasOperatorHelper. Each adds a label naming its operation, so the results of tag,
 * tag check, alias and mobile number calls can be told apart in the log.
 */
package com.yb.ballworld.common.im.jp.push;

import android.content.Context;

import cn.jpush.android.api.JPushMessage;

import com.scorenet.sncomponent.loglib.Logan;

/**
 * Receives the results of JPush tag, alias and mobile-number operations and logs them.
 */
public class TagAliasOperatorHelper {

    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static final TagAliasOperatorHelper INSTANCE = new TagAliasOperatorHelper();

    public static TagAliasOperatorHelper getInstance() {
        return INSTANCE;
    }

    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        Logan.info("TagAliasOperatorHelper", "tag result: " + jPushMessage);
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        Logan.info("TagAliasOperatorHelper", "check tag result: " + jPushMessage);
    }

    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        Logan.info("TagAliasOperatorHelper", "alias result: " + jPushMessage);
    }

    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        Logan.info("TagAliasOperatorHelper", "mobile number result: " + jPushMessage);
    }
}
