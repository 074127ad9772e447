/*
 * Loads every live room in one request and lists each anchor's nickname and live state, with the
 * page placeholder showing loading, empty or network error. initView sets up the list, bindEvent
 * wires the retry button and row taps, and initData fills the shared adapter; the retry button
 * calls initData again. A tap posts the anchor id on the event bus rather than opening the room
 * here.
 */
package com.yb.ballworld.main.home.fragment;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.yb.ballworld.anchor.AnchorInfo;
import com.yb.ballworld.baselib.widget.placeholder.PlaceholderView;
import com.yb.ballworld.common.api.httpapi.LiveHttpApi;
import com.yb.ballworld.common.base.BaseFragment;
import com.yb.ballworld.common.base.BaseViewModel;
import com.yb.ballworld.common.callback.ScopeCallback;
import com.yb.ballworld.launcher.entity.LiveParams;
import com.yb.ballworld.main.R;

import java.util.List;

/**
 * The main screen's anchor page, the live rooms in a list; a tap opens the room through the
 * main screen.
 */
@Route(path = "/LIVE/NewLiveMainFragment")
public class AnchorHomeFragment extends BaseFragment {
    private PlaceholderView placeholderView;
    /**
     * One adapter lives as long as the page, and each load replaces its whole list through
     * setNewData. Rows use the platform's two-line item layout.
     */
    private final BaseQuickAdapter<AnchorInfo, BaseViewHolder> adapter =
            new BaseQuickAdapter<AnchorInfo, BaseViewHolder>(android.R.layout.simple_list_item_2) {
                @Override
                protected void convert(@NonNull BaseViewHolder helper, AnchorInfo item, int position) {
                    // The second line shows the first label only when liveStatus equals "1"; any
                    // other value, null included, shows the second label.
                    helper.setText(android.R.id.text1, item.getNickname())
                            .setText(android.R.id.text2, "1".equals(item.getLiveStatus()) ? "直播中" : "未开播");
                }
            };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_anchor_home;
    }

    @Override
    protected void initView() {
        placeholderView = findView(R.id.placeholder);
        RecyclerView recyclerView = findView(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void bindEvent() {
        placeholderView.setPageErrorRetryListener(v -> initData());
        // A LiveParams built from the tapped row's anchorId is posted under this bus key, and
        // whatever observes the key opens the room.
        adapter.setOnItemClickListener((a, view, position) -> LiveEventBus.get("KEY_START_LIVE_DETAILACTIVITY_")
                .post(new LiveParams(adapter.getItem(position).getAnchorId())));
    }

    @Override
    protected void initData() {
        showPageLoading();
        // All room types: no liveType is sent.
        new LiveHttpApi().getLiveListByType(null, new ScopeCallback<List<AnchorInfo>>(getViewModel(BaseViewModel.class)) {
            @Override
            public void onSuccess(List<AnchorInfo> data) {
                adapter.setNewData(data);
                // An empty list still replaces the adapter's data first, so old rows are cleared
                // before the empty placeholder appears.
                if (data.isEmpty()) {
                    showPageEmpty(getString(R.string.info_place_holder_no_data));
                } else {
                    hidePageLoading();
                }
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                // Every failure shows the no-network placeholder, whatever errCode says, and its
                // retry button runs initData again.
                showPageError(getString(R.string.info_place_holder_no_net));
            }
        });
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    /**
     * Re-reads the page's skinned resources after a skin change; the page holds none yet.
     */
    public void refreshSkin() {
    }
}
