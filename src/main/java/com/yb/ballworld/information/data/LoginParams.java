/*
 * Both values are plain strings that stay null until set, and no method in this class sets them.
 */
package com.yb.ballworld.information.data;

/**
 * Where a login started from: the channel type ("1" when from an anchor's room) and the anchor.
 */
public class LoginParams {
    private String channelType;
    private String anchorId;

    public String getChannelType() {
        return channelType;
    }

    public String getAnchorId() {
        return anchorId;
    }
}
