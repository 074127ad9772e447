/*
 * Base dialog fragment that inflates the layout named by getLayoutId, or falls back to
 * DialogFragment's own view when that is 0, then calls initView, bindListeners and initData once
 * the view exists. Every onStart reapplies the cancel flag and widens the window to full width,
 * pinning it to the bottom when showBottom is set, so setOutCancel and setShowBottom take effect
 * only if called before the dialog starts. Dismissal reaches the optional OnDismissListener after
 * the framework's own handling.
 */
package com.yb.ballworld.common.base;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * 弹框基类：getLayoutId 的布局，依次 initView、bindListeners、initData；可设置点外部/返回取消和底部显示
 */
public class BaseDialogFragment extends DialogFragment {

    private View rootView;
    private boolean outCancel = true;
    private boolean showBottom;

    private OnDismissListener onDismissListener;

    /** The dialog's layout; 0 when a subclass builds its own view. */
    protected int getLayoutId() {
        return 0;
    }

    protected void initView() {
    }

    protected void bindListeners() {
    }

    protected void initData() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // getLayoutId is read twice here; with 0 the super view may be null, and then rootView is
        // null and findView would throw.
        rootView = getLayoutId() == 0 ? super.onCreateView(inflater, container, savedInstanceState)
                : inflater.inflate(getLayoutId(), container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        bindListeners();
        initData();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Applied here rather than in the setter, so a flag set before show still counts; false
        // blocks both back-press and outside-touch cancel.
        setCancelable(outCancel);
        // getDialog is null when the fragment is embedded as a plain view, and window setup is
        // skipped then.
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            if (showBottom) {
                params.gravity = Gravity.BOTTOM;
            }
            window.setAttributes(params);
        }
    }

    /**
     * Valid only after onCreateView; the cast is unchecked, so a wrong T fails with
     * ClassCastException at the caller.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T findView(int id) {
        return (T) rootView.findViewById(id);
    }

    public void setOutCancel(boolean outCancel) {
        this.outCancel = outCancel;
    }

    public void setShowBottom(boolean showBottom) {
        this.showBottom = showBottom;
    }

    public void showDialog(FragmentManager manager) {
        // The concrete class's simple name is the tag, so two dialogs of the same class share one
        // tag.
        show(manager, getClass().getSimpleName());
    }

    public void setOnDismissListener(OnDismissListener listener) {
        this.onDismissListener = listener;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // The listener runs after the framework has handled the dismissal.
        super.onDismiss(dialog);
        if (onDismissListener != null) {
            onDismissListener.onDismiss();
        }
    }

    public interface OnDismissListener {
        void onDismiss();
    }
}
