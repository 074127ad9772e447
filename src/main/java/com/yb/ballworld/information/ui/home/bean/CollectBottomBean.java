/*
 * Holds one collect flag that Gson reads from the "isCollect" key, with a getter and a setter.
 */
package com.yb.ballworld.information.ui.home.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CollectBottomBean implements Serializable {

    @SerializedName("isCollect")
    private boolean isCollect;

    public boolean isCollect() {
        return isCollect;
    }

    public void setCollect(boolean collect) {
        isCollect = collect;
    }


}
