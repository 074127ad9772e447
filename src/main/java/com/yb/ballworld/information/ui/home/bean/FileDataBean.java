/*
 * Gson model of the reply to an image upload, holding the image URL, a preview URL and a path.
 */
package com.yb.ballworld.information.ui.home.bean;

import com.google.gson.annotations.SerializedName;

/**
 * @Description 上传图片回调数据
 */
public class FileDataBean {

    @SerializedName("imgUrl")
    private String imgUrl;
    @SerializedName("preImgUrl")
    private String preImgUrl;
    /**
     * imgPath has no getter, so its value shows only in toString.
     */
    @SerializedName("imgPath")
    private String imgPath;

    public String getImgUrl() {
        return imgUrl;
    }

    public String getPreImgUrl() {
        return preImgUrl;
    }

    @Override
    public String toString() {
        return "FileDataBean{" +
                "imgUrl='" + imgUrl + '\'' +
                ", preImgUrl='" + preImgUrl + '\'' +
                ", imgPath='" + imgPath + '\'' +
                '}';
    }
}
