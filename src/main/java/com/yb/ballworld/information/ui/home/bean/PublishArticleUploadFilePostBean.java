/*
 * Bundles an upload outcome with two string-to-string maps. The three-argument constructor stores
 * the maps by reference. The no-arg constructor, which Gson uses when parsing, leaves both maps
 * null and uploadSuccess false until fields are filled.
 */
package com.yb.ballworld.information.ui.home.bean;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class PublishArticleUploadFilePostBean {
    @SerializedName("imgUrlMap")
    private Map<String, String> imgUrlMap;
    @SerializedName("preImgUrlMap")
    private Map<String, String> preImgUrlMap;
    @SerializedName("uploadSuccess")
    private boolean uploadSuccess;

    public PublishArticleUploadFilePostBean(boolean uploadSuccess, Map<String, String> imgUrlMap, Map<String, String> preImgUrlMap) {
        this.uploadSuccess = uploadSuccess;
        this.imgUrlMap = imgUrlMap;
        this.preImgUrlMap = preImgUrlMap;
    }

    public Map<String, String> getImgUrlMap() {
        return imgUrlMap;
    }

    public Map<String, String> getPreImgUrlMap() {
        return preImgUrlMap;
    }

    public boolean isUploadSuccess() {
        return uploadSuccess;
    }

    public PublishArticleUploadFilePostBean() {
    }
}
