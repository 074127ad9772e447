/*
 * Shows one label's news as a list. initData shows loading and asks InfoTabVM with the label's
 * arguments. The newsData observer then fills the adapter, shows the empty, content or error page,
 * fetches the read marks and calls onNewsLoaded, the hook subclasses use to add more. The retry
 * button reruns initData, and onResume refreshes the read marks.
 */
package com.yb.ballworld.information.ui.home.view;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yb.ballworld.baselib.constant.RouterIntent;
import com.yb.ballworld.baselib.utils.StringParser;
import com.yb.ballworld.baselib.widget.placeholder.PlaceholderView;
import com.yb.ballworld.common.base.BaseFragment;
import com.yb.ballworld.common.data.repository.UserRepository;
import com.yb.ballworld.common.livedata.LiveDataObserver;
import com.yb.ballworld.information.R;
import com.yb.ballworld.information.ui.home.adapter.InfoNewsListAdapter;
import com.yb.ballworld.information.ui.home.bean.IndexHotEntity;
import com.yb.ballworld.information.ui.home.vm.InfoTabVM;

import java.util.ArrayList;
import java.util.List;

/**
 * 资讯首页的资讯列表 tab：一个标签的资讯
 */
public class InfoNewsListFragment extends BaseFragment {

    /**
     * Both are protected for subclasses: InfoHotListFragment scopes its banner request to the view
     * model and attaches its header to the adapter.
     */
    protected InfoTabVM viewModel;
    protected InfoNewsListAdapter adapter;
    private PlaceholderView placeholderView;

    /**
     * The argument keys must match those initData reads back.
     */
    public static InfoNewsListFragment newInstance(String lableId, int lableType, String categoryId,
                                                   String mediaType, String sportType) {
        InfoNewsListFragment fragment = new InfoNewsListFragment();
        Bundle args = new Bundle();
        args.putString("lableId", lableId);
        args.putInt("lableType", lableType);
        args.putString("categoryId", categoryId);
        args.putString("mediaType", mediaType);
        args.putString("sportType", sportType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_info_news_list;
    }

    @Override
    protected void initVM() {
        viewModel = getViewModel(InfoTabVM.class);
    }

    @Override
    protected void initView() {
        placeholderView = findView(R.id.placeholder_info_news);
        // Starts empty; rows arrive only through the newsData observer.
        adapter = new InfoNewsListAdapter(new ArrayList<>());
        RecyclerView recyclerView = findView(R.id.rv_info_news);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void bindEvent() {
        // Retry reruns the whole load, including the loading page.
        placeholderView.setPageErrorRetryListener(v -> initData());
        // A row opens the detail of its news.
        adapter.setOnItemClickListener((a, view, position) -> startActivity(RouterIntent.buildNewsDetailIntent(
                getContext(), StringParser.toInt(getArguments().getString("sportType")), adapter.getItem(position).getId())));
        viewModel.newsData.observe(this, new LiveDataObserver<IndexHotEntity>() {
            @Override
            public void onSuccess(IndexHotEntity data) {
                // Either the news block or its list may be absent, and both cases pass null on.
                List<IndexHotEntity.NewsBean.ListBean> list = data.getNews() == null ? null : data.getNews().getList();
                adapter.setNewData(list);
                // An empty answer shows the no-data page instead of the list.
                if (adapter.getData().isEmpty()) {
                    showPageEmpty(getString(R.string.info_place_holder_no_data));
                } else {
                    hidePageLoading();
                }
                // Runs after the new rows are set, so the read marks are asked for their ids.
                showReadState();
                onNewsLoaded(data);
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                // The error page carries the retry listener bound above.
                showPageError(getString(R.string.info_place_holder_no_net));
            }
        });
    }

    @Override
    protected void initData() {
        showPageLoading();
        Bundle args = getArguments();
        // getInt gives 0 when lableType was never stored, as with the video tab.
        viewModel.loadNews(args.getString("lableId"), args.getInt("lableType"), args.getString("categoryId"),
                args.getString("mediaType"), args.getString("sportType"));
    }

    /**
     * The page is shown again: the rows read meanwhile are redrawn as read.
     */
    @Override
    public void onResume() {
        super.onResume();
        showReadState();
    }

    private void showReadState() {
        // Collects the ids of every row shown, and the repository's answer goes to
        // adapter.setReadIds.
        List<String> ids = new ArrayList<>();
        for (IndexHotEntity.NewsBean.ListBean item : adapter.getData()) {
            ids.add(item.getId());
        }
        new UserRepository().loadReadNewsIds(ids, adapter::setReadIds);
    }

    /**
     * The label's answer has been shown; pages that show more of it add that here.
     */
    protected void onNewsLoaded(IndexHotEntity data) {
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }
}
