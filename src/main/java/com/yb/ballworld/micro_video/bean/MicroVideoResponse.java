/*
 * Gson fills totalPage and list through SerializedName annotations that match the JSON keys, so
 * the Java names can change without breaking parsing; both fields are read-only.
 */
package com.yb.ballworld.micro_video.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A page of short videos as the backend sends it: the page count and the videos of this page.
 */
public class MicroVideoResponse {
    @SerializedName("totalPage")
    private int totalPage;
    @SerializedName("list")
    private List<MicroVideo> list;

    public int getTotalPage() {
        return totalPage;
    }

    public List<MicroVideo> getList() {
        return list;
    }
}
