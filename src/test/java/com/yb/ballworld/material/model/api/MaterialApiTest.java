/*
 * Calls MaterialApi directly against the backend TestBackend starts for each test and captures
 * each callback result in a Captured. The tests check how the API reshapes data in both
 * directions. Asian handicap values with quarter steps become split lines such as "0/0.5", both in
 * parsed match lists and in bodies sent for publishing. The tests also check which parameters,
 * form fields and JSON fields each call adds on its own, and that paths with no registered answer
 * come back as failures whose text starts with the HTTP status.
 */
package com.yb.ballworld.material.model.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.pelrorex.douqiu.Captured;
import com.pelrorex.douqiu.TestBackend;
import com.pelrorex.douqiu.TestOwner;
import com.yb.ballworld.baselib.data.UserInfo;
import com.yb.ballworld.common.callback.LifecycleCallback;
import com.yb.ballworld.common.manager.LoginManager;
import com.yb.ballworld.material.entity.OddsBean;
import com.yb.ballworld.material.model.entity.MaterialDetail;
import com.yb.ballworld.material.model.entity.MaterialMatchData;
import com.yb.ballworld.material.model.entity.MaterialPublishReqBody;
import com.yb.ballworld.material.model.entity.MaterialResponseData;
import com.yb.ballworld.material.model.entity.MaterialTrend;
import com.yb.ballworld.material.model.entity.ProphecyListBean;
import com.yb.ballworld.material.model.entity.TopicChatConversation;
import com.yb.ballworld.material.model.entity.TopicChatConversationWrap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;

import backend.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
public class MaterialApiTest {

    /**
     * Root of the prophecy paths. The chat-room and SMS calls below use other prefixes written out
     * in full.
     */
    private static final String P = "/qiutx-news/app/prophecy";

    private BackendStandIn backend;
    /**
     * JUnit builds a new test instance per test method, so each test also gets its own
     * MaterialApi.
     */
    private final MaterialApi api = new MaterialApi();

