/*
 * Drives WithdrawalRecordActivity under Robolectric against a local HTTP backend that answers the
 * record-page and account paths with canned JSON. Each test opens the screen through its static
 * start helper. It then pulls the SmartRefreshLayout with synthetic touch drags: a negative dy
 * loads the next page and a positive dy refreshes from page one. Checks read the adapter count,
 * the shown text and the requests the backend recorded.
 */
package com.yb.ballworld.user.ui.account.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.pelrorex.douqiu.TestBackend;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yb.ballworld.common.manager.LoginManager;
import com.yb.ballworld.user.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

import backend.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
public class WithdrawalRecordActivityTest {

    private static final String RECORDS = "/qiutx-usercenter/remittance/record/page";
    private static final String ACCOUNT = "/qiutx-usercenter/v1/get/account";

    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        backend = TestBackend.start();
        // uid 9 is what every record request must send as userId.
        LoginManager.setToken("session");
        LoginManager.setUid(9);
    }

    @After
    public void tearDown() {
        backend.stop();
        // LoginManager keeps the session in static state, so logging out here stops one test's
        // login from reaching the next.
        LoginManager.logout();
    }

    private WithdrawalRecordActivity open() {
        // start needs a launching activity; Robolectric's host records the intent it sends instead
        // of opening the screen, and that intent then builds the activity under test.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        WithdrawalRecordActivity.start(host, 12345, 2300);
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(1100, started.requestCode);
        return Robolectric.buildActivity(WithdrawalRecordActivity.class, started.intent).setup().get();
    }

    /**
     * Builds a page's data: page(2, 1000, 1250) gives pages "2" as a JSON string and two records,
     * amounts 1000 and 1250, sharing one createTime; page(0) gives an empty records array.
     */
    private static String page(int pages, int... amounts) {
        StringBuilder records = new StringBuilder();
        for (int amount : amounts) {
            records.append(records.length() == 0 ? "" : ",")
                    .append("{\"amount\":").append(amount).append(",\"createTime\":\"2023-05-01 10:00\"}");
        }
        return "{\"pages\":\"" + pages + "\",\"records\":[" + records + "]}";
    }

    /** Drags the list dy pixels, as a finger would: down, move, up. */
    private static void drag(View view, float dy) {
        long now = SystemClock.uptimeMillis();
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, 10, y + dy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, 10, y + dy, 0));
    }

    private static int count(Activity activity) {
        return ((RecyclerView) activity.findViewById(R.id.recycler)).getAdapter().getItemCount();
    }

    private int recordRequests() {
        // Counts every recorded request for the record path, failed answers included, so a test
        // can tell whether a pull reached the backend at all.
        return (int) backend.requests().stream().filter(r -> r.path().equals(RECORDS)).count();
    }

    @Test
    public void showsTheTotalsPagesToTheLastPageAndRefreshesFromTheFirst() throws Exception {
        backend.answer(RECORDS, page(2, 1000, 1250));
        WithdrawalRecordActivity activity = open();
        // 12345 passed to start shows as 123.45, so amounts arrive in hundredths and print with
        // two decimals.
        assertEquals("123.45", ((TextView) activity.findViewById(R.id.totalCommission)).getText().toString());
        TestBackend.await(() -> count(activity) == 2);
        BackendStandIn.Recorded first = backend.lastRequest(RECORDS);
        assertEquals("POST", first.method());
        // The first load asks for page 1 in pages of 10, for the uid set in setUp.
        assertEquals("1", first.param("pageNum"));
        assertEquals("10", first.param("pageSize"));
        assertEquals("9", first.param("userId"));
        RecyclerView list = activity.findViewById(R.id.recycler);
        TextView amount = list.getChildAt(1).findViewById(R.id.tv_record_amount);
        assertEquals("12.50", amount.getText().toString());

        SmartRefreshLayout refresh = activity.findViewById(R.id.smartRefreshLayout);
        backend.answer(RECORDS, page(2, 700));
        drag(refresh, -300);
        // Page 2 is appended, not swapped in: 2 + 1 gives 3 items.
        TestBackend.await(() -> count(activity) == 3);
        assertEquals("2", backend.lastRequest(RECORDS).param("pageNum"));
        drag(refresh, -300);
        // Page 2 of 2 was the last, so this pull must send nothing; idling the main looper runs
        // pending work before the count of 2 is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(2, recordRequests());

        List<Integer> posted = new ArrayList<>();
        LiveEventBus.get("KEY_WITHDRAW_ALREADYMONEY", Integer.class).observeForever(posted::add);
        backend.answer(RECORDS, page(1, 4000)).answer(ACCOUNT, "{\"alreadyMoney\":6400}");
        // A refresh asks for page 1 again, replaces the list with its single record and reloads
        // the account: alreadyMoney 6400 shows as 64.00 and is posted unchanged on the bus.
        drag(refresh, 300);
        TestBackend.await(() -> "64.00".equals(((TextView) activity.findViewById(R.id.alreadyMoney)).getText().toString()));
        assertEquals("1", backend.lastRequest(RECORDS).param("pageNum"));
        assertEquals(1, count(activity));
        assertEquals(6400, (int) posted.get(0));
    }

    @Test
    public void aFailedLoadMoreAsksForTheSamePageAgain() throws Exception {
        backend.answer(RECORDS, page(3, 1000, 1250));
        WithdrawalRecordActivity activity = open();
        TestBackend.await(() -> count(activity) == 2);
        SmartRefreshLayout refresh = activity.findViewById(R.id.smartRefreshLayout);
        // HTTP 200 with envelope code 500 and null data, which the screen must treat as a failed
        // page.
        backend.answerEnvelope(RECORDS, 500, "busy");
        drag(refresh, -300);
        TestBackend.await(() -> recordRequests() == 2);

        backend.answer(RECORDS, page(3, 700));
        // Dragging inside the condition pulls again each time it is evaluated, until the retried
        // page arrives.
        TestBackend.await(() -> {
            drag(refresh, -300);
            return count(activity) == 3;
        });
        // pageNum is still 2, so the failed page was not counted as loaded.
        assertEquals("2", backend.lastRequest(RECORDS).param("pageNum"));
    }

    @Test
    public void anEmptyFirstPageShowsNoDataAndAFailureEndsTheRefresh() throws Exception {
        backend.answer(RECORDS, page(0));
        WithdrawalRecordActivity activity = open();
        View placeholder = activity.findViewById(R.id.placeholder);
        TestBackend.await(() -> placeholder.getVisibility() == View.VISIBLE);
        assertEquals(0, count(activity));

        backend.answerEnvelope(RECORDS, 500, "busy");
        SmartRefreshLayout refresh = activity.findViewById(R.id.smartRefreshLayout);
        drag(refresh, 300);
        TestBackend.await(() -> recordRequests() == 2);
        // A later pull still reaches the backend, which shows the failed refresh was ended rather
        // than left running.
        TestBackend.await(() -> {
            drag(refresh, 300);
            return recordRequests() > 2;
        });
    }
}
