/*
 * Posts a community topic post instead of a news comment. It inherits the inspection and upload
 * chain and replaces only the final send, which goes to its own endpoint and parses the reply as a
 * CommunityPost into postResult. Upload failures still arrive on commentResult, because the parent
 * reports them there.
 */
package com.yb.ballworld.information.ui.home.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.rxjava.rxlife.RxLife;
import com.yb.ballworld.common.api.OnError;
import com.yb.ballworld.information.data.CommunityPost;

import rxhttp.RxHttp;

/**
 * 社区话题下发帖：与资讯评论同一流程，结果为帖子。
 */
public class TopicPublishCommentVM extends PublishCommentVM {

    public static final String PUBLISH_POST = "/qiutx-news/app/post/publish";

    public TopicPublishCommentVM(@NonNull Application application) {
        super(application);
    }

    @Override
    protected void send(String json) {
        api.getInfoApi(RxHttp.w(api.getBaseUrl() + PUBLISH_POST))
                .A(json)
                .q(CommunityPost.class)
                .as(RxLife.e(this))
                .b(data -> postResult.setData(data),
                        (OnError) error -> postResult.setError(error.getErrorCode() == 0 ? 1 : 0, error.getErrorMsg()));
    }
}
