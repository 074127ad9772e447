/*
 * Pairs a title with a list of IndexLableLetterBean parsed by Gson. getList and getTagList return
 * the same stored list, and setList replaces the reference without copying it.
 */
package com.yb.ballworld.information.ui.home.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class OutSideIndexListLableLetterBean implements Serializable {
    @SerializedName("list")
    private List<IndexLableLetterBean> list;
    @SerializedName("title")
    private String title;

    public List<IndexLableLetterBean> getList() {
        return list;
    }

    public List<IndexLableLetterBean> getTagList() {
        return list;
    }

    public String getTitle() {
        return title;
    }

    public void setList(List<IndexLableLetterBean> list) {
        this.list = list;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
