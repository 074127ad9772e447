/*
 * Opens the short-video comment sheet from a minimal host activity and checks it against the local
 * test backend. setUp answers the comment list route with two comments and a total of 40, shows
 * the sheet, and waits until its list holds 4 rows: the hot page plus a time-sorted page, both
 * served the same answer. Tests lay the list out to get view holders, click like, replies and send
 * controls in its rows or in the sheet, and then read the recorded requests and the adapter's
 * data.
 */
package com.yb.ballworld.information.ui.microvideo;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.pelrorex.douqiu.TestBackend;
import com.yb.ballworld.baselib.data.UserInfo;
import com.yb.ballworld.common.base.BaseRefreshActivity;
import com.yb.ballworld.common.manager.LoginManager;
import com.yb.ballworld.information.R;
import com.yb.ballworld.information.ui.home.bean.CommentBean;
import com.yb.ballworld.information.ui.home.vm.CommentVM;
import com.yb.ballworld.information.ui.home.vm.PublishCommentVM;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import backend.BackendStandIn;

/**
 * The short-video comment sheet lists, pages, likes, opens replies and sends.
 */
@RunWith(RobolectricTestRunner.class)
public class CommentHelperTest {

    /** The host screen the sheet is created by. */
    public static class Host extends BaseRefreshActivity {
        @Override
        public int getLayoutId() {
            // Any layout works; with the hooks empty the host sends nothing, so the sheet's list
            // requests are the only ones recorded.
            return R.layout.item_comment_dialog_empty;
        }

        @Override
        protected void initView() {
        }

        @Override
        protected void bindEvent() {
        }

        @Override
        protected void initData() {
        }

        @Override
        protected void processClick(View view) {
        }
    }

