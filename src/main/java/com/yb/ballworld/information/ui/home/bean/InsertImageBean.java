/*
 * Holds the result of inserting an image into rich text: an int state and an untyped data payload.
 * It is built either by the two-argument constructor or empty for Gson.
 */
package com.yb.ballworld.information.ui.home.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Describe:富文本中插入的图片
 */
public class InsertImageBean {

    @SerializedName("state")
    private int state;
    @SerializedName("data")
    private Object data;

    public InsertImageBean(int state, Object data) {
        this.state = state;
        this.data = data;
    }

    public Object getData() {
        return data;
    }

    public int getState() {
        return state;
    }

    public InsertImageBean() {
    }
}
