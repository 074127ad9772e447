/*
 * Holds the result of a video upload: an int state plus an untyped data payload. It can be built
 * directly or by Gson through the no-arg constructor.
 */
package com.yb.ballworld.information.ui.home.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Describe:视频上传 返回实体类
 */
public class InfoUploadVideoFileBean {

    @SerializedName("state")
    private int state;
    /**
     * Typed as Object, so callers must check the runtime type before casting. With Gson, JSON
     * objects arrive as Maps.
     */
    @SerializedName("data")
    private Object data;

    public Object getData() {
        return data;
    }

    public int getState() {
        return state;
    }

    public InfoUploadVideoFileBean(int state, Object data) {
        this.state = state;
        this.data = data;
    }

    public InfoUploadVideoFileBean() {
    }
}
