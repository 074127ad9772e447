/*
 * Match search screen with three lists: results, search history and hot words. Every search, typed
 * or tapped, goes through search, which puts the word in the box, asks MatchSearchVM for results
 * and adds the word to the history through MatchSearchHistoryVM. Results, history and hot words
 * each come back on their own LiveData and replace their adapter's data. History and hot words are
 * loaded once, when the screen starts.
 */
package com.yb.ballworld.score.ui.match.score;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yb.ballworld.baselib.api.data.HotSearch;
import com.yb.ballworld.baselib.api.data.MatchSearch;
import com.yb.ballworld.common.base.SystemBarActivity;
import com.yb.ballworld.score.R;
import com.yb.ballworld.score.ui.match.score.presenter.MatchSearchHistoryVM;
import com.yb.ballworld.score.ui.match.score.presenter.MatchSearchVM;

/**
 * 赛事搜索：按关键字搜索赛事，记下搜索历史（可清除），显示热门搜索；点历史或热门词即搜索该词。
 */
@Route(path = "/SCORE/MatchSearchActivity")
public class MatchSearchActivity extends SystemBarActivity {

    private MatchSearchVM searchVM;
    private MatchSearchHistoryVM historyVM;
    private EditText etSearchKey;
    private final BaseQuickAdapter<MatchSearch, BaseViewHolder> resultAdapter = new BaseQuickAdapter<MatchSearch, BaseViewHolder>(android.R.layout.simple_list_item_1) {
        @Override
        protected void convert(@NonNull BaseViewHolder helper, MatchSearch item, int position) {
            // The name is highlighted only for a non-empty key; otherwise the plain name shows.
            helper.setText(android.R.id.text1, item.getTintName() != null ? item.getTintName() : item.getCnName());
        }
    };
    /**
     * One adapter class serves both history and hot words, since both are lists of HotSearch that
     * show only the name.
     */
    private final HotSearchAdapter historyAdapter = new HotSearchAdapter();
    private final HotSearchAdapter hotAdapter = new HotSearchAdapter();

    @Override
    public int getLayoutId() {
        return R.layout.activity_match_search;
    }

    @Override
    protected void initVM() {
        searchVM = getViewModel(MatchSearchVM.class);
        historyVM = getViewModel(MatchSearchHistoryVM.class);
    }

    @Override
    protected void initView() {
        etSearchKey = findViewById(R.id.etSearchKey);
        ((RecyclerView) findViewById(R.id.rvSearchResult)).setAdapter(resultAdapter);
        ((RecyclerView) findViewById(R.id.rvSearchHistory)).setAdapter(historyAdapter);
        ((RecyclerView) findViewById(R.id.rvHotSearch)).setAdapter(hotAdapter);
    }

    @Override
    protected void bindEvent() {
        // The activity itself is the listener for both buttons; processClick tells them apart by
        // view id.
        findViewById(R.id.tvSearch).setOnClickListener(this);
        findViewById(R.id.tvClearHistory).setOnClickListener(this);
        // One listener serves both word lists. It casts each item to HotSearch, which holds
        // because both adapters are HotSearchAdapter.
        BaseQuickAdapter.OnItemClickListener searchWord = (adapter, view, position) -> search(((HotSearch) adapter.getItem(position)).getName());
        historyAdapter.setOnItemClickListener(searchWord);
        hotAdapter.setOnItemClickListener(searchWord);
        searchVM.searchResult.observe(this, result -> {
            // The list takes the result's data even when the search failed, and the error message
            // is then shown as a toast.
            resultAdapter.setNewData(result.getData());
            if (!result.isSuccess()) {
                showToastMsgShort(result.getErrorMsg());
            }
        });
        // 历史为空时 VM 发出错误，与清除后一样显示为空列表
        historyVM.searchResult.observe(this, result -> historyAdapter.setNewData(result.getData()));
        historyVM.suggestResult.observe(this, result -> hotAdapter.setNewData(result.getData()));
    }

    @Override
    protected void initData() {
        historyVM.reloadHistory();
        historyVM.loadHotSearch();
    }

    @Override
    protected void processClick(View view) {
        if (view.getId() == R.id.tvSearch) {
            // The typed text is passed on unchanged, with no trimming or length check.
            search(etSearchKey.getText().toString());
        } else if (view.getId() == R.id.tvClearHistory) {
            historyVM.clearHistory();
        }
    }

    private void search(String key) {
        // Setting the box text first keeps it in step when the word came from a tapped history or
        // hot item.
        etSearchKey.setText(key);
        searchVM.search(key);
        // The word is added to the history on every search, before any result arrives and whether
        // or not the search succeeds.
        historyVM.addHistory(new HotSearch(key));
    }

    private static class HotSearchAdapter extends BaseQuickAdapter<HotSearch, BaseViewHolder> {

        HotSearchAdapter() {
            super(android.R.layout.simple_list_item_1);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, HotSearch item, int position) {
            helper.setText(android.R.id.text1, item.getName());
        }
    }
}
