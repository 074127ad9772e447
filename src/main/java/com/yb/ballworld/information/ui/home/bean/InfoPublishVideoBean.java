/*
 * Reuses the image holder's path and Uri fields for video. Its protected constructor leaves both
 * null, and there are no setters.
 */
package com.yb.ballworld.information.ui.home.bean;

public class InfoPublishVideoBean extends InfoPublishImgBean {
    protected InfoPublishVideoBean() {
        super(null, null);
    }
}
