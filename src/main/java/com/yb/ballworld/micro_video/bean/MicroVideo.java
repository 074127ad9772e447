/*
 * Holds one micro video as parsed by Gson through the @SerializedName keys, with its author as a
 * nested MicroVideoUser. Every getter avoids null: strings pass through orEmpty and a missing user
 * is replaced by an empty MicroVideoUser. The setters let like, favorite and count values be
 * updated locally after an action.
 */
package com.yb.ballworld.micro_video.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The user field must stay Serializable too, or serializing a video that has a user throws
 * NotSerializableException.
 */
public class MicroVideo implements MultiItemEntity , Serializable {
    @SerializedName("id")
    private String id;
    @SerializedName("userId")
    private String userId;
    @SerializedName("title")
    private String title;//标题
    @SerializedName("coverPicture")
    private String coverPicture;//封面图片
    @SerializedName("playUrl")
    private String playUrl;//播放地址
    /**
     * Counts are kept as the strings received, so any arithmetic on them needs parsing first.
     */
    @SerializedName("likeCount")
    private String likeCount;//点赞
    @SerializedName("pageViews")
    private String pageViews;//浏览量
    @SerializedName("sharesCount")
    private String sharesCount;//分享
    @SerializedName("commentCount")
    private String commentCount;//评论
    @SerializedName("width")
    private int width;//宽
    /**
     * Height is read from the JSON key high; width and high stay 0 when absent.
     */
    @SerializedName("high")
    private int high;//高
    @SerializedName("isFavorite")
    private boolean isFavorite;//是否收藏
    @SerializedName("isLike")
    private boolean isLike;//是否点赞
    @SerializedName("webShareUrl")
    private String webShareUrl;//分享地址
    @SerializedName("deleted")
    private boolean deleted;
    @SerializedName("user")
    private MicroVideoUser user;

    public String getCommentCount() {
        return orEmpty(commentCount);
    }

    public String getCoverPicture() {
        return orEmpty(coverPicture);
    }

    public int getHigh() {
        return high;
    }

    public String getLikeCount() {
        return orEmpty(likeCount);
    }

    public String getPageViews() {
        return orEmpty(pageViews);
    }

    public String getPlayUrl() {
        return orEmpty(playUrl);
    }

    @Override
    public int getItemType() {
        // Every video reports type 0, so a multi-item adapter treats all of them alike.
        return 0;
    }

    public String getId() {
        return orEmpty(id);
    }

    public String getSharesCount() {
        return orEmpty(sharesCount);
    }

    public String getTitle() {
        return orEmpty(title);
    }

    public boolean isDeleted() {
        return deleted;
    }

    public MicroVideoUser getUser() {
        // The fallback is not stored, so each call on a video without a user returns a new object.
        // Changes made to it, such as setAttentionStatus, are lost.
        return user == null ? new MicroVideoUser() : user;
    }

    public String getUserId() {
        return orEmpty(userId);
    }

    public String getWebShareUrl() {
        return orEmpty(webShareUrl);
    }

    public int getWidth() {
        return width;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    public boolean isLike() {
        return isLike;
    }

    /**
     * Setters store the value as given, including null, which the getters then read back as "".
     */
    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }

    public void setFavorite(boolean favorite) {
        isFavorite = favorite;
    }

    public void setLike(boolean like) {
        isLike = like;
    }

    public void setLikeCount(String likeCount) {
        this.likeCount = likeCount;
    }

    public void setSharesCount(String sharesCount) {
        this.sharesCount = sharesCount;
    }

    private String orEmpty(String value) {
        return value == null ? "" : value;
    }
}
