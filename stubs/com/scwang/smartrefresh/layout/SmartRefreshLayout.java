// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout, not served; the served 2.x
// has another package). Short names as the app calls them: p() ends a refresh, l() ends a
// load-more, o() ends it with no more data, F(enable) turns load-more on or off. Pulling the
// content down at its top starts a refresh; pulling it up at its end starts a load-more.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout {

    public static final int STATE_NONE = 0;
    public static final int STATE_REFRESHING = 1;
    public static final int STATE_LOADING = 2;

    private int state = STATE_NONE;
    private boolean enableLoadMore = true;
    private boolean noMoreData;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private final int pullDistance;
    private float downY;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        pullDistance = ViewConfiguration.get(context).getScaledTouchSlop() * 4;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    /** finishRefresh: a new refresh also makes more data loadable again. */
    public SmartRefreshLayout p() {
        if (state == STATE_REFRESHING) {
            state = STATE_NONE;
        }
        noMoreData = false;
        return this;
    }

    /** finishLoadMore */
    public SmartRefreshLayout l() {
        if (state == STATE_LOADING) {
            state = STATE_NONE;
        }
        return this;
    }

    /** finishLoadMoreWithNoMoreData: no load-more starts until the next refresh. */
    public SmartRefreshLayout o() {
        l();
        noMoreData = true;
        return this;
    }

    /** setEnableLoadMore */
    public SmartRefreshLayout F(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            return false;
        }
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && pulled(ev.getY() - downY) != STATE_NONE;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            // In this stub no header or footer is drawn and the content never moves: a refresh or
            // load-more starts on release once the finger has travelled four touch slops, whereas
            // the library drags the content under the finger and starts only when it is released
            // past the header or footer height.
            start(pulled(ev.getY() - downY));
        }
        return true;
    }

    /** The state a pull of dy pixels leads to, STATE_NONE if none. */
    private int pulled(float dy) {
        View content = getChildCount() > 0 ? getChildAt(0) : null;
        if (state != STATE_NONE || content == null || Math.abs(dy) < pullDistance) {
            return STATE_NONE;
        }
        if (dy > 0 && !content.canScrollVertically(-1)) {
            return STATE_REFRESHING;
        }
        if (dy < 0 && enableLoadMore && !noMoreData && !content.canScrollVertically(1)) {
            return STATE_LOADING;
        }
        return STATE_NONE;
    }

    private void start(int newState) {
        if (newState == STATE_NONE) {
            return;
        }
        state = newState;
        if (newState == STATE_REFRESHING && refreshListener != null) {
            refreshListener.onRefresh(this);
        } else if (newState == STATE_LOADING && loadMoreListener != null) {
            loadMoreListener.onLoadMore(this);
        }
    }
}
