/*
 * An image view that clears its selected state whenever a LogoutEvent is posted on the
 * "KEY_LogoutEvent" bus channel, and that widens its own touch area through its parent. It
 * subscribes in onAttachedToWindow and unsubscribes in onDetachedFromWindow. observeForever is not
 * tied to a lifecycle, so the removal on detach is what ends the subscription.
 */
package com.yb.ballworld.material.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.TouchDelegate;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.github.skin.supportappcompat.widget.SkinCompatImageView;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.yb.ballworld.baselib.entity.LogoutEvent;

@SuppressLint("AppCompatCustomView")
public class AttentionView extends SkinCompatImageView {
    public AttentionView(Context context) {
        super(context);
    }

    public AttentionView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AttentionView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Kept in a field so the exact instance registered on attach can be removed again on detach.
     */
    private Observer<LogoutEvent> logoutObserver = logoutEvent -> onLogout(logoutEvent);

    private void onLogout(LogoutEvent logoutEvent){
        setSelected(false);
    }

    /**
     * 把点击区域向四周扩大半个自身尺寸
     */
    private void expandTouchArea(ViewGroup parent) {
        // The hit rect grows by half the width on each side and half the height on top and bottom.
        // A 40x20 view becomes an 80x40 touch region. The parent holds only one TouchDelegate, so
        // this replaces any delegate set before.
        Rect mRect = new Rect();
        this.getHitRect(mRect);
        mRect.top -= getMeasuredHeight() / 2;
        mRect.bottom += getMeasuredHeight() / 2;
        mRect.left -= getMeasuredWidth() / 2;
        mRect.right += getMeasuredWidth() / 2;
        parent.setTouchDelegate(new TouchDelegate(mRect, this));
    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        LiveEventBus.get("KEY_LogoutEvent", LogoutEvent.class).observeForever(logoutObserver);
        // Assumes the parent is a ViewGroup.
        ViewGroup parent = (ViewGroup) getParent();
        // Posted to the parent so it runs after layout, when the measured size and hit rect are
        // set.
        parent.post(() -> expandTouchArea(parent));
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        LiveEventBus.get("KEY_LogoutEvent",LogoutEvent.class).removeObserver(logoutObserver);
    }
}
