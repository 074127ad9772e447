/*
 * Pairs a picked image's file path with its Uri for publishing. Both values are fixed at
 * construction and read through getters.
 */
package com.yb.ballworld.information.ui.home.bean;

import android.net.Uri;

import com.google.gson.annotations.SerializedName;

public class InfoPublishImgBean {
    @SerializedName("uri")
    private Uri uri;
    @SerializedName("path")
    private String path;

    /**
     * Takes path first and uri second, the reverse of the field declaration order.
     */
    public InfoPublishImgBean(String path, Uri uri) {
        this.path = path;
        this.uri = uri;
    }

    public String getPath() {
        return path;
    }

    public Uri getUri() {
        return uri;
    }
}
