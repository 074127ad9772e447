/*
 * Holds one chat message for sending or display: its type, text, text colour, link flag and three
 * image addresses used by bubble messages.
 */
package com.yb.ballworld.baselib.data.live;

/**
 * 直播间聊天消息：msgType 0 为文字，11 为气泡弹幕（左中右三张图）
 */
public class ChatMsgBody {
    private int msgType;
    private String content;
    private String contentColor;
    /** 1 链接 0 非链接 */
    private String isLink;
    /**
     * The three image addresses have getters only, so they come from parsed messages and cannot be
     * set through this class.
     */
    private String leftUrl;
    private String centerUrl;
    private String rightUrl;

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContentColor() {
        return contentColor;
    }

    public void setContentColor(String contentColor) {
        this.contentColor = contentColor;
    }

    public String getIsLink() {
        return isLink;
    }

    /**
     * isLink is a string, so compare it with "1" rather than a number.
     */
    public void setIsLink(String isLink) {
        this.isLink = isLink;
    }

    public String getLeftUrl() {
        return leftUrl;
    }

    public String getCenterUrl() {
        return centerUrl;
    }

    public String getRightUrl() {
        return rightUrl;
    }
}
