/*
 * Holds a share option with an int id and a name. Only the id has a getter and a setter.
 */
package com.yb.ballworld.information.ui.home.bean;

import com.google.gson.annotations.SerializedName;

public class InfoShareBean {
    @SerializedName("id")
    private int shareId;
    @SerializedName("name")
    private String name;

    public int getShareId() {
        return shareId;
    }

    /**
     * Setting the id locally does not change name.
     */
    public void setShareId(int shareId) {
        this.shareId = shareId;
    }
}
