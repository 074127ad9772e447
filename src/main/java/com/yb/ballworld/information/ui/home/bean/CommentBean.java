/*
 * Gson model for one page of comments: paging counters plus a list of ListBean rows. Each row is a
 * MultiItemEntity, so a BaseQuickAdapter multi-type list picks its layout from getItemType. That
 * value depends only on whether the row has a ParentBeanX, the comment being replied to, which can
 * itself nest a ParentBean. Every nested class implements Serializable, so a whole page can go
 * through Java serialization, for example in a Bundle.
 */
package com.yb.ballworld.information.ui.home.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CommentBean implements Serializable {

    /**
     * Any counter missing from the JSON stays 0, because Gson leaves absent fields at their Java
     * defaults.
     */
    @SerializedName("totalCount")
    private int totalCount;
    @SerializedName("pageNum")
    private int pageNum;
    @SerializedName("pageSize")
    private int pageSize;
    @SerializedName("totalPage")
    private int totalPage;
    /**
     * Stays null if the response has no "list" key, so callers must check it before iterating.
     */
    @SerializedName("list")
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public int getTotalPage() {
        return totalPage;
    }

    /**
     * One comment row. Fields with setters can be changed locally after parsing, for example the
     * like state and like count, or whether all replies are shown.
     */
    public static class ListBean implements MultiItemEntity, Serializable {

        /**
         * The JSON key is mapped onto displayAllReply. isDisplayAllReply and setDisplayAllReply
         * read and change the same field.
         */
        @SerializedName("isDiaplayAllReply")
        private boolean displayAllReply;

        @SerializedName("sonNum")
        private int sonNum;
        @SerializedName("commentType")
        private int commentType;
        @SerializedName("type")
        private int type;
        @SerializedName("content")
        private String content;
        @SerializedName("createdDate")
        private String createdDate;
        @SerializedName("headImgUrl")
        private String headImgUrl;
        @SerializedName("id")
        private int id;
        @SerializedName("imgUrl1")
        private String imgUrl1;
        @SerializedName("imgUrl2")
        private String imgUrl2;
        @SerializedName("imgUrl3")
        private String imgUrl3;
        @SerializedName("isLike")
        private boolean isLike;
        @SerializedName("likeCount")
        private int likeCount;
        @SerializedName("mainCommentId")
        private int mainCommentId;
        @SerializedName("mediaType")
        private int mediaType;
        @SerializedName("newsId")
        private String newsId;
        @SerializedName("nickName")
        private String nickName;
        @SerializedName("title")
        private String title;
        @SerializedName("userId")
        private int userId;
        @SerializedName("videoCoverUrl")
        private String videoCoverUrl;
        @SerializedName("videoUrl")
        private String videoUrl;
        @SerializedName("replyId")
        private int replyId;

        /**
         * The only reader of content in this class. setContent writes the same field.
         */
        public String getContent2() {
            return content;
        }

        @SerializedName("parent")
        private ParentBeanX parent;


        public String getCreatedDate() {
            return createdDate;
        }

        public String getHeadImgUrl() {
            return headImgUrl;
        }

        public int getId() {
            return id;
        }

        public int getLikeCount() {
            return likeCount;
        }

        public int getMainCommentId() {
            return mainCommentId;
        }

        public String getNickName() {
            return nickName;
        }

        /**
         * Only the parent object decides the type; commentType and type are not checked. For
         * example, {"id":5} gives 1, while {"id":5,"parent":{"id":3}} gives 2.
         */
        @Override
        public int getItemType() {//回复评论
            if (parent == null) {
                return 1;
            }
            return 2;
        }

        public ParentBeanX getParent() {
            return parent;
        }

        public int getSonNum() {
            return sonNum;
        }

        public boolean isDisplayAllReply() {
            return displayAllReply;
        }

        public boolean isLike() {
            return isLike;
        }

        public void setCommentType(int commentType) {
            this.commentType = commentType;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCreatedDate(String createdDate) {
            this.createdDate = createdDate;
        }

        public void setDisplayAllReply(boolean displayAllReply) {
            this.displayAllReply = displayAllReply;
        }

        public void setHeadImgUrl(String headImgUrl) {
            this.headImgUrl = headImgUrl;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setLike(boolean like) {
            isLike = like;
        }

        public void setLikeCount(int likeCount) {
            this.likeCount = likeCount;
        }

        public void setMainCommentId(int mainCommentId) {
            this.mainCommentId = mainCommentId;
        }

        public void setNewsId(String newsId) {
            this.newsId = newsId;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setParent(ParentBeanX parent) {
            this.parent = parent;
        }

        public void setReplyId(int replyId) {
            this.replyId = replyId;
        }

        public void setSonNum(int sonNum) {
            this.sonNum = sonNum;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        /**
         * Copy of the comment being replied to. It has the same fields as ListBean, but only id,
         * nickName and content have getters.
         */
        public static class ParentBeanX implements Serializable {

            @SerializedName("commentType")
            private int commentType;
            @SerializedName("content")
            private String content;
            @SerializedName("createdDate")
            private String createdDate;
            @SerializedName("headImgUrl")
            private String headImgUrl;
            @SerializedName("id")
            private int id;
            @SerializedName("imgUrl1")
            private String imgUrl1;
            @SerializedName("imgUrl2")
            private String imgUrl2;
            @SerializedName("imgUrl3")
            private String imgUrl3;
            @SerializedName("isLike")
            private boolean isLike;
            @SerializedName("likeCount")
            private int likeCount;
            @SerializedName("mainCommentId")
            private int mainCommentId;
            @SerializedName("mediaType")
            private int mediaType;
            @SerializedName("newsId")
            private String newsId;
            @SerializedName("nickName")
            private String nickName;
            @SerializedName("title")
            private String title;
            @SerializedName("userId")
            private int userId;
            @SerializedName("videoCoverUrl")
            private String videoCoverUrl;
            @SerializedName("videoUrl")
            private String videoUrl;

            /**
             * One more level of nesting for the parent's own parent.
             */
            @SerializedName("parent")
            private ParentBean parent;
            @SerializedName("replyId")
            private int replyId;
            @SerializedName("sonNum")
            private int sonNum;

            public int getId() {
                return id;
            }

            public String getNickName() {
                return nickName;
            }

            public String getContent() {
                return content;
            }

            /**
             * Has no fields, so Gson skips every key of the nested object and only records whether
             * it was present.
             */
            public static class ParentBean implements Serializable {


            }
        }
    }
}
