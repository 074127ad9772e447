/*
 * Lists short videos from MicroVideoApi in a quick adapter. initData loads page 1 behind the page
 * loader, and the adapter's load-more calls loadPage with the next number, sending along the ids
 * already shown. pageNum, the last page that succeeded, is the only paging state the listeners
 * share. Row buttons go through onActionClicked, whose requests all use the accepted callback, and
 * a row tap records a view before handing off the play URL. Every callback is tied to the scope
 * view model from initVM, so scope must be set before any request goes out.
 */
package com.yb.ballworld.micro_video.fragment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yb.ballworld.baselib.widget.placeholder.PlaceholderView;
import com.yb.ballworld.common.base.BaseFragment;
import com.yb.ballworld.common.base.BaseViewModel;
import com.yb.ballworld.common.callback.ScopeCallback;
import com.yb.ballworld.common.utils.ImgLoadUtil;
import com.yb.ballworld.information.R;
import com.yb.ballworld.micro_video.api.MicroVideoApi;
import com.yb.ballworld.micro_video.bean.MicroVideo;
import com.yb.ballworld.micro_video.bean.MicroVideoResponse;
import com.yb.ballworld.micro_video.bean.MicroVideoUser;

import org.json.JSONArray;

import java.util.HashMap;
import java.util.Map;

import rxhttp.wrapper.entity.Response;

/**
 * The short-video feed in a list, page by page as the list reaches its end. Each row likes,
 * favorites and follows the author; a tap records the view and opens the video.
 */
public class MicroVideoHomeFragment extends BaseFragment {
    private final MicroVideoApi api = new MicroVideoApi();
    private PlaceholderView placeholderView;
    private BaseViewModel scope;
    /**
     * The last page loaded successfully. It advances only in onSuccess, so a failed next page is
     * asked for again with the same number.
     */
    private int pageNum = 1;
    private final BaseQuickAdapter<MicroVideo, BaseViewHolder> adapter =
            new BaseQuickAdapter<MicroVideo, BaseViewHolder>(R.layout.item_micro_video) {
                @Override
                protected void convert(@NonNull BaseViewHolder helper, MicroVideo item, int position) {
                    // Each row reads its labels from the item's current like, favorite and follow
                    // flags, so calling notifyItemChanged after a flag changes is enough to redraw
                    // it.
                    ImgLoadUtil.loadImage(mContext, item.getCoverPicture(), helper.getView(R.id.iv_video_cover));
                    helper.setText(R.id.tv_video_title, item.getTitle())
                            .setText(R.id.tv_video_author, item.getUser().getNickname())
                            .setText(R.id.tv_video_like, getString(item.isLike() ? R.string.micro_video_liked : R.string.micro_video_like))
                            .setText(R.id.tv_video_favorite, getString(item.isFavorite() ? R.string.micro_video_favorited : R.string.micro_video_favorite))
                            .setText(R.id.tv_video_follow, getString(item.getUser().isAttentionStatus() ? R.string.micro_video_followed : R.string.micro_video_follow))
                            .addOnClickListener(R.id.tv_video_like)
                            .addOnClickListener(R.id.tv_video_favorite)
                            .addOnClickListener(R.id.tv_video_follow);
                }
            };

    public static MicroVideoHomeFragment newInstance() {
        return new MicroVideoHomeFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_micro_video_home;
    }

    @Override
    protected void initVM() {
        scope = getViewModel(BaseViewModel.class);
    }

