/*
 * Request body built through setters and turned into JSON by Gson under the key in each
 * @SerializedName. Every field is a String except labels, so counts such as pageViews travel as
 * text. With Gson's default settings, fields left null are omitted from the output rather than
 * sent as null. userId has neither a getter nor a setter, so it stays null unless something writes
 * it reflectively.
 */
package com.yb.ballworld.information.ui.home.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PublishArticleOrVideoReqBody {
    @SerializedName("categoryId")
    private String categoryId;
    @SerializedName("content")
    private String content;
    @SerializedName("coverPicture")
    private String coverPicture;
    @SerializedName("coverPictureHd")
    private String coverPictureHd;
    @SerializedName("imgUrl")
    private String imgUrl;
    @SerializedName("keywords")
    private String keywords;
    /**
     * Typed as ArrayList, so Gson writes it as a JSON array of IndexLableLetterBean objects.
     * setLabels stores the caller's list, so later edits to that list change what gets serialized.
     */
    @SerializedName("labels")
    private ArrayList<IndexLableLetterBean> labels;
    @SerializedName("mediaType")
    private String mediaType;
    /**
     * Held as a String, so the caller must convert a numeric view count, and Gson writes it
     * quoted, for example "12" rather than 12.
     */
    @SerializedName("pageViews")
    private String pageViews;
    @SerializedName("playUrl")
    private String playUrl;
    @SerializedName("preview")
    private String preview;
    @SerializedName("releaseSource")
    private String releaseSource;
    @SerializedName("sportType")
    private String sportType;
    @SerializedName("title")
    private String title;
    @SerializedName("userId")
    private String userId;

    /**
     * Setters only assign; none trims, validates or rejects null or empty input.
     */
    public void setSportType(String sportType) {
        this.sportType = sportType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getContent() {
        return content;
    }

    public String getCoverPicture() {
        return coverPicture;
    }

    public String getCoverPictureHd() {
        return coverPictureHd;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getKeywords() {
        return keywords;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public ArrayList<IndexLableLetterBean> getLabels() {
        return labels;
    }

    public String getMediaType() {
        return mediaType;
    }

    public String getPageViews() {
        return pageViews;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public String getPreview() {
        return preview;
    }

    public String getReleaseSource() {
        return releaseSource;
    }

    public String getSportType() {
        return sportType;
    }

    public String getTitle() {
        return title;
    }


    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCoverPicture(String coverPicture) {
        this.coverPicture = coverPicture;
    }

    public void setCoverPictureHd(String coverPictureHd) {
        this.coverPictureHd = coverPictureHd;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public void setLabels(ArrayList<IndexLableLetterBean> labels) {
        this.labels = labels;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    public void setPageViews(String pageViews) {
        this.pageViews = pageViews;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public void setPreview(String preview) {
        this.preview = preview;
    }

    public void setReleaseSource(String releaseSource) {
        this.releaseSource = releaseSource;
    }
}
