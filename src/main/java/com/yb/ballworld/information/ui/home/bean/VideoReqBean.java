/*
 * Carries a video post request: a title, text, cover and video files, a type string, chosen tags
 * and a category id. All of these are set once through the constructor, and the class has no
 * setters afterward.
 */
package com.yb.ballworld.information.ui.home.bean;

import com.google.gson.annotations.SerializedName;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;

public class VideoReqBean implements Serializable {
    @SerializedName("title")
    private String title;

    @SerializedName("content")
    private String content;

    private File videoFaceFile;
    private File videoFile;

    @SerializedName("type")
    private String type;

    @SerializedName("paramTagsList")
    private ArrayList<IndexLableLetterBean> paramTagsList;

    @SerializedName("categoryId")
    private String categoryId;

    public ArrayList<IndexLableLetterBean> getParamTagsList() {
        return paramTagsList;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public File getVideoFaceFile() {
        return videoFaceFile;
    }

    public File getVideoFile() {
        return videoFile;
    }

    public VideoReqBean(String title, String content, File videoFaceFile, File videoFile, String type, ArrayList<IndexLableLetterBean> paramTagsList ,String categoryId) {
        this.title = title;
        this.content = content;
        this.videoFaceFile = videoFaceFile;
        this.videoFile = videoFile;
        this.type = type;
        // The tag list is stored by reference, so later changes the caller makes to it show up
        // here.
        this.paramTagsList = paramTagsList;
        this.categoryId = categoryId;
    }

    public String getContent() {
        return content;
    }
}
