/*
 * Holds a video's URI string and file path. The two-argument constructor fills both; the no-arg
 * constructor lets Gson fill them from "uri" and "path".
 */
package com.yb.ballworld.information.ui.home.bean;

import com.google.gson.annotations.SerializedName;

public class FileVideoUriPathBean {

    @SerializedName("uri")
    private String uri;
    @SerializedName("path")
    private String path;

    public String getPath() {
        return path;
    }

    public String getUri() {
        return uri;
    }

    public FileVideoUriPathBean(String uri, String path) {
        this.uri = uri;
        this.path = path;
    }

    public FileVideoUriPathBean() {
    }
}