    @Override
    protected void initView() {
        placeholderView = findView(R.id.placeholder);
        RecyclerView recyclerView = findView(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // Always asks for the page after the last successful one. For example, once pages 1 and 2
        // have loaded, the next time the list reaches its end it requests page 3.
        adapter.setOnLoadMoreListener(() -> loadPage(pageNum + 1), recyclerView);
    }

    @Override
    protected void bindEvent() {
        // Retry restarts from page 1 through initData, which replaces the rows instead of
        // appending to them.
        placeholderView.setPageErrorRetryListener(v -> initData());
        adapter.setOnItemClickListener((a, view, position) -> openVideo(adapter.getItem(position)));
        adapter.setOnItemChildClickListener((a, view, position) -> onActionClicked(view, adapter.getItem(position), position));
    }

    @Override
    protected void initData() {
        showPageLoading();
        loadPage(1);
    }

    /**
     * Asks for one page; the ids already listed go along so the feed leaves them out.
     */
    private void loadPage(int page) {
        Map<String, String> params = new HashMap<>();
        params.put("pageNum", String.valueOf(page));
        params.put("pageSize", "10");
        // Sent empty for page 1, because setNewData replaces the list. Later pages send every id
        // shown so far, so the array grows by up to ten per page.
        JSONArray shownIds = new JSONArray();
        if (page > 1) {
            for (MicroVideo video : adapter.getData()) {
                shownIds.put(video.getId());
            }
        }
        api.fetchVideoPage(params, shownIds, new ScopeCallback<MicroVideoResponse>(scope) {
            @Override
            public void onSuccess(MicroVideoResponse data) {
                pageNum = page;
                if (page == 1) {
                    adapter.setNewData(data.getList());
                } else {
                    adapter.addData(data.getList());
                }
                adapter.loadMoreComplete();
                // Load-more stays on only while pages remain. With totalPage 3, page 2 keeps it on
                // and page 3 turns it off.
                adapter.setEnableLoadMore(page < data.getTotalPage());
                // Emptiness is judged on all rows, so an empty later page never replaces a filled
                // list with the empty view.
                if (adapter.getData().isEmpty()) {
                    showPageEmpty(getString(R.string.info_place_holder_no_data));
                } else {
                    hidePageLoading();
                }
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                // A failed next page keeps the rows; the next scroll to the end asks again.
                if (page == 1) {
                    // Only a failed first page takes over the screen with the error view, whose
                    // retry calls initData.
                    showPageError(getString(R.string.info_place_holder_no_net));
                } else {
                    adapter.loadMoreComplete();
                }
            }
        });
    }

    private void openVideo(MicroVideo video) {
        // The view record is sent and its outcome ignored; the video opens at once without waiting
        // for a reply.
        api.recordVideoView(video.getId(), new ScopeCallback<Response>(scope) {
            @Override
            public void onSuccess(Response data) {
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
            }
        });
        startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(video.getPlayUrl()), "video/*"));
    }

    /**
     * Like, favorite or follow flips to the other request while it is on; the row shows the new
     * state once the backend accepts it.
     */
    private void onActionClicked(View view, MicroVideo video, int position) {
        // Any child click that is neither like nor favorite is treated as follow, the only other
        // child view registered in convert.
        MicroVideoUser user = video.getUser();
        if (view.getId() == R.id.tv_video_like) {
            if (video.isLike()) {
                api.unlikeNews(video.getId(), accepted(position, () -> video.setLike(false)));
            } else {
                api.likeNews(video.getId(), accepted(position, () -> video.setLike(true)));
            }
        } else if (view.getId() == R.id.tv_video_favorite) {
            if (video.isFavorite()) {
                api.removeFavorite(video.getId(), accepted(position, () -> video.setFavorite(false)));
            } else {
                api.favoriteNews(video.getId(), accepted(position, () -> video.setFavorite(true)));
            }
        } else if (user.isAttentionStatus()) {
            // Follow targets video.getUserId() rather than the video id, and flips the flag on the
            // row's user object.
            api.cancelAttention(video.getUserId(), accepted(position, () -> user.setAttentionStatus(false)));
        } else {
            api.attentionUser(video.getUserId(), accepted(position, () -> user.setAttentionStatus(true)));
        }
    }

    /**
     * Builds the callback shared by all row actions. The state change runs and the row redraws
     * only when the response carries code 200; other codes and failures leave the row as it was.
     */
    private ScopeCallback<Response> accepted(int position, Runnable newState) {
        return new ScopeCallback<Response>(scope) {
            @Override
            public void onSuccess(Response data) {
                if (data.getCode() == 200) {
                    newState.run();
                    adapter.notifyItemChanged(position);
                }
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
            }
        };
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        // Gives the base class the placeholder found in initView; it is null before initView runs.
        return placeholderView;
    }
}