    private BackendStandIn backend;
    private CommentHelper helper;
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        backend = TestBackend.start();
        // Every list request gets this same answer: comment 1 not liked with 3 replies, comment 2
        // already liked.
        backend.answer(CommentVM.COMMENT_LIST, "{\"totalCount\":40,\"list\":["
                + "{\"id\":1,\"nickName\":\"a\",\"content\":\"first\",\"likeCount\":2,\"sonNum\":3},"
                + "{\"id\":2,\"nickName\":\"b\",\"content\":\"second\",\"isLike\":true}]}");
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        helper = new CommentHelper(host);
        // "v1" is the video id that publishing later sends as newsId.
        helper.setup("v1", 4, new ViewModelProvider(host).get(CommentVM.class));
        helper.show();
        // The sheet is a dialog, so its views are reached through the latest shown dialog.
        list = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_bottomsheet_rv_lists);
        // The sheet lays out with the end of the list in view, so the second page follows.
        TestBackend.await(() -> list.getAdapter().getItemCount() == 4);
    }

    /** Lays the list out; with its end in view, the next page is asked for. */
    private void layout() {
        // An exact 1080 by 1920 pass gives the rows view holders, which row() needs.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private View row(int position, int id) {
        // Throws a NullPointerException when the position has no view holder, so layout() must run
        // first.
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    @Test
    public void pagesByTimeExcludingTheHotComments() throws Exception {
        // setUp's two list requests are all that has been sent so far.
        List<BackendStandIn.Recorded> pages = backend.requests();
        assertEquals(2, pages.size());
        assertEquals("heat", pages.get(0).param("sort"));
        BackendStandIn.Recorded more = pages.get(1);
        assertEquals("time", more.param("sort"));
        // The time page leaves out the ids already shown as hot, 1 and 2, and asks for pageNum 1.
        assertEquals("1,2", more.param("excludeIds"));
        assertEquals("1", more.param("pageNum"));
    }

    @Test
    public void likesOnlyRowsNotLikedYet() throws Exception {
        // The like route is the prefix followed by the comment id, here 1.
        backend.answer(CommentVM.COMMENT_LIKE + "1", "\"ok\"");
        layout();
        // Row 1 holds comment 2, already liked, so its click sends nothing; row 0 holds comment 1.
        row(1, R.id.ll_like).performClick();
        row(0, R.id.ll_like).performClick();
        TestBackend.await(() -> row(0, R.id.ll_like).isSelected());
        // A single like request shows the liked row was skipped.
        assertEquals(1, backend.requests().stream().filter(r -> r.path().startsWith(CommentVM.COMMENT_LIKE)).count());
    }

    @Test
    public void repliesPageInTheReplyList() throws Exception {
        // Each reply page answers one reply out of a total of 3.
        backend.answer(CommentVM.REPLY_LIST, "{\"totalCount\":3,\"list\":[{\"id\":7,\"content\":\"reply\",\"parent\":{\"id\":1}}]}");
        layout();
        row(0, R.id.tv_comment_replies).performClick();
        // The parent and one reply are fewer than the 3 counted, so the next reply page follows.
        TestBackend.await(() -> list.getAdapter().getItemCount() == 3);
        // Replies are asked for by the parent's id, 1; the last request is page 2, after which the
        // list holds the parent and two replies, 3 rows.
        assertEquals("1", backend.lastRequest(CommentVM.REPLY_LIST).param("commentId"));
        assertEquals("2", backend.lastRequest(CommentVM.REPLY_LIST).param("pageNum"));
    }

    @Test
    public void sentCommentGoesToTheTop() throws Exception {
        // Logs a user in through LoginManager so the sent comment has an author.
        LoginManager.setToken("t");
        LoginManager.saveUserInfo(new Gson().fromJson("{\"uid\":8,\"nickName\":\"me\"}", UserInfo.class));
        // The inspection route answers "ok" so the comment goes on to be published.
        backend.answer("/qiutx-news/app/prophecy/inspection/comment", "\"ok\"");
        backend.answer(PublishCommentVM.PUBLISH_COMMENT, "{\"id\":99,\"content\":\"What a goal\",\"nickName\":\"me\"}");
        AtomicReference<Integer> count = new AtomicReference<>();
        LiveEventBus.get("KEY_MICVIDEO_COMMENT_COUNT", Integer.class).observeForever(count::set);

        // Tapping the comment bar opens the input with the message field and send button.
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_comment).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_input_message)).setText("What a goal");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_input_send).performClick();
        // The 4 listed rows plus the sent comment make 5.
        TestBackend.await(() -> list.getAdapter().getItemCount() == 5);

        // Comments from this sheet publish with type 1.
        assertEquals("1", backend.lastRequest(PublishCommentVM.PUBLISH_COMMENT).param("type"));
        assertEquals("v1", backend.lastRequest(PublishCommentVM.PUBLISH_COMMENT).param("newsId"));
        List<?> rows = ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
        // The new comment, id 99 from the publish answer, is inserted at the top, not appended.
        assertEquals(99, ((CommentBean.ListBean) rows.get(0)).getId());
        // The count event reports 5, matching the rows now listed rather than the 40 the server
        // counted.
        assertEquals(Integer.valueOf(5), count.get());
    }

    @Test
    public void anEmptyListShowsThePlaceholder() throws Exception {
        backend.answer(CommentVM.COMMENT_LIST, "{\"totalCount\":0,\"list\":[]}");
        // show() builds a fresh sheet that loads the empty answer, so its list and count view are
        // looked up anew.
        helper.show();
        RecyclerView fresh = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_bottomsheet_rv_lists);
        TextView countView = ShadowDialog.getLatestDialog().findViewById(R.id.tv_comment_count);
        TestBackend.await(() -> countView.getText().toString().equals("暂无评论"));
        assertEquals(1, fresh.getAdapter().getItemCount());
        // The single row is the placeholder, of view type 4, not a comment.
        assertEquals(4, fresh.getAdapter().getItemViewType(0));
    }
}
