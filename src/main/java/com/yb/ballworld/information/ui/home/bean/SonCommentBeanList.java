/*
 * Wraps one page of child comments as Gson reads it from JSON, with the comment list plus paging
 * counts.
 */
package com.yb.ballworld.information.ui.home.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SonCommentBeanList {
    public CommitBeanList getCommitBeanList() {
        return commitBeanList;
    }

    private CommitBeanList commitBeanList;

    public static class CommitBeanList{

        /**
         * Returns null when the JSON has no list key, so callers must check for null before
         * iterating.
         */
        public List<CommentBean.ListBean> getList() {
            return list;
        }

        @SerializedName("list")
        private List<CommentBean.ListBean> list;

        @SerializedName("newsId")
        private long newsId;
        @SerializedName("totalCount")
        private int totalCount;
        @SerializedName("totalPage")
        private int totalPage;
        @SerializedName("pageNum")
        private int pageNum;
        @SerializedName("pageSize")
        private int pageSize;
        public int getTotalCount(){
            return totalCount;
        }

        public int getTotalPage() {
            return totalPage;
        }
    }
}
