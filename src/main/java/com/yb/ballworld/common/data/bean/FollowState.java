/*
 * Carries a follow or unfollow of one user through LiveEventBus: postFollowChangeEvent wraps the
 * flag and user id in a FollowState and posts it, and registerFollowChangeEvent attaches an
 * observer, tied to the given owner, that receives those objects.
 */
package com.yb.ballworld.common.data.bean;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;

/**
 * 关注状态变化：某用户被关注（follow 为 true）或取消关注，经 KEY_FOLLOW_CHANGE_EVENT 通知
 */
public class FollowState {
    /**
     * Both methods use this key with the same class, so posters and observers meet on one channel.
     */
    private static final String KEY_FOLLOW_CHANGE_EVENT = "KEY_FOLLOW_CHANGE_EVENT";

    private final boolean follow;
    private final String userId;

    public FollowState(boolean follow, String userId) {
        this.follow = follow;
        this.userId = userId;
    }

    public boolean isFollow() {
        return follow;
    }

    public String getUserId() {
        return userId;
    }

    public static void postFollowChangeEvent(boolean follow, String userId) {
        LiveEventBus.get(KEY_FOLLOW_CHANGE_EVENT, FollowState.class).post(new FollowState(follow, userId));
    }

    public static void registerFollowChangeEvent(LifecycleOwner owner, Observer<FollowState> observer) {
        LiveEventBus.get(KEY_FOLLOW_CHANGE_EVENT, FollowState.class).observe(owner, observer);
    }
}
