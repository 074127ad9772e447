/*
 * Runs a bottom-sheet comment panel for one target, showing a comment list and, for a chosen
 * comment, its replies, with paging, likes and posting through a text-input dialog. show()
 * rebuilds the sheet and starts a load. The CommentVM publishes results through LiveData, and the
 * observers registered once in setup() write them into whichever adapter is active. The
 * isReplyMode flag, set by switchMode(), decides which adapter paging, likes and counters touch.
 * Call setup() before show(), because the sheet and the observers both need the view model.
 */
package com.yb.ballworld.information.ui.microvideo;

import android.content.DialogInterface;
import android.graphics.Color;
import android.text.SpannableString;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.bfw.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.yb.ballworld.baselib.utils.AppUtils;
import com.yb.ballworld.common.base.BaseRefreshActivity;
import com.yb.ballworld.common.data.bean.InspectionType;
import com.yb.ballworld.common.livedata.LiveDataResult;
import com.yb.ballworld.common.manager.LoginManager;
import com.yb.ballworld.information.R;
import com.yb.ballworld.information.ui.home.bean.CommentBean;
import com.yb.ballworld.information.ui.home.bean.PublishCommentResBean;
import com.yb.ballworld.information.ui.home.utils.NavigateToDetailUtil;
import com.yb.ballworld.information.ui.home.vm.CommentVM;
import com.yb.ballworld.information.utils.CheckInspectionManager;
import com.yb.ballworld.information.widget.comment.CommentDialogMutiAdapter;
import com.yb.ballworld.information.widget.comment.dialog.InputTextMsgDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The class serves as the load-more listener for both adapters and branches on the current mode to
 * decide what to fetch.
 */
public class CommentHelper implements BaseQuickAdapter.RequestLoadMoreListener {
    private BaseRefreshActivity activity;
    private CommentVM viewModel;

    private RecyclerView recyclerView;

    /**
     * The adapter for top-level comments, created again each time the sheet is built; it stays
     * alive while replies are shown so the back button can reattach it.
     */
    private CommentDialogMutiAdapter commentAdapter;
    /**
     * The adapter for the reply view, created by showReplyList; its row 0 is always the parent
     * comment and the replies follow it.
     */
    private CommentDialogMutiAdapter replyAdapter;

    /**
     * A new dialog is built on every showReplyInput call, so its hint and send listener always
     * match the row that was tapped.
     */
    private InputTextMsgDialog inputDialog;
    private BottomSheetDialog bottomSheetDialog;

    private View rootView;
    private RelativeLayout commentLayout;
    private View titleLayout;
    private View replyTitleLayout;

    private ImageView closeButton;
    private ImageView replyCloseButton;
    private ImageView backButton;
    private ImageView emojiButton;

    private TextView commentCountView;
    private TextView replyCountView;

    /**
     * The list position of the comment whose replies are open, used when the input bar posts a
     * reply to it.
     */
    int selectedPosition;
    /**
     * The position passed to the last send; publishResult reads it to decide the case: a value of
     * 0 or more adds the new item to the reply list, and -1 adds it to the top of the comment
     * list.
     */
    private int pendingPosition;
    /**
     * How far the list was scrolled to lift the tapped row; the dialog's dismiss callback scrolls
     * back by the negative of this amount.
     */
    private int anchorTop;

    /**
     * Holds only the parent comment while replies are shown; it is cleared when the sheet is
     * rebuilt.
     */
    private List<CommentBean.ListBean> comments = new ArrayList<>();

    /**
     * The last offset reported by the sheet's onSlide. A negative value means the sheet is between
     * collapsed and hidden.
     */
    private float sheetSlideOffset = 0;
    /**
     * True while the reply view is shown. Paging, likes, counters and the choice of adapter all
     * branch on it.
     */
    private boolean isReplyMode = false;
    /**
     * Guards observeData so the LiveData observers are attached to the activity only once,
     * whatever the number of setup calls.
     */
    private boolean initialized = false;

