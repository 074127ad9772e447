/*
 * Holds one category option for the publish page, mapped by Gson and Serializable. Only id and
 * name are exposed.
 */
package com.yb.ballworld.information.ui.home.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Describe:投稿页面的标签数据
 */
public class InfoPublishCategoryBean implements Serializable {

    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    /**
     * sort is kept as a string, so ordering by it is lexical, not numeric, unless the caller
     * parses it.
     */
    @SerializedName("sort")
    private String sort;
    @SerializedName("imgUrl")
    private String imgUrl;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
