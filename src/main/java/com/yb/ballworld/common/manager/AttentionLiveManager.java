/*
 * Shows a follow reminder dialog a fixed delay after start, unless onFollowSuccess has marked the
 * anchor as followed. The delay runs on a main-looper Handler, so the dialog is built on the main
 * thread. start restarts the countdown. release must be called when the screen goes away, to
 * cancel a pending reminder and close a dialog that is showing.
 */
package com.yb.ballworld.common.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;

/**
 * 关注提醒：登录的非粉丝观众看了一段时间后，提醒关注主播
 */
public class AttentionLiveManager {
    /** 开始观看后多久提醒 */
    private static final long REMIND_DELAY = 60 * 1000;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String nickname;
    private String headImage;
    private String levelImg;
    private int fromType;
    private boolean followed;
    private OnDialogShowType onDialogShowType;
    private View.OnClickListener attentionListener;
    private android.app.AlertDialog dialog;

    /**
     * One Runnable instance is kept so that removeCallbacks cancels exactly the callback that
     * start posted.
     */
    private final Runnable remind = this::show;

    public AttentionLiveManager(Context context, FragmentManager fragmentManager, LifecycleOwner owner) {
        this.context = context;
    }

    public void setAnchorInfo(String nickname, String headImage, String levelImg) {
        this.nickname = nickname;
        this.headImage = headImage;
        this.levelImg = levelImg;
    }

    public void setFromType(int fromType) {
        this.fromType = fromType;
    }

    public void setOnDialogShowType(OnDialogShowType onDialogShowType) {
        this.onDialogShowType = onDialogShowType;
    }

    public void addAttentionListener(View.OnClickListener listener) {
        this.attentionListener = listener;
    }

    public void start() {
        // Removing first keeps at most one reminder pending, so calling start twice restarts the
        // 60 second wait instead of showing two dialogs.
        handler.removeCallbacks(remind);
        handler.postDelayed(remind, REMIND_DELAY);
    }

    private void show() {
        // Also blocks a reminder posted by a start call made after following.
        if (followed) {
            return;
        }
        dialog = new android.app.AlertDialog.Builder(context)
                .setMessage("关注主播 " + nickname + "，开播不错过")
                .setPositiveButton("关注", (d, which) -> {
                    if (attentionListener != null) {
                        // The listener receives a null view, so it must not use its argument.
                        attentionListener.onClick(null);
                    }
                })
                .create();
        dialog.show();
        if (onDialogShowType != null) {
            // Tells the listener that the dialog is now showing.
            onDialogShowType.onShowType(true);
        }
    }

    public void onFollowSuccess() {
        followed = true;
        handler.removeCallbacks(remind);
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void release() {
        handler.removeCallbacks(remind);
        dismiss();
    }

    public interface OnDialogShowType {
        void onShowType(boolean isShowReport);
    }
}
