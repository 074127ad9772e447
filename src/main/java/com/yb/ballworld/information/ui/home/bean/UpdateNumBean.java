/*
 * Holds a response from JSON via Gson with a status code, an integer payload in data and a
 * message.
 */
package com.yb.ballworld.information.ui.home.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UpdateNumBean implements Serializable {
    @SerializedName("code")
    private int code;
    @SerializedName("data")
    private int data;
    @SerializedName("msg")
    private String msg;
}
