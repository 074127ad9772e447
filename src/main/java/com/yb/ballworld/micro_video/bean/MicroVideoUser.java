/*
 * Holds a video author's avatar, nickname, id and follow state as parsed by Gson. The string
 * getters return "" for null.
 */
package com.yb.ballworld.micro_video.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MicroVideoUser implements Serializable {
    @SerializedName("headImgUrl")
    private String headImgUrl;
    @SerializedName("nickname")
    private String nickname;
    /**
     * id is parsed but has no getter in this class.
     */
    @SerializedName("id")
    private long id;
    @SerializedName("attentionStatus")
    private boolean attentionStatus;

    public String getHeadImgUrl() {
        return orEmpty(headImgUrl);
    }

    public String getNickname() {
        return orEmpty(nickname);
    }

    public boolean isAttentionStatus() {
        return attentionStatus;
    }

    /**
     * Lets the follow state be flipped locally after a follow or unfollow request.
     */
    public void setAttentionStatus(boolean attentionStatus) {
        this.attentionStatus = attentionStatus;
    }

    private String orEmpty(String value) {
        return value == null ? "" : value;
    }
}
