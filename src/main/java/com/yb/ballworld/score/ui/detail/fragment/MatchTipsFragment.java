/*
 * Shows a match's tips as a plain text list. The match id travels in the arguments set by
 * newInstance; initData reads it back and asks MatchInfoVM to load the tips. The observer bound in
 * bindEvent turns each loaded tip into one line of a simple ArrayAdapter, so nothing is drawn
 * until the model posts a success.
 */
package com.yb.ballworld.score.ui.detail.fragment;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.yb.ballworld.baselib.api.data.MatchTipsBean;
import com.yb.ballworld.common.base.BaseFragment;
import com.yb.ballworld.common.livedata.LiveDataObserver;
import com.yb.ballworld.score.R;
import com.yb.ballworld.score.ui.detail.vm.MatchInfoVM;

import java.util.ArrayList;
import java.util.List;

/**
 * The tips of the match, one a line.
 */
public class MatchTipsFragment extends BaseFragment {

    private MatchInfoVM viewModel;

    /**
     * Use this factory rather than the constructor: initData calls requireArguments, which throws
     * when no arguments were set.
     */
    public static MatchTipsFragment newInstance(int matchId) {
        MatchTipsFragment fragment = new MatchTipsFragment();
        Bundle args = new Bundle();
        args.putInt("matchId", matchId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.score_fragment_match_list;
    }

    @Override
    protected void initVM() {
        viewModel = getViewModel(MatchInfoVM.class);
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void bindEvent() {
        // Each success builds a new adapter, so a second post replaces the lines rather than
        // adding to them; only each tip's content is shown, in the order received.
        viewModel.tipsData.observe(this, new LiveDataObserver<List<MatchTipsBean>>() {
            @Override
            public void onSuccess(List<MatchTipsBean> tips) {
                List<String> lines = new ArrayList<>();
                for (MatchTipsBean tip : tips) {
                    lines.add(tip.content);
                }
                ListView listView = findView(R.id.list_view);
                listView.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, lines));
            }
        });
    }

    @Override
    protected void initData() {
        // Reads back the id stored by newInstance; getInt gives 0 if the key is absent.
        viewModel.loadMatchTips(requireArguments().getInt("matchId"));
    }
}