    @Before
    public void setUp() throws Exception {
        backend = TestBackend.start();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void browseConvertsAsianHandicapsAndListsRankings() throws Exception {
        // Only typeId 1 odds are converted. The other type keeps its raw value, which the third
        // assert checks.
        backend.answer(P + "/match/list", "{\"list\":[{\"odds\":[{\"typeId\":1,\"ovalue\":\"0.25\",\"ovalue0\":\"-1.75\"},"
                + "{\"typeId\":2,\"ovalue\":\"0.25\",\"ovalue0\":\"1\"}]}]}");
        Captured<MaterialMatchData> matches = new Captured<>();
        api.fetchMatchList(Collections.singletonMap("pageNum", "2"), matches);
        List<OddsBean> odds = matches.await().data.getList().get(0).getOdds();
        // A quarter value shows as the two half-step lines it sits between: 0.25 lies between 0
        // and 0.5.
        assertEquals("0/0.5", odds.get(0).getOvalue());
        // A negative value keeps its sign on the first part only: -1.75 lies between -1.5 and -2
        // and shows as "-1.5/2".
        assertEquals("-1.5/2", odds.get(0).getOvalue0());
        assertEquals("0.25", odds.get(1).getOvalue());
        // sortType is not in the map passed in, so fetchMatchList adds "1" itself. The caller's
        // pageNum of "2" is passed through alongside it.
        assertEquals("1", backend.lastRequest(P + "/match/list").param("sortType"));
        assertEquals("2", backend.lastRequest(P + "/match/list").param("pageNum"));

        backend.answer(P + "/2c1/home/list", "{}");
        Captured<MaterialResponseData> home = new Captured<>();
        // The league id string is sent as one leagueIds parameter, joined with commas exactly as
        // given.
        api.fetchHomeList(Collections.emptyMap(), "3,4", home);
        assertTrue(home.await().data != null);
        assertEquals("3,4", backend.lastRequest(P + "/2c1/home/list").param("leagueIds"));

        // The list field holds a string instead of an array.
        backend.answer(P + "/rank/chosen/page", "{\"list\":\"not a list\"}");
        Captured<List<ProphecyListBean.RankingBean>> chosen = new Captured<>();
        api.fetchChosenRankingList(Collections.emptyMap(), chosen);
        // A malformed list gives an empty result rather than a failure, so callers get data with
        // size 0.
        assertEquals(0, chosen.await().data.size());
    }

    @Test
    public void publishSendsOneRequestPerMatchForTheSignedInUser() throws Exception {
        // The signed-in user's uid is the userId later copied into every per-match request.
        LoginManager.saveUserInfo(new Gson().fromJson("{\"uid\":7}", UserInfo.class));
        // Two matches share one title and price. The first has play type 1 with a quarter draw
        // value, and the second has play type 5 with a whole value.
        MaterialPublishReqBody body = new Gson().fromJson("{\"title\":\"t\",\"price\":\"8\",\"matchList\":["
                + "{\"matchId\":\"m1\",\"playType\":\"1\",\"matchOdd\":{\"draw\":\"0.25\"}},"
                + "{\"matchId\":\"m2\",\"playType\":\"5\",\"matchOdd\":{\"draw\":\"1\"}}]}", MaterialPublishReqBody.class);
        backend.answer(P + "/2c1/publish", "\"ok\"");
        Captured<String> published = new Captured<>();

        api.publishProphecy(body, published);

        assertEquals("ok", published.await().data);
        // The body holds prophecyRequestList, one entry per match in matchList order, each
        // repeating the shared fields.
        JsonObject sent = backend.lastRequest(P + "/2c1/publish").json().getAsJsonObject();
        JsonObject first = sent.getAsJsonArray("prophecyRequestList").get(0).getAsJsonObject();
        JsonObject second = sent.getAsJsonArray("prophecyRequestList").get(1).getAsJsonObject();
        assertEquals("7", first.get("userId").getAsString());
        assertEquals("t", second.get("title").getAsString());
        // The first match's draw of 0.25 with play type 1 is sent in split form, the same
        // conversion applied when match lists are read.
        assertEquals("0/0.5", first.getAsJsonObject("prophecyOddsRequest").get("draw").getAsString());
        // The play type moves into each entry's prophecyOddsRequest, and the second match's draw
        // of "1" goes out unchanged.
        assertEquals("5", second.getAsJsonObject("prophecyOddsRequest").get("playType").getAsString());
        assertEquals("1", second.getAsJsonObject("prophecyOddsRequest").get("draw").getAsString());
    }

    @Test
    public void detailConvertsTheDrawWhilePurchaseAndLikeStayWithTheBackend() throws Exception {
        // The list mixes a real entry with a null and an empty object. Parsing must get past them
        // while still converting the first entry's draw.
        backend.answer(P + "/2c1/info", "{\"matchList\":[{\"matchOdds\":{\"playType\":\"1\",\"draw\":\"0.75\"}},null,{}]}");
        Captured<MaterialDetail> detail = new Captured<>();
        api.fetchMaterialDetail("p1", detail);
        // 0.75 lies between 0.5 and 1, so it becomes "0.5/1".
        assertEquals("0.5/1", detail.await().data.getMatchList().get(0).getMatchOdds().getDraw());
        assertEquals("p1", backend.lastRequest(P + "/2c1/info").param("id"));

        Captured<MaterialDetail> bought = new Captured<>();
        api.buyProphecy("p1", bought);
        // The buy path has no answer registered. The failure text is "<status>:<message>", and the
        // data stays null.
        assertTrue(bought.await().failure.startsWith("404:"));
        assertNull(bought.data);
        // The purchase sends the id as the form field prophecyId, not as a query parameter.
        assertEquals("p1", backend.lastRequest(P + "/2c1/buy").form().get("prophecyId"));

        backend.answer(P + "/like/p1", "\"1\"");
        Captured<String> liked = new Captured<>();
        api.likeProphecy("p1", liked);
        assertEquals("1", liked.await().data);
        // The like call puts the id in the path and uses POST.
        assertEquals("POST", backend.lastRequest(P + "/like/p1").method());
    }

    @Test
    public void personalSpaceAsksForTheAuthorsFirstTrendPage() throws Exception {
        backend.answer(P + "/space/trend", "[{}]");
        Captured<List<MaterialTrend>> trend = new Captured<>();
        // Only the author id is passed, and the API fills in the paging itself.
        api.fetchTrendList("u5", trend);
        assertEquals(1, trend.await().data.size());
        BackendStandIn.Recorded sent = backend.lastRequest(P + "/space/trend");
        assertEquals("u5", sent.param("focusUserId"));
        // The trend request always asks for page 1 with 10 rows.
        assertEquals("1", sent.param("pageNum"));
        assertEquals("10", sent.param("pageSize"));

        Captured<MaterialResponseData> own = new Captured<>();
        api.fetchProphecySpaceList(Collections.singletonMap("type", "1"), own);
        // No answer is registered for the own-space list, but the failed request is still recorded
        // with the caller's type parameter.
        assertTrue(own.await().failure.startsWith("404:"));
        assertEquals("1", backend.lastRequest(P + "/2c1/space/list").param("type"));
    }

    @Test
    public void topicChatRoomsListGroupsAndStatus() throws Exception {
        // The chat-room calls use the usercenter prefix, not P.
        backend.answer("/qiutx-usercenter/ry/chatRooms/group", "[{},{}]");
        // The status path carries the room id, r9 here, taken from the conversation passed in.
        backend.answer("/qiutx-usercenter/ry/chatRooms/r9/status", "\"open\"");
        Captured<List<TopicChatConversationWrap>> groups = new Captured<>();
        api.fetchChatRoomGroups(groups);
        assertEquals(2, groups.await().data.size());

        TopicChatConversation room = new Gson().fromJson("{\"id\":\"r9\"}", TopicChatConversation.class);
        Captured<String> status = new Captured<>();
        // fetchChatRoomStatus returns a stream to subscribe to instead of taking a callback, so
        // success is forwarded into the Captured by hand.
        api.fetchChatRoomStatus(room).subscribe(status::onSuccess);
        assertEquals("open", status.await().data);
    }

    @Test
    public void smsCodeDropsOneLeadingZeroAndInspectionCommentSendsTheNickname() throws Exception {
        backend.answer("/qiutx-sms/sms/send/code", "\"sent\"");
        Captured<String> code = new Captured<>();
        // The phone is "013800" with a leading zero, and type "2" is also a string.
        api.getAuthCode("013800", "86", "2", code);
        assertEquals("sent", code.await().data);
        JsonObject sms = backend.lastRequest("/qiutx-sms/sms/send/code").json().getAsJsonObject();
        // One leading zero is dropped, and the phone goes out as the JSON number 13800. type is
        // converted to a number too, while areaNo stays a string.
        assertEquals(13800, sms.get("phone").getAsLong());
        assertEquals(2, sms.get("type").getAsInt());
        assertEquals("86", sms.get("areaNo").getAsString());

        backend.answer(P + "/inspection/comment", "null");
        Captured<String> comment = new Captured<>();
        // postInspectionComment wants a LifecycleCallback bound to a lifecycle owner, so this
        // adapter forwards both outcomes into the Captured.
        api.postInspectionComment("hello", "c1", new LifecycleCallback<String>(new TestOwner()) {
            @Override
            public void onSuccess(String data) {
                comment.onSuccess(data);
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                comment.onFailed(errCode, errMsg);
            }
        });
        // Waits for either outcome. Only the request body is checked, not the result.
        comment.await();
        JsonObject sent = backend.lastRequest(P + "/inspection/comment").json().getAsJsonObject();
        assertEquals("hello", sent.get("text").getAsString());
        // The body carries a nickname field next to the text, even though none was passed to the
        // call.
        assertEquals("", sent.get("nickname").getAsString());
    }
}
