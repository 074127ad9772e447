/*
 * Holds one page of an info list response: paging counters plus rows, each row with a nested
 * author. Gson fills everything by the keys shown, and no accessors are declared.
 */
package com.yb.ballworld.information.ui.home.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InfoListEntity {

    /**
     * pageNum, pageSize, totalPage and totalCount come straight from the server. Nothing here
     * checks them against each other or against the list size.
     */
    @SerializedName("updateNum")
    private int updateNum;
    @SerializedName("totalCount")
    private int totalCount;
    @SerializedName("pageNum")
    private int pageNum;
    @SerializedName("pageSize")
    private int pageSize;
    @SerializedName("totalPage")
    private int totalPage;
    @SerializedName("list")
    private List<ListBean> list;

    public static class ListBean {

        @SerializedName("id")
        private String infoId;
        @SerializedName("title")
        private String title;
        @SerializedName("imgUrl")
        private String imgUrl;
        @SerializedName("preview")
        private String preview;
        @SerializedName("mediaType")
        private int mediaType;
        @SerializedName("playUrl")
        private String playUrl;
        @SerializedName("showType")
        private int showType;
        @SerializedName("userId")
        private String userId;
        @SerializedName("likeCount")
        private int likeCount;
        @SerializedName("commentCount")
        private int commentCount;
        @SerializedName("appShowType")
        private int appShowType;
        @SerializedName("isLike")
        private boolean isLike;
        @SerializedName("createdDate")
        private String createdDate;
        @SerializedName("user")
        private UserBean user;
        @SerializedName("webShareUrl")
        private String webShareUrl;
        /**
         * Declared as Object, so Gson picks the runtime type from the JSON: an array becomes a
         * List, an object becomes a Map, and a number becomes a Double.
         */
        @SerializedName("newsImgs")
        private Object newsImgs;
        @SerializedName("gray")
        private boolean gray;

        public static class UserBean {

            @SerializedName("id")
            private String userId;
            @SerializedName("nickname")
            private String nickname;
            @SerializedName("headImgUrl")
            private String headImgUrl;
            @SerializedName("personalDesc")
            private String personalDesc;
            /**
             * These three counts are Object-typed. A JSON value of 12 arrives as the Double 12.0,
             * and a quoted value arrives as a String, so readers must check the type before
             * casting.
             */
            @SerializedName("followerCount")
            private Object followerCount;
            @SerializedName("articleCount")
            private Object articleCount;
            @SerializedName("attentionStatus")
            private Object attentionStatus;
        }
    }
}
