/*
 * Gson target for the push extra JSON. Gson fills the fields reflectively, with no setters, and
 * JPushJumpUtils.dispatchExtras reads type, id and source from them.
 */
package com.yb.ballworld.common.im.jp.push;

public class JPushExtraData {
    private int type;
    private int id;
    private int source;

    public int getType() {
        return type;
    }

    public int getId() {
        return id;
    }

    public int getSource() {
        return source;
    }

    public interface PushExtraKey {
    }

    interface PushBizType {
    }

    interface PushMatchType {
    }
}
