/*
 * Football score page. Each onResume starts FootballDataManager's push following and requests the
 * list for sport type 1 as of the current time, and each onPause releases it. BaseScoreVM loads
 * that list into the sport's manager and posts the manager's rows to matchListData, which this
 * page hands straight to the adapter. An event bus message redraws the rows holding the pushed
 * match object, and tapping a match row opens its detail. A failed load shows the no-network
 * placeholder, whose retry runs the same load.
 */
package com.yb.ballworld.score.ui.home.ui;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.yb.ballworld.baselib.api.data.NotifyItemChangedEvent;
import com.yb.ballworld.baselib.constant.RouterIntent;
import com.yb.ballworld.baselib.data.match.MatchScheduleListItemBean;
import com.yb.ballworld.baselib.widget.placeholder.PlaceholderView;
import com.yb.ballworld.common.base.BaseFragment;
import com.yb.ballworld.common.livedata.LiveDataObserver;
import com.yb.ballworld.common.utils.TimeUtil;
import com.yb.ballworld.score.R;
import com.yb.ballworld.score.data.MatchScheduleScoreBean;
import com.yb.ballworld.score.data.MatchTimeBean;
import com.yb.ballworld.score.ui.match.manager.FootballDataManager;
import com.yb.ballworld.score.ui.match.scorelist.vm.BaseScoreVM;
import com.yb.ballworld.score.ui.match.scorelist.vm.RefreshType;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The main screen's match page. Shows the football list of the score model with its
 * sections and day headers; while shown, the model follows the pushes and each changed row is
 * redrawn. A row opens its match. A failed load shows the error placeholder, whose tap loads
 * again.
 */
@Route(path = "/SCORE/MatchHomeFragment")
public class MatchHomeFragment extends BaseFragment {

    private BaseScoreVM viewModel;
    private PlaceholderView placeholderView;
    private final ScoreListAdapter adapter = new ScoreListAdapter();

    @Override
    protected int getLayoutId() {
        return R.layout.score_fragment_match_home;
    }

    @Override
    protected void initVM() {
        viewModel = getViewModel(BaseScoreVM.class);
    }

    @Override
    protected void initView() {
        placeholderView = findView(R.id.placeholder);
        RecyclerView recyclerView = findView(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // Only match rows open a match; taps on day headers fail the instanceof check and are
        // ignored.
        adapter.setOnItemClickListener((a, view, position) -> {
            if (adapter.getItem(position) instanceof MatchScheduleScoreBean) {
                int matchId = ((MatchScheduleScoreBean) adapter.getItem(position)).match.matchId;
                startActivity(RouterIntent.buildMatchIntent(getContext(), 1, matchId));
            }
        });
    }

    @Override
    protected void bindEvent() {
        viewModel.matchListData.observe(this, new LiveDataObserver<List<MultiItemEntity>>() {
            @Override
            public void onSuccess(List<MultiItemEntity> data) {
                // Any success clears the loading state and replaces all adapter data with the
                // manager's rows.
                hidePageLoading();
                adapter.setNewData(data);
            }

            @Override
            public void onFailed(int code, String msg) {
                // Every failure shows the same no-network message; the server's code and message
                // are not shown.
                showPageError(getString(R.string.info_place_holder_no_net));
            }
        });
        // Retry calls loadData directly, so it uses a fresh time and the same NO_LOADING mode as
        // onResume.
        placeholderView.setPageErrorRetryListener(v -> loadData());
        // Rows are matched by object identity, not by match id, so only rows holding the very
        // object carried by the event are redrawn, and a copy with the same id is not. Every
        // matching row is redrawn, and the whole list is scanned on each event.
        LiveEventBus.get("key_notifyItemChanged", NotifyItemChangedEvent.class).observe(this, event -> {
            for (int i = 0; i < adapter.getData().size(); i++) {
                MultiItemEntity item = adapter.getData().get(i);
                if (item instanceof MatchScheduleScoreBean && ((MatchScheduleScoreBean) item).match == event.getMatch()) {
                    adapter.notifyItemChanged(i);
                }
            }
        });
    }

    /**
     * Left empty: onResume loads the list every time the page is shown, first display included.
     */
    @Override
    protected void initData() {
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    /**
     * Each time the page is shown the model follows the pushes and the list is loaded again; the
     * model lets both go when the page is left.
     */
    @Override
    public void onResume() {
        super.onResume();
        FootballDataManager.getInstance().startObserving();
        loadData();
    }

    @Override
    protected void loadData() {
        // The time is formatted with TimeUtil.DATETIME at each call, so every load asks for the
        // list as of the moment it runs.
        Map<String, Object> param = new HashMap<>();
        param.put("sportType", 1);
        param.put("date", TimeUtil.formatDate(new Date(), TimeUtil.DATETIME));
        viewModel.loadMatchList(param, RefreshType.NO_LOADING);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with startObserving in onResume, so pushes are followed only while this page is
        // in front.
        FootballDataManager.getInstance().release();
    }

    /**
     * Day headers and match rows: the teams with the score, or "VS" before the start.
     */
    private static class ScoreListAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

        /**
         * Created with no data; rows arrive through setNewData. All three item types share one
         * plain text layout, so only convert tells them apart.
         */
        ScoreListAdapter() {
            super(null);
            addItemType(MatchTimeBean.TYPE_TIME, android.R.layout.simple_list_item_1);
            addItemType(1, android.R.layout.simple_list_item_1);
            addItemType(2, android.R.layout.simple_list_item_1);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, MultiItemEntity item, int position) {
            if (item instanceof MatchTimeBean) {
                helper.setText(android.R.id.text1, ((MatchTimeBean) item).getTitle());
                return;
            }
            // Every row that is not a MatchTimeBean is taken to be a MatchScheduleScoreBean; a row
            // of any other type would throw a ClassCastException here.
            MatchScheduleListItemBean match = ((MatchScheduleScoreBean) item).match;
            // Status 1 shows VS instead of a score. Otherwise, with host A on 2 and guest B on 1,
            // the row reads "A  2:1  B".
            String score = match.status == 1 ? "VS" : match.hostTeamScore + ":" + match.guestTeamScore;
            helper.setText(android.R.id.text1, match.hostTeamName + "  " + score + "  " + match.guestTeamName);
        }
    }
}
