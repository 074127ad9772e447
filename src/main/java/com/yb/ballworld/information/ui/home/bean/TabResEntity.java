/*
 * Maps a home response with five block lists: custom labels and top, bullet, special and news-top
 * blocks. Each list holds a small nested bean that Gson fills from JSON. The nested beans have
 * private fields and no accessors here, so Gson writes them by reflection. Any list whose key is
 * absent stays null.
 */
package com.yb.ballworld.information.ui.home.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TabResEntity {
    @SerializedName("customLables")
    private List<CustomLablesBean> customLables;

    @SerializedName("topBlocks")
    private List<TopBlocksBean> topBlocks;

    @SerializedName("bulletBlocks")
    private List<BulletBlocksBean> bulletBlocks;

    @SerializedName("specialBlocks")
    private List<SpecialBlocksBean> specialBlocks;

    @SerializedName("newsTopBlocks")
    private List<NewsTopBlocksBean> newsTopBlocks;


    /**
     * The JSON key "id" becomes lableId here, just as it becomes blockId in the block beans below.
     */
    public static class CustomLablesBean {
        @SerializedName("id")
        private String lableId;
        @SerializedName("name")
        private String name;
        @SerializedName("jumpUrl")
        private String jumpUrl;
     }

    /**
     * Top, bullet and special blocks share the same six keys, and special blocks add sportId,
     * matchId and specialType on top of them.
     */
    public static class TopBlocksBean {
        @SerializedName("id")
        private String blockId;
        @SerializedName("title")
        private String title;
        @SerializedName("imgUrl")
        private String imgUrl;
        @SerializedName("jumpType")
        private int jumpType;
        @SerializedName("jumpId")
        private String jumpId;
        @SerializedName("jumpUrl")
        private String jumpUrl;
    }

    public static class BulletBlocksBean {
        @SerializedName("id")
        private String blockId;
        @SerializedName("title")
        private String title;
        @SerializedName("imgUrl")
        private String imgUrl;
        @SerializedName("jumpType")
        private int jumpType;
        @SerializedName("jumpId")
        private String jumpId;
        @SerializedName("jumpUrl")
        private String jumpUrl;
    }

    public static class SpecialBlocksBean {
        @SerializedName("id")
        private String blockId;
        @SerializedName("title")
        private String title;
        @SerializedName("imgUrl")
        private String imgUrl;
        @SerializedName("jumpType")
        private int jumpType;
        @SerializedName("jumpId")
        private String jumpId;
        @SerializedName("jumpUrl")
        private String jumpUrl;
        @SerializedName("sportId")
        private String sportId;
        @SerializedName("matchId")
        private String matchId;
        @SerializedName("specialType")
        private int specialType;
    }

    public static class NewsTopBlocksBean {
        @SerializedName("id")
        private String blockId;
        @SerializedName("title")
        private String title;
        @SerializedName("imgUrl")
        private String imgUrl;
        @SerializedName("newsId")
        private String newsId;
        @SerializedName("preview")
        private String preview;
        /**
         * Because this is typed Object, Gson picks the Java type from the JSON value: a number
         * arrives as a Double, a string as a String and a JSON null as null.
         */
        @SerializedName("commentNumber")
        private Object commentNumber;
    }

}
