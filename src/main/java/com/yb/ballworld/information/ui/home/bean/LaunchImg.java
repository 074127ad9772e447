/*
 * Holds one launch-screen entry from JSON, covering image, jump target, file type, validity dates,
 * status and sort. It also carries local-only state: a decoded Bitmap and a localPath that callers
 * set through setters once a file is on the device. title and contentId have no getters.
 */
package com.yb.ballworld.information.ui.home.bean;

import android.graphics.Bitmap;

import com.google.gson.annotations.SerializedName;

public class LaunchImg {

    @SerializedName("title")
    private String title;
    @SerializedName("imageUrl")
    private String imageUrl;
    @SerializedName("jumpType")
    private int jumpType;
    @SerializedName("jumpUrl")
    private String jumpUrl;
    @SerializedName("fileType")
    private int fileType;
    @SerializedName("localPath")
    private String localPath;
    /**
     * startDate and endDate stay raw strings. Nothing here parses them or checks that the start
     * comes before the end.
     */
    @SerializedName("startDate")
    private String startDate;
    @SerializedName("endDate")
    private String endDate;
    @SerializedName("status")
    private int status;
    @SerializedName("sort")
    private int sort;
    @SerializedName("contentId")
    private String contentId;
    /**
     * Not annotated and never filled from JSON here. It is null until setBitmap is called.
     */
    private Bitmap bitmap;

    public Bitmap getBitmap() {
        return bitmap;
    }

    public String getEndDate() {
        return endDate;
    }

    public int getFileType() {
        return fileType;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getJumpType() {
        return jumpType;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public String getLocalPath() {
        return localPath;
    }

    public int getSort() {
        return sort;
    }

    public String getStartDate() {
        return startDate;
    }

    public int getStatus() {
        return status;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /**
     * fileType can be changed locally after parsing, so it may no longer match the server's value.
     */
    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    /**
     * Overwrites any localPath that came from JSON.
     */
    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }
}
