/*
 * Pairs a video file with its cover image file; the constructor sets nothing, so both start null.
 */
package com.yb.ballworld.information.ui.home.bean;

import com.google.gson.annotations.SerializedName;

import java.io.File;

public class VideoFileUploadBean {
    @SerializedName("videoCoverFile")
    private File videoCoverFile;
    @SerializedName("videoFile")
    private File videoFile;
    public VideoFileUploadBean(){}
}
