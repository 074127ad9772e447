/*
 * Base fragment that builds its view, runs the setup hooks in a fixed order and defers initData
 * either to view creation or, when enableLazyData is true, to the first onResume. One dataLoaded
 * flag, reset on every new view, makes initData run once per view. It also offers placeholder page
 * states through an optional PlaceholderView, a single weakly held loading dialog, toasts, a
 * view-model lookup and routing of clicks to processClick.
 */
package com.yb.ballworld.common.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.yb.ballworld.baselib.widget.placeholder.PlaceholderView;
import com.yb.ballworld.common.dialog.LoadingDialog;

import java.lang.ref.WeakReference;

/**
 * Base of the app's pages: the view comes from viewBindRootView, else from getLayoutId; then
 * getIntentData, initVM, initView and bindEvent run, and initData at once or, with lazy data, on
 * the first resume.
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener {

    private View rootView;
    /**
     * True once initData has run for the current view; reset in onViewCreated, so a recreated view
     * loads again.
     */
    private boolean dataLoaded;
    /**
     * Held weakly so this fragment does not keep a dismissed dialog alive; at most one dialog is
     * tracked at a time.
     */
    private WeakReference<LoadingDialog> loadingDialog;

    protected abstract int getLayoutId();

    /**
     * A view-binding root to use instead of getLayoutId; null for none.
     */
    public View viewBindRootView() {
        return null;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // A non-null binding root wins, and getLayoutId is then never called.
        rootView = viewBindRootView();
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), container, false);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getIntentData();
        initVM();
        initView();
        bindEvent();
        dataLoaded = false;
        // Eager mode sets the flag before calling initData, so the onResume that follows does not
        // call it a second time.
        if (!enableLazyData()) {
            dataLoaded = true;
            initData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Lazy mode: the first resume after view creation loads the data, and later resumes find
        // the flag set and skip.
        if (!dataLoaded) {
            dataLoaded = true;
            initData();
        }
    }

    protected void getIntentData() {
    }

    protected void initVM() {
    }

    protected abstract void initView();

    protected void bindEvent() {
    }

    protected abstract void initData();

    /**
     * Loads the page's data again (a refresh or a retry).
     */
    protected void loadData() {
    }

    protected void processClick(View view) {
    }

    @Override
    public void onClick(View view) {
        processClick(view);
    }

    /**
     * With lazy data, initData waits for the page's first resume.
     */
    public boolean enableLazyData() {
        return false;
    }

    public <T extends View> T findView(int id) {
        // Works only after onCreateView; before that rootView is null.
        return rootView.findViewById(id);
    }

    public <T extends ViewModel> T getViewModel(Class<T> type) {
        // Scoped to this fragment, so the same instance comes back for the same type;
        // requireActivity throws if the fragment is not attached.
        return new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory
                .getInstance(requireActivity().getApplication())).get(type);
    }

    public PlaceholderView getPlaceholderView() {
        return null;
    }

    public void showPageLoading() {
        // With no placeholder view, which is the default, every page-state call does nothing.
        if (getPlaceholderView() != null) {
            getPlaceholderView().showLoading();
        }
    }

    public void hidePageLoading() {
        if (getPlaceholderView() != null) {
            getPlaceholderView().hide();
        }
    }

    public void showPageEmpty(String text) {
        if (getPlaceholderView() != null) {
            getPlaceholderView().showEmpty(text);
        }
    }

    public void showPageError(String text) {
        if (getPlaceholderView() != null) {
            getPlaceholderView().showError(text);
        }
    }

    public void showDialogLoading(String text) {
        // Any earlier dialog is dismissed first, so only one is ever shown.
        hideDialogLoading();
        LoadingDialog dialog = new LoadingDialog().setMessage(text);
        loadingDialog = new WeakReference<>(dialog);
        // Shown through the child fragment manager, so the dialog belongs to this fragment.
        dialog.showDialog(getChildFragmentManager());
    }

    public void hideDialogLoading() {
        if (loadingDialog != null && loadingDialog.get() != null) {
            // dismissAllowingStateLoss lets hiding work after the state is saved, where plain
            // dismiss would throw.
            loadingDialog.get().dismissAllowingStateLoss();
        }
        loadingDialog = null;
    }

    public WeakReference<LoadingDialog> getLoadingDialog() {
        return loadingDialog;
    }

    public void showToast(String text) {
        Toast.makeText(requireContext(), text, Toast.LENGTH_SHORT).show();
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        return (T) rootView.findViewById(id);
    }

    public void showDialogLoading() {
        showDialogLoading("");
    }

    public void showPageEmpty() {
        showPageEmpty(null);
    }

    public void showToastMsgLong(String text) {
        Toast.makeText(requireContext(), text, Toast.LENGTH_LONG).show();
    }
}
