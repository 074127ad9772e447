/*
 * Lists the odds rows for one match in a pull-to-refresh list with a header and no paging. The
 * match id goes from the arguments into GuessVM, which loads both the match detail and the odds. A
 * pull reloads only the odds. Odds results fill GuessIndexAdapter through handleDataResult, and
 * the match item reaches the same adapter from two places so that rows get it whichever load
 * answers first.
 */
package com.yb.ballworld.main.ui.fragment;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yb.ballworld.baselib.widget.placeholder.PlaceholderView;
import com.yb.ballworld.common.base.BaseRefreshFragment;
import com.yb.ballworld.common.livedata.LiveDataResult;
import com.yb.ballworld.main.R;
import com.yb.ballworld.main.databinding.FragmentGuessBinding;
import com.yb.ballworld.main.databinding.LayoutGuessHeaderBinding;
import com.yb.ballworld.main.ui.adapter.GuessIndexAdapter;
import com.yb.ballworld.main.vm.GuessVM;

import java.util.List;

public class GuessFragment extends BaseRefreshFragment {
    private FragmentGuessBinding binding;
    private GuessVM viewModel;
    private GuessIndexAdapter adapter;

    /**
     * GuessVM.parseArguments reads the id back in initVM, so it is stored under "matchId".
     */
    public static GuessFragment newInstance(String matchId) {
        GuessFragment fragment = new GuessFragment();
        Bundle arguments = new Bundle();
        arguments.putString("matchId", matchId);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    public View viewBindRootView() {
        binding = FragmentGuessBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initVM() {
        super.initVM();
        viewModel = getViewModel(GuessVM.class);
        viewModel.setOwner(this);
        // The arguments are parsed here, before initData needs the match id.
        viewModel.parseArguments(getArguments());
    }

    @Override
    protected void initView() {
        initRefreshLayout();
        setEnableLoadMore(false);
        adapter = new GuessIndexAdapter();
        // The header is inflated once and stays above every data set that setNewData puts in.
        adapter.addHeaderView(LayoutGuessHeaderBinding.inflate(getLayoutInflater()).getRoot());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(binding.recyclerView.getContext()));
        DividerItemDecoration decoration = new DividerItemDecoration(binding.recyclerView.getContext(), DividerItemDecoration.VERTICAL);
        GradientDrawable drawable = new GradientDrawable();
        // A drawable 10 dp high used as the divider, giving that gap between rows.
        drawable.setSize(1, getResources().getDimensionPixelSize(R.dimen.dp_10));
        decoration.setDrawable(drawable);
        View footer = new View(binding.recyclerView.getContext());
        // A 34 dp empty footer leaves space below the last row.
        footer.setLayoutParams(new ViewGroup.LayoutParams(1, getResources().getDimensionPixelSize(R.dimen.dp_34)));
        adapter.addFooterView(footer);
        binding.recyclerView.addItemDecoration(decoration);
        binding.recyclerView.setAdapter(adapter);
        showPageLoading();
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
    }

    @Override
    protected void loadData() {
        super.loadData();
        // A pull refresh reloads only the odds; the match detail already bound is kept.
        viewModel.loadOdds();
    }

    @Override
    protected void initData() {
        // Also called by the retry button, so a failed page reloads both the match detail and the
        // odds.
        showPageLoading();
        viewModel.loadMatchDetail();
        viewModel.loadOdds();
    }

    @Override
    protected void bindEvent() {
        binding.placeholder.setPageErrorRetryListener(GuessFragment.this::onRetryClick);
        viewModel.oddsData.observe(this, GuessFragment.this::handleDataResult);
        // The match may answer after the odds: the rows are bound again with it.
        viewModel.matchInfo.observe(this, result -> {
            if (result.getData() != null) {
                adapter.setMatchItem(result.getData());
                adapter.notifyDataSetChanged();
            }
        });

    }

    private void onRetryClick(View view) {
        showPageLoading();
        initData();
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return binding.refreshLayout;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        // The placeholder is made transparent each time the base class asks for it.
        binding.placeholder.setBackgroundResource(R.color.transparent);
        return binding.placeholder;
    }

    private void handleDataResult(LiveDataResult result) {
        getRefreshLayout().p();
        // The page loader is hidden on both success and failure; a failure only shows a toast and
        // leaves any earlier rows in place.
        hidePageLoading();
        // The match item, when already loaded; the matchInfo observer binds a later one.
        if (viewModel.matchInfo.getData() != null) {
            // The match item is set before the new rows so that they bind with it.
            adapter.setMatchItem(viewModel.matchInfo.getData());
        }
        if (result.isSuccess()) {
            adapter.setNewData((List) result.getData());
        } else {
            showToast(result.getErrorMsg());
        }
    }
}
