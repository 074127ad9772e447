/*
 * Has the same request shape as VideoReqBean, without a category id, and is built once through the
 * constructor. The fields are package-private, so other classes in this package can also read or
 * change them directly.
 */
package com.yb.ballworld.information.ui.home.bean;

import com.google.gson.annotations.SerializedName;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;

public class VideoUploadBean implements Serializable {
    @SerializedName("title")
    String title;
    @SerializedName("content")
    String content;

    /**
     * File is Serializable, so Java serialization of this bean works as long as the
     * IndexLableLetterBean elements are Serializable too.
     */
    File videoFaceFile;
    File videoFile;

    @SerializedName("type")
    String type;

    @SerializedName("paramTagsList")
    ArrayList<IndexLableLetterBean>paramTagsList;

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

    public VideoUploadBean(String title, String content, File videoFaceFile, File videoFile, String type, ArrayList<IndexLableLetterBean> paramTagsList) {
        this.title = title;
        this.content = content;
        this.videoFaceFile = videoFaceFile;
        this.videoFile = videoFile;
        this.type = type;
        // The list is stored by reference, not copied.
        this.paramTagsList = paramTagsList;
    }

    public String getContent() {
        return content;
    }
}
