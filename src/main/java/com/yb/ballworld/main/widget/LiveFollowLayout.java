/*
 * Shows a follow label above a fan count and keeps the count in step with follow changes locally,
 * without refetching it. setFansCount and setLastFollowState seed the state; showFollowState then
 * adjusts the count only when the follow state differs from the last one seen.
 */
package com.yb.ballworld.main.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 直播间关注按钮：关注状态和粉丝数
 */
public class LiveFollowLayout extends LinearLayout {
    private final TextView followText;
    private final TextView fansCountView;
    private boolean lastFollowState;
    private long fansCount;

    public LiveFollowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        followText = new TextView(context);
        fansCountView = new TextView(context);
        addView(followText);
        addView(fansCountView);
    }

    public void setLastFollowState(boolean following) {
        lastFollowState = following;
    }

    public void setFansCount(long count) {
        fansCount = count;
        fansCountView.setText(String.valueOf(count));
    }

    public void setFansCountVisibility(boolean visible) {
        fansCountView.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * 显示关注状态；粉丝数随状态变化加减。主播本人看不到按钮
     */
    public void showFollowState(boolean following, boolean self) {
        // The same state twice changes nothing, so repeated refreshes don't double-count. For
        // example, with count 10 and last state false, showFollowState(true) gives 11, a second
        // call stays at 11, and false brings it back to 10.
        if (following != lastFollowState) {
            // Clamped at zero, so unfollowing at 0 shows 0, not -1.
            fansCount = Math.max(0, fansCount + (following ? 1 : -1));
            fansCountView.setText(String.valueOf(fansCount));
            lastFollowState = following;
        }
        setSelected(following);
        followText.setText(following ? "已关注" : "关注");
        setVisibility(self ? GONE : VISIBLE);
    }
}