    /**
     * The default target id, used until setup supplies a real one; it is sent with every load and
     * publish.
     */
    private String targetId = "aff6a1776d0447389fce90f529f17a55";
    /**
     * The total comment count. It limits comment paging, drives the header text, and is posted on
     * the event bus after each successful publish.
     */
    int noticeCount = 0;
    /**
     * The total reply count for the open comment, taken from commentCountResult while in reply
     * mode; it limits reply paging.
     */
    int replyCount = 0;
    int loadIndex = 0;

    /**
     * The comment whose replies are open, or null in comment mode; the input bar uses it to choose
     * between a new comment and a reply.
     */
    CommentBean.ListBean selectedComment;

    public CommentHelper(BaseRefreshActivity activity) {
        this.activity = activity;
    }

    /**
     * Must run before show(), since initBottomSheet and the observers dereference viewModel.
     */
    public void setup(String targetId, int noticeCount, CommentVM vm) {
        this.targetId = targetId;
        this.noticeCount = noticeCount;
        this.viewModel = vm;
        // Paging starts again from the first page, so a new target does not continue the previous
        // target's page counter.
        viewModel.resetPage();
        if (!initialized) {
            initialized = true;
            observeData();
        }
    }

    /**
     * Errors are printed and swallowed. Before the sheet is built, recyclerView is null, and the
     * resulting NullPointerException is caught here.
     */
    public void smoothScrollBy(int y) {
        try {
            recyclerView.smoothScrollBy(0, y);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The sheet is rebuilt and reloaded on every call, not reused.
     */
    public void show() {
        initBottomSheet();
        // With no comments yet and a logged-in user, the input dialog opens right away through the
        // same click path as the input bar.
        if (noticeCount <= 0 && commentLayout != null && NavigateToDetailUtil.isLogin()) {
            commentLayout.performClick();
        }
    }

    /**
     * Opens the dialog for a new top-level comment: no anchor row, no reply flag, no item, and
     * position -1.
     */
    public void openCommentInput() {
        showReplyInput(null, false, null, -1);
    }

    @Override
    public void onLoadMoreRequested() {
        // In reply mode the reply adapter also holds the parent comment in row 0. Paging stops
        // once its size reaches replyCount; for example, with replyCount 5 and six rows loaded,
        // loadMoreEnd is called.
        if (isReplyMode) {
            if (replyAdapter.getData().size() >= replyCount) {
                replyAdapter.loadMoreEnd(false);
                return;
            }
            viewModel.loadReplies(String.valueOf(selectedComment.getId()), false);
            return;
        } else {
            // Comment paging stops once the loaded rows reach noticeCount. When the count is 0,
            // the first request already ends paging.
            if (commentAdapter.getData().size() >= noticeCount) {
                commentAdapter.loadMoreEnd(false);
                return;
            }
        }
        // The ids of up to the first 15 loaded comments are sent as exclusions with the
        // time-sorted page request. With 40 rows, that means the ids of rows 0 to 14; with 6 rows,
        // all 6 ids. The cast assumes every row is a CommentBean.ListBean.
        List<Integer> excludes = new ArrayList<>();

        if (commentAdapter.getData() != null) {
            List<MultiItemEntity> range;
            if (commentAdapter.getData().size() >= 15) {
                range = commentAdapter.getData().subList(0, 15);
            } else {
                range = commentAdapter.getData().subList(0, commentAdapter.getData().size());
            }

            for (int i = 0; i < range.size(); i++) {
                excludes.add(((CommentBean.ListBean) range.get(i)).getId());
            }
        }

        // Later pages are sorted by "time", while the first load in initBottomSheet uses "heat".
        viewModel.loadMoreComments(targetId, "time", excludes, false);
    }

    /**
     * All item animation durations are set to zero and change animations are turned off, so the
     * many notifyDataSetChanged calls here redraw rows in place. The cast expects the default
     * SimpleItemAnimator, and the list must not be null.
     */
    public void disableItemAnimations(RecyclerView list) {
        if (list == null)
            return;

        list.getItemAnimator().setAddDuration(0);
        list.getItemAnimator().setChangeDuration(0);
        list.getItemAnimator().setMoveDuration(0);
        list.getItemAnimator().setRemoveDuration(0);
        ((SimpleItemAnimator) list.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    /**
     * Marks the row at pos in the active adapter as liked and adds 1 to its count, with no server
     * call here; pos must index that adapter's data.
     */
    public void likeComment(int pos) {
        if (isReplyMode) {
            CommentBean.ListBean item = (CommentBean.ListBean) replyAdapter.getData().get(pos);

            item.setLikeCount(item.getLikeCount() + 1);
            item.setLike(true);
            replyAdapter.notifyDataSetChanged();
        } else {
            CommentBean.ListBean item = (CommentBean.ListBean) commentAdapter.getData().get(pos);

            item.setLikeCount(item.getLikeCount() + 1);
            item.setLike(true);
            commentAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The dialog is dismissed if showing, then cancelled, and the field is set to null, so the
     * next showReplyInput always builds a fresh dialog.
     */
    private void dismissInputDialog() {
        if (inputDialog != null) {
            if (inputDialog.isShowing())
                inputDialog.dismiss();

            inputDialog.cancel();
            inputDialog = null;
        }
    }

    private int getScreenHeight() {
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    /**
     * target is the row to lift above the keyboard, or null. lock is the reply flag that
     * sendComment turns into "0" or "1". item is the comment named in the hint and whose id is
     * sent. pos goes into pendingPosition.
     */
    private void showReplyInput(View target, boolean lock, MultiItemEntity item, int pos) {
        dismissInputDialog();

        if (target != null) {
            anchorTop = target.getTop();
            // Scrolls down by the row's top offset so the tapped row moves to the top of the list
            // while the keyboard is open.
            smoothScrollBy(anchorTop);
        }

        if (inputDialog == null) {
            inputDialog = new InputTextMsgDialog(activity, R.style.common_dialog);

            // With an item, the hint shows the reply prefix followed by that comment's nickname
            // and a colon; without one, the dialog keeps its own default hint.
            if (item != null) {
                CommentBean.ListBean info = (CommentBean.ListBean) item;
                inputDialog.setHint(AppUtils.getString(R.string.info_reply) + info.getNickName() + ":");

            }

            // The send and dismiss callbacks capture this call's lock, item and pos, so the text
            // is posted against the row that opened the dialog.
            inputDialog.setmOnTextSendListener(new InputTextMsgDialog.OnTextSendListener() {
                @Override
                public void onTextSend(String txt) {
                    checkAndSendComment(lock, item, pos, txt);
                }

                @Override
                public void dismiss() {
                    // Undoes the scroll made when the dialog opened, using the stored anchorTop.
                    smoothScrollBy(-anchorTop);
                }
            });

            // On dismiss, the hint is reset to the default prompt.
            inputDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    inputDialog.setHint(AppUtils.getString(R.string.info_say_some_love_notice));
                }
            });
        }

        displayInputDialog();
    }

    private void observeData() {
        // A like result carries the row position that was sent to submitLike; that row is marked
        // liked in the adapter chosen by the current mode. If the mode changed while the request
        // was in flight, the position refers to the other list.
        viewModel.likeResult.observe(activity, new Observer<LiveDataResult<Integer>>() {
            @Override
            public void onChanged(LiveDataResult<Integer> result) {

                if (result == null) {
                    return;
                }

                int pos = result.getData();

                CommentDialogMutiAdapter adapter = isReplyMode ? replyAdapter : commentAdapter;
                ((CommentBean.ListBean) adapter.getData().get(pos)).setLike(true);
                adapter.notifyDataSetChanged();
            }
        });

        // After a publish, a success builds a list row from the returned bean and inserts it
        // locally, so no reload is needed; a failure shows the no-network toast.
        viewModel.publishResult.observe(activity, new Observer<LiveDataResult<PublishCommentResBean>>() {
            @Override
            public void onChanged(LiveDataResult<PublishCommentResBean> data) {
                if (data == null) {
                    return;
                }

                if (data.isSuccess()) {
                    // pendingPosition of 0 or more marks a reply sent from the reply view; -1
                    // marks a new top-level comment.
                    if (pendingPosition >= 0) {
                        // If the reply list holds only the type-4 empty placeholder, it is removed
                        // before the new row is added.
                        if (replyAdapter.getData().size() == 1 && ((MultiItemEntity) replyAdapter.getData().get(0)).getItemType() == 4) {
                            replyAdapter.getData().clear();
                        }

                        // Row 0 of the reply adapter is the parent comment. Its reply count is
                        // raised by one, and because that object is also held in the comment list,
                        // the comment adapter is refreshed as well.
                        CommentBean.ListBean item = (CommentBean.ListBean) replyAdapter.getData().get(0);
                        item.setSonNum(item.getSonNum() + 1);
                        commentAdapter.notifyDataSetChanged();

                        PublishCommentResBean bean = data.getData();
                        CommentBean.ListBean replyItem = new CommentBean.ListBean();
                        replyItem.setNickName(bean.getNickName());
                        replyItem.setCommentType(bean.getCommentType());

                        if (LoginManager.getUserInfo() != null) {
                            replyItem.setHeadImgUrl(LoginManager.getUserInfo().getImg());
                        }

                        replyItem.setContent(bean.getContent());
                        replyItem.setLikeCount(bean.getLikeCount());
                        replyItem.setId(bean.getCommentId());
                        replyItem.setReplyId(bean.getReplyId());

                        replyItem.setNewsId(bean.getNewsId());
                        replyItem.setMainCommentId(bean.getMainCommentId());

                        replyItem.setUserId(bean.getUserId());
                        replyItem.setCreatedDate(bean.getCreatedDate());
                        replyItem.setParent(bean.getParent());

                        // The reply is inserted at index 1, just below the parent comment, so the
                        // newest reply appears first.
                        replyAdapter.addData(1, replyItem);
                        replyAdapter.notifyDataSetChanged();

                        recyclerView.scrollToPosition(0);
                    } else {
                        if (commentAdapter == null) {
                            return;
                        }

                        // A lone type-4 placeholder is cleared, so that the first real comment
                        // does not appear beside the "no comments" row.
                        if (commentAdapter.getData().size() == 1 && ((MultiItemEntity) commentAdapter.getData().get(0)).getItemType() == 4) {
                            commentAdapter.getData().clear();
                        }

                        PublishCommentResBean bean = data.getData();
                        CommentBean.ListBean commentItem = new CommentBean.ListBean();
                        commentItem.setNickName(bean.getNickName());

                        if (LoginManager.getUserInfo() != null) {
                            commentItem.setHeadImgUrl(LoginManager.getUserInfo().getImg());
                        }

                        commentItem.setContent(bean.getContent());
                        commentItem.setLikeCount(bean.getLikeCount());
                        commentItem.setId(bean.getCommentId());
                        commentItem.setReplyId(bean.getReplyId());
                        commentItem.setNewsId(bean.getNewsId());
                        commentItem.setMainCommentId(bean.getMainCommentId());
                        commentItem.setUserId(bean.getUserId());
                        commentItem.setCreatedDate(bean.getCreatedDate());

                        // The new comment goes to index 0, and the list scrolls there so the user
                        // sees it.
                        commentAdapter.addData(0, commentItem);
                        commentAdapter.notifyDataSetChanged();

                        recyclerView.scrollToPosition(0);
                    }

                    // replyCount grows only in reply mode. The total comment count below grows for
                    // either kind of post, and the new total is posted on the
                    // KEY_MICVIDEO_COMMENT_COUNT bus channel for other listeners.
                    if (isReplyMode) {
                        replyCount++;
                        replyCountView.setText(replyCount + AppUtils.getString(R.string.info_num_reply));
                    }

                    noticeCount++;
                    commentCountView.setText(noticeCount + AppUtils.getString(R.string.info_num_notice));
                    LiveEventBus.get("KEY_MICVIDEO_COMMENT_COUNT", Integer.class).post(noticeCount);
                } else {
                    ToastUtils.showToast(AppUtils.getString(R.string.info_refresh_no_net));
                }
            }
        });

        // In reply mode the delivered count replaces replyCount. In comment mode the delivered
        // value is ignored and the header shows the current noticeCount, or the no-comment text
        // when it is 0 or less.
        viewModel.commentCountResult.observe(activity, new Observer<LiveDataResult<Integer>>() {
            @Override
            public void onChanged(LiveDataResult<Integer> data) {
                if (data == null) {
                    return;
                }

                int count = data.getData();

                if (isReplyMode) {
                    replyCount = count;
                    replyCountView.setText(replyCount + AppUtils.getString(R.string.info_num_reply));
                } else {
                    if (noticeCount > 0) {
                        commentCountView.setText(noticeCount + AppUtils.getString(R.string.info_num_notice));
                        LiveEventBus.get("KEY_MICVIDEO_COMMENT_COUNT", Integer.class).post(noticeCount);
                    } else {
                        commentCountView.setText(AppUtils.getString(R.string.info_no_notice));
                    }
                }
            }
        });

        // Comment pages arrive here. Successful pages are appended, and failures are split by
        // error code into the empty state, a server message, or a general network error.
        viewModel.commentListResult.observe(activity, new Observer<LiveDataResult<List<CommentBean.ListBean>>>() {
            @Override
            public void onChanged(LiveDataResult<List<CommentBean.ListBean>> listLiveDataResult) {

                if (listLiveDataResult == null) {
                    return;
                }
                if (listLiveDataResult.isSuccess()) {
                    // A successful result that carries this error code clears the existing rows
                    // first, so the page that follows replaces the list instead of being appended
                    // to it.
                    if (listLiveDataResult.getErrorCode() == -2147483647) {
                        if (commentAdapter.getData() != null) {
                            commentAdapter.getData().clear();
                            commentAdapter.notifyDataSetChanged();
                        }
                    }
                    List<CommentBean.ListBean> data = listLiveDataResult.getData();

                    // The list is copied so the adapter owns its own list, separate from the one
                    // the view model delivered.
                    List dataCopy = new ArrayList<>(data);

                    if (commentAdapter.getData() == null) {
                        commentAdapter.setNewData(dataCopy);
                    } else {
                        if (commentAdapter.getData().size() == 1 && ((MultiItemEntity) commentAdapter.getData().get(0)).getItemType() == 4) {
                            commentAdapter.getData().clear();
                        }
                        commentAdapter.getData().addAll(dataCopy);
                        commentAdapter.notifyDataSetChanged();
                    }

                    // Paging stays enabled only while the adapter has rows.
                    commentAdapter.loadMoreComplete();
                    commentAdapter.setEnableLoadMore(commentAdapter.getData() != null && !commentAdapter.getData().isEmpty());

                } else {
                    // Integer.MIN_VALUE produces a single anonymous row of item type 4, the empty
                    // placeholder, with the no-comment header text and paging turned off.
                    if (listLiveDataResult.getErrorCode() == Integer.MIN_VALUE) {
                        List items = new ArrayList();

                        items.add(new MultiItemEntity() {
                            @Override
                            public int getItemType() {
                                return 4;
                            }
                        });
                        commentCountView.setText(AppUtils.getString(R.string.info_no_notice));
                        commentAdapter.setNewData(items);
                        commentAdapter.setEnableLoadMore(false);
                    } else if (listLiveDataResult.getErrorCode() == Integer.MAX_VALUE) {
                        ToastUtils.showToast(listLiveDataResult.getErrorMsg());
                        commentAdapter.setEnableLoadMore(false);
                    } else {
                        // Any other failure clears the list and shows the no-network toast.
                        if (commentAdapter.getData() != null) {
                            commentAdapter.getData().clear();
                            commentAdapter.notifyDataSetChanged();
                        }

                        ToastUtils.showToast(AppUtils.getString(R.string.info_refresh_no_net));
                        commentAdapter.setEnableLoadMore(false);
                    }
                }
            }
        });

        // Reply pages are handled like comment pages, but Integer.MIN_VALUE only ends paging, so
        // the parent comment in row 0 stays visible.
        viewModel.replyListResult.observe(activity, new Observer<LiveDataResult<List<CommentBean.ListBean>>>() {
            @Override
            public void onChanged(LiveDataResult<List<CommentBean.ListBean>> listLiveDataResult) {
                if (listLiveDataResult == null) {
                    return;
                }
                if (listLiveDataResult.isSuccess()) {
                    List<CommentBean.ListBean> data = listLiveDataResult.getData();
                    List dataCopy = new ArrayList<>(data);

                    if (replyAdapter.getData() == null) {
                        replyAdapter.setNewData(dataCopy);
                    } else {
                        if (replyAdapter.getData().size() == 1 && ((MultiItemEntity) replyAdapter.getData().get(0)).getItemType() == 4) {
                            replyAdapter.getData().clear();
                        }
                        replyAdapter.getData().addAll(dataCopy);
                        replyAdapter.notifyDataSetChanged();
                    }

                    replyAdapter.loadMoreComplete();
                    replyAdapter.setEnableLoadMore(replyAdapter.getData() != null && !replyAdapter.getData().isEmpty());
                } else {
                    if (listLiveDataResult.getErrorCode() == Integer.MIN_VALUE) {
                        replyAdapter.setEnableLoadMore(false);
                    } else if (listLiveDataResult.getErrorCode() == Integer.MAX_VALUE) {
                        ToastUtils.showToast(listLiveDataResult.getErrorMsg());
                        replyAdapter.setEnableLoadMore(false);
                    } else {
                        if (replyAdapter.getData() != null) {
                            replyAdapter.getData().clear();
                            replyAdapter.notifyDataSetChanged();
                        }

                        ToastUtils.showToast(AppUtils.getString(R.string.info_refresh_no_net));
                        replyAdapter.setEnableLoadMore(false);
                    }
                }
            }
        });
    }

    /**
     * Switches the sheet to the reply view for item. A new adapter is built that starts with the
     * item alone, with its display-all-replies flag set, and then the first page of its replies is
     * requested. Any exception is printed and the view is left as it was at that point.
     */
    private void showReplyList(int pos, CommentBean.ListBean item) {
        try {
            comments.clear();
            item.setDisplayAllReply(true);
            comments.add(item);

            // The copy given to the adapter is separate from the comments field, so rows added by
            // paging do not change comments.
            List list = new ArrayList<>(comments);
            replyAdapter = new CommentDialogMutiAdapter(list);
            recyclerView.setAdapter(replyAdapter);
            replyAdapter.setOnLoadMoreListener(this, recyclerView);

            replyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int pos) {
                    int tag = (int) view.getTag();

                    // Rows in the reply list carry view tag 2. The group area opens a reply to
                    // that row with its position, and the like area calls submitLike only if the
                    // row is not already liked.
                    if (tag == 2) {
                        if (view.getId() == R.id.rl_group) {
                            showReplyInput((View) view.getParent(), true, (MultiItemEntity) replyAdapter.getData().get(pos), pos);
                        } else if (view.getId() == R.id.ll_like) {
                            CommentBean.ListBean data = (CommentBean.ListBean) replyAdapter.getData().get(pos);

                            if (!data.isLike())
                                viewModel.submitLike(pos, data.getId());
                        }
                    }
                }
            });

            // The mode switches before the load, so the observers that read isReplyMode put the
            // incoming page into replyAdapter.
            switchMode(true, item, pos);
            viewModel.resetPage();
            viewModel.loadReplies(String.valueOf(item.getId()), false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Swaps the header between the comment title and the reply title and sets the close or back
     * handlers. item and pos are used only in reply mode, by the back button.
     */
    private void switchMode(boolean set, CommentBean.ListBean item, int pos) {
        isReplyMode = set;

        if (set) {
            titleLayout.setVisibility(View.GONE);
            replyTitleLayout.setVisibility(View.VISIBLE);
            replyCloseButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bottomSheetDialog.dismiss();
                }
            });
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Back puts the parent comment, with its flag cleared, back into its old
                    // position in the comment list and reattaches the comment adapter; the rows
                    // already loaded are kept.
                    item.setDisplayAllReply(false);
                    commentAdapter.setData(pos, item);
                    recyclerView.setAdapter(commentAdapter);

                    switchMode(false, null, -1);
                }
            });
        } else {
            // Clearing the selection makes the input bar post top-level comments again.
            selectedComment = null;
            titleLayout.setVisibility(View.VISIBLE);
            replyTitleLayout.setVisibility(View.GONE);
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    bottomSheetDialog.dismiss();
                }
            });
        }
    }

    private void displayInputDialog() {
        inputDialog.show();
    }

    /**
     * Builds a new sheet on every call: it dismisses any old one, inflates the layout, wires the
     * header, input bar and list, starts the first comment load, and shows the sheet in comment
     * mode.
     */
    private void initBottomSheet() {
        // Errors from dismissing the old dialog are ignored so the rebuild still goes ahead.
        if (bottomSheetDialog != null) {
            try {
                bottomSheetDialog.dismiss();
                bottomSheetDialog = null;
                comments.clear();
            } catch (Exception e) {
            }
        }

        rootView = View.inflate(activity, R.layout.dialog_bottomsheet, null);

        titleLayout = rootView.findViewById(R.id.dialog_bottomsheet_rl_title);
        replyTitleLayout = rootView.findViewById(R.id.dialog_bottomsheet_rl_title1);
        closeButton = (ImageView) rootView.findViewById(R.id.dialog_bottomsheet_iv_close);
        commentCountView = (TextView) rootView.findViewById(R.id.tv_comment_count);
        replyCloseButton = (ImageView) rootView.findViewById(R.id.dialog_bottomsheet_iv_close1);
        replyCountView = (TextView) rootView.findViewById(R.id.tv_comment_count1);
        backButton = (ImageView) rootView.findViewById(R.id.tv_comment_back);
        emojiButton = (ImageView) rootView.findViewById(R.id.iv_emoji);

        // The emoji button sets the input dialog's static showEmoji flag and then takes the input
        // bar's click path, which includes the login check.
        emojiButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InputTextMsgDialog.showEmoji = true;
                commentLayout.performClick();
            }
        });

        // Binds the header for the current mode; the call near the end forces comment mode before
        // the sheet is shown.
        switchMode(isReplyMode, null, -1);

        recyclerView = (RecyclerView) rootView.findViewById(R.id.dialog_bottomsheet_rv_lists);

        // The input bar sends users who are not logged in to the login screen. Otherwise it opens
        // a new comment in comment mode, or a reply to selectedComment at selectedPosition when
        // replies are open.
        commentLayout = (RelativeLayout) rootView.findViewById(R.id.rl_comment);
        commentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!NavigateToDetailUtil.isLogin()) {
                    NavigateToDetailUtil.toLogin(activity);
                    return;
                }

                if (selectedComment == null) {
                    showReplyInput(null, false, null, -1);
                } else {
                    showReplyInput(null, true, selectedComment, selectedPosition);
                }
            }
        });

        // Tapping to show replies records the selected comment and its position before switching
        // the list to the reply view.
        commentAdapter = new CommentDialogMutiAdapter(new ArrayList<>());
        commentAdapter.setEventClickListener(new CommentDialogMutiAdapter.EventClickListener() {
            @Override
            public void onShowReplies(int pos, CommentBean.ListBean item) {
                selectedPosition = pos;
                selectedComment = item;
                showReplyList(pos, item);
            }
        });

        // Each rebuilt list gets a vertical layout and no item animations, and the new adapter is
        // attached with this helper as its load-more listener.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        disableItemAnimations(recyclerView);
        commentAdapter.setOnLoadMoreListener(this, recyclerView);
        recyclerView.setAdapter(commentAdapter);
        // In the comment list, tag 1 marks a comment row: its group area opens a reply input
        // without a position, so the post lands in the comment list, and its like area submits a
        // like once. Tag 4 is the empty placeholder.
        commentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int pos) {
                int tag = (int) view.getTag();

                switch (tag) {
                    case 1:
                        if (view.getId() == R.id.rl_group) {
                            showReplyInput((View) view.getParent(), false, (MultiItemEntity) commentAdapter.getData().get(pos), -1);
                        } else if (view.getId() == R.id.ll_like) {
                            CommentBean.ListBean data = (CommentBean.ListBean) commentAdapter.getData().get(pos);

                            if (!data.isLike())
                                viewModel.submitLike(pos, data.getId());
                        }
                        break;
                    case 4:
                        handleEmptyClick();
                        break;

                }
            }
        });

        // The sheet slides in with the dialog_bottom window animation and closes on a touch
        // outside it.
        bottomSheetDialog = new BottomSheetDialog(activity, R.style.common_dialog);
        bottomSheetDialog.getWindow().setWindowAnimations(R.style.dialog_bottom);

        bottomSheetDialog.setContentView(rootView);
        bottomSheetDialog.setCanceledOnTouchOutside(true);

        // The design_bottom_sheet container is made transparent, so only the inflated layout's own
        // background shows.
        View view = bottomSheetDialog.getDelegate().findViewById(R.id.design_bottom_sheet);
        if (view != null) {
            view.setBackgroundColor(Color.TRANSPARENT);
        }

        // After setContentView, the root view's parent is the sheet container, and the behavior is
        // taken from that container; this needs the content to be set first.
        BottomSheetBehavior<View> behavior = BottomSheetBehavior.from((View) rootView.getParent());

        // Setting the peek height to the full screen height makes the collapsed state show as much
        // as the screen allows.
        behavior.setPeekHeight(getScreenHeight());
        behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                sheetSlideOffset = slideOffset;
            }

            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // A hidden state is turned back into collapsed, so the sheet cannot be hidden by
                // dragging. A release that settles after being dragged 28 percent or more of the
                // way from collapsed toward hidden, an offset of -0.28 or lower, dismisses the
                // dialog instead.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

                } else if (newState == BottomSheetBehavior.STATE_SETTLING && sheetSlideOffset <= -0.28) {
                    bottomSheetDialog.dismiss();
                }
            }
        });

        // The first page is sorted by "heat", with no exclusions and the final flag set to true;
        // its result reaches commentListResult.
        viewModel.resetPage();
        viewModel.loadComments(targetId, "heat", new ArrayList<>(), true);

        // Forces comment mode, which also clears selectedComment from any earlier reply view.
        switchMode(false, null, -1);

        // The stored offset is reset, so a value left from the old sheet cannot trigger a dismiss.
        sheetSlideOffset = 0;
        bottomSheetDialog.show();
    }

    private void handleEmptyClick() {
        // The empty placeholder item has no click action.
    }

    /**
     * Stores pos for the publish observer, then posts "0" as the first argument when isReply is
     * true and "1" otherwise, along with the text, the target id, and the id of item, or null when
     * there is no item.
     */
    private void sendComment(boolean isReply, MultiItemEntity item, int pos, String info) {
        pendingPosition = pos;
        viewModel.publishComment(isReply ? "0" : "1", info, targetId, item != null ? String.valueOf(((CommentBean.ListBean) item).getId()) : null);
    }


    /**
     * Runs the text through the content check as a microvideo comment, and sends it only when the
     * check returns 200; any other code, or a blocked result, sends nothing.
     */
    private void checkAndSendComment(boolean isReply, MultiItemEntity item, int pos, String info) {
        CheckInspectionManager.getInstance().check(2, info, InspectionType.MICROVIDEO_COMMENT, activity, new CheckInspectionManager.InsCallBack() {
            @Override
            public void onResult(int bet) {
                if (bet == 200) {
                    sendComment(isReply, item, pos, info);
                }
            }

            @Override
            public void onBlocked(SpannableString info) {

            }
        });
    }

}
