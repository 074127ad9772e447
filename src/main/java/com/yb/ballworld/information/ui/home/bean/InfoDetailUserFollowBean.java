/*
 * Holds the author and follow state shown on an info detail page. Gson fills it, and the setters
 * let the screen update each value locally, for example flipping hasFollow after a follow action
 * without reloading.
 */
package com.yb.ballworld.information.ui.home.bean;

import com.google.gson.annotations.SerializedName;

public class InfoDetailUserFollowBean {

    @SerializedName("userId")
    private String userId;
    @SerializedName("userHeadImg")
    private String userHeadImg;
    @SerializedName("userName")
    private String userName;
    @SerializedName("time")
    private String time;
    @SerializedName("hasFollow")
    private boolean hasFollow;
    @SerializedName("status")
    private String status;

    public String getStatus() {
        return status;
    }

    public String getTime() {
        return time;
    }

    public String getUserHeadImg() {
        return userHeadImg;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    /**
     * Named getHasFollow rather than isHasFollow. Any reflection-based binding that expects the
     * isX form for booleans will not find it.
     */
    public boolean getHasFollow() {
        return hasFollow;
    }

    /**
     * Changes only this in-memory copy; nothing here sends the change anywhere.
     */
    public void setHasFollow(boolean hasFollow) {
        this.hasFollow = hasFollow;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setUserHeadImg(String userHeadImg) {
        this.userHeadImg = userHeadImg;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
