/*
 * Gathers the parts of a video post that a user picks through setters: a path, a title, content
 * text, an image reference, chosen tags and a category. It is Serializable, so the whole draft can
 * be passed around as one object.
 */
package com.yb.ballworld.information.ui.home.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Java serialization of this object also requires InfoPublishCategoryBean and IndexLableLetterBean
 * to be Serializable whenever those fields are set, or writing it throws NotSerializableException.
 */
public class PublishVideoDataBean implements Serializable {
    public String getPath() {
        return path;
    }

    public ArrayList<IndexLableLetterBean> getTagList() {
        return tagList;
    }

    public String getTitle() {
        return title;
    }

    public String getUriStr() {
        return uriStr;
    }

    /**
     * 标签
     */
    @SerializedName("categoryBean")
    private InfoPublishCategoryBean categoryBean;
    public void setCategoryBean(InfoPublishCategoryBean categoryBean){
        this.categoryBean = categoryBean;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /**
     * Keeps the caller's list itself rather than a copy, so any edits the caller makes afterward
     * show up in this bean.
     */
    public void setTagList(ArrayList<IndexLableLetterBean> tagList) {
        this.tagList = tagList;
    }

    public String getContent() {
        return content;
    }

    /**
     * 视频url
     */
    @SerializedName("path")
    private String path;
    /**
     * 选中的标签
     */
    @SerializedName("tagList")
    private ArrayList<IndexLableLetterBean> tagList;

    /**
     * 视频标题
     */
    @SerializedName("title")
    private String title;

    /**
     * 资讯信息
     */
    @SerializedName("content")
    private String content;

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * 配图
     */
    @SerializedName("uriStr")
    private String  uriStr;

    public void setUriStr(String uriStr) {
        this.uriStr = uriStr;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
