/*
 * Loads and posts comments through BaseHttpApi and reports each result through its LiveDataWrap
 * fields. Comment and reply lists share request, which keeps two counters: page for comments and
 * replyPage for replies, each set to the page after the last one loaded. A first page also posts
 * the total count and, when it has no rows, the empty-list error code. A like posts the row
 * position, and publishing posts the server's answer.
 */
package com.yb.ballworld.information.ui.home.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.rxjava.rxlife.RxLife;
import com.yb.ballworld.common.api.BaseHttpApi;
import com.yb.ballworld.common.api.ErrorInfo;
import com.yb.ballworld.common.api.OnError;
import com.yb.ballworld.common.base.BaseViewModel;
import com.yb.ballworld.common.livedata.LiveDataWrap;
import com.yb.ballworld.information.ui.home.bean.CommentBean;
import com.yb.ballworld.information.ui.home.bean.PublishCommentReqBean;
import com.yb.ballworld.information.ui.home.bean.PublishCommentResBean;

import java.util.List;

import rxhttp.RxHttp;
import rxhttp.wrapper.exception.ParseException;

/**
 * 短视频评论：评论列表（第一页按热度，之后按时间并排除已显示的热评）、回复列表、点赞、发表。
 * 列表失败码：Integer.MIN_VALUE 没有评论，Integer.MAX_VALUE 后台消息，其他为网络错误。
 */
public class CommentVM extends BaseViewModel {

    public static final String COMMENT_LIST = "/qiutx-news/app/news/comment/list";
    public static final String REPLY_LIST = "/qiutx-news/app/news/comment/reply/list";
    public static final String COMMENT_LIKE = "/qiutx-news/app/news/comment/like/";
    /**
     * Rows asked for per page of comments or replies.
     */
    private static final int PAGE_SIZE = 15;

    private final BaseHttpApi api = new BaseHttpApi();
    /**
     * Next comment page to load; replies keep their own counter in replyPage.
     */
    private int page = 1;
    private int replyPage = 1;

    public final LiveDataWrap<Integer> likeResult = new LiveDataWrap<>();
    public final LiveDataWrap<PublishCommentResBean> publishResult = new LiveDataWrap<>();
    public final LiveDataWrap<Integer> commentCountResult = new LiveDataWrap<>();
    public final LiveDataWrap<List<CommentBean.ListBean>> commentListResult = new LiveDataWrap<>();
    public final LiveDataWrap<List<CommentBean.ListBean>> replyListResult = new LiveDataWrap<>();

    public CommentVM(@NonNull Application application) {
        super(application);
    }

    /**
     * Resets only the comment counter and leaves replyPage untouched.
     */
    public void resetPage() {
        page = 1;
    }

    /**
     * 第一页
     */
    public void loadComments(String targetId, String sort, List<Integer> excludes, boolean isRefresh) {
        // A refresh asks for page 1 and leaves page as it was. Otherwise it asks for page and
        // moves it on after success, so page 3 loads 3 and page becomes 4.
        request(COMMENT_LIST, "newsId", targetId, sort, excludes, isRefresh ? 1 : page, commentListResult, !isRefresh);
    }

    /**
     * 下一页
     */
    public void loadMoreComments(String targetId, String sort, List<Integer> excludes, boolean isRefresh) {
        // Same request as loadComments; isRefresh alone chooses the page.
        loadComments(targetId, sort, excludes, isRefresh);
    }

    public void loadReplies(String commentId, boolean isRefresh) {
        // Replies always advance: a refresh loads page 1 and sets replyPage to 2.
        request(REPLY_LIST, "commentId", commentId, null, null, isRefresh ? 1 : replyPage, replyListResult, true);
    }

    private void request(String path, String idKey, String id, String sort, List<Integer> excludes, int pageNum,
                         LiveDataWrap<List<CommentBean.ListBean>> result, boolean advancePage) {
        // excludeIds joins the list with commas, so [12, 30] is sent as "12,30"; a null or empty
        // list sends null.
        api.getInfoApi(RxHttp.u(api.getBaseUrl() + path))
                .a(idKey, id)
                .a("sort", sort)
                .a("excludeIds", excludes == null || excludes.isEmpty() ? null : TextUtils.join(",", excludes))
                .a("pageNum", pageNum)
                .a("pageSize", PAGE_SIZE)
                .q(CommentBean.class)
                .as(RxLife.e(this))
                .b(bean -> {
                    // Any first page, replies included, posts the total count.
                    if (pageNum == 1) {
                        commentCountResult.setData(bean.getTotalCount());
                    }
                    if (advancePage) {
                        // An identity check picks which counter to move.
                        if (result == replyListResult) {
                            replyPage = pageNum + 1;
                        } else {
                            page = pageNum + 1;
                        }
                    }
                    // An empty first page reports Integer.MIN_VALUE instead of data, while an
                    // empty later page posts an empty list.
                    if (pageNum == 1 && (bean.getList() == null || bean.getList().isEmpty())) {
                        result.setError(Integer.MIN_VALUE, "");
                    } else {
                        result.setData(bean.getList() == null ? new java.util.ArrayList<>() : bean.getList());
                    }
                }, (OnError) error -> result.setError(listErrorCode(error), error.getErrorMsg()));
    }

    private static int listErrorCode(ErrorInfo error) {
        // A parse failure maps to Integer.MAX_VALUE, the code named for a backend message; other
        // errors keep their own code.
        return error.getThrowable() instanceof ParseException ? Integer.MAX_VALUE : error.getErrorCode();
    }

    /**
     * 点赞，结果为所在位置
     */
    public void submitLike(int pos, int commentId) {
        // The comment id ends the path, so 42 gives ".../comment/like/42"; success posts pos, not
        // the server's answer.
        api.getInfoApi(RxHttp.v(api.getBaseUrl() + COMMENT_LIKE + commentId))
                .t()
                .as(RxLife.e(this))
                .b(data -> likeResult.setData(pos), (OnError) error -> likeResult.setError(error.getErrorCode(), error.getErrorMsg()));
    }

    /**
     * @param type     "0" 回复，"1" 评论
     * @param parentId 回复的评论，评论时为 null
     */
    public void publishComment(String type, String content, String targetId, String parentId) {
        PublishCommentReqBean bean = new PublishCommentReqBean();
        bean.setType(type);
        bean.setContent(content);
        bean.setNewsId(targetId);
        bean.setReplyId(parentId);
        // The request bean is sent as a Gson JSON string to PublishCommentVM's publish path.
        api.getInfoApi(RxHttp.w(api.getBaseUrl() + PublishCommentVM.PUBLISH_COMMENT))
                .A(new Gson().toJson(bean))
                .q(PublishCommentResBean.class)
                .as(RxLife.e(this))
                .b(publishResult::setData, (OnError) error -> publishResult.setError(error.getErrorCode(), error.getErrorMsg()));
    }
}
