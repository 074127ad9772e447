package com.yb.ballworld.common.api.httpapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.google.gson.Gson;
import com.yb.ballworld.baselib.data.UserInfo;
import com.pelrorex.douqiu.Captured;
import com.pelrorex.douqiu.TestBackend;
import com.yb.ballworld.baselib.data.Gift;
import com.yb.ballworld.baselib.data.live.data.anchor.data.MatchAppointment;
import com.yb.ballworld.baselib.data.live.data.anchor.entity.MatchInfo;
import com.yb.ballworld.baselib.data.live.data.anchor.entity.MatchInfoGroup;
import com.yb.ballworld.baselib.data.live.data.entity.AnchorHotMatch;
import com.yb.ballworld.baselib.data.live.data.entity.AnchorPublish;
import com.yb.ballworld.baselib.data.live.data.entity.BettingRequest;
import com.yb.ballworld.baselib.data.live.data.entity.LiveAd;
import com.yb.ballworld.baselib.data.live.data.entity.LiveDetailEntityV4;
import com.yb.ballworld.baselib.data.live.data.entity.LiveSearch;
import com.yb.ballworld.baselib.data.live.data.entity.LuckyBoxGroup;
import com.yb.ballworld.baselib.data.live.data.itemdata.LoginGift;
import com.yb.ballworld.baselib.entity.FollowedEntity;
import com.yb.ballworld.baselib.repository.FollowedRepository;
import com.yb.ballworld.baselib.repository.UserResourceRepository;
import com.yb.ballworld.common.callback.LifecycleCallback;
import com.yb.ballworld.common.manager.LoginManager;
import com.yb.ballworld.common.utils.SpUtil;
import com.yb.ballworld.information.data.CommunityPost;
import com.yb.ballworld.score.data.MatchItemBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import backend.BackendStandIn;
import backend.BackendStandIn.Recorded;

/**
 * The live-room calls against the backend stand-in: what each sends and what its callback gets.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveHttpApiTest {

    private BackendStandIn backend;
    private final LiveHttpApi api = new LiveHttpApi();

    /**
     * Adapts a Captured to the LifecycleCallback type, built with a null first argument, by
     * forwarding both success and failure. It is used for the API methods that do not take the
     * callback returned by scoped().
     */
    private static <T> LifecycleCallback<T> life(Captured<? super T> out) {
        return new LifecycleCallback<T>(null) {
            @Override
            public void onSuccess(T data) {
                out.onSuccess(data);
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                out.onFailed(errCode, errMsg);
            }
        };
    }

    /**
     * Sets a token and saves a user with the given uid, which later requests send as userId or
     * inside x-user-header.
     */
    private void login(long uid) {
        LoginManager.setToken("t");
        LoginManager.saveUserInfo(new Gson().fromJson("{\"uid\":" + uid + "}", UserInfo.class));
    }

    @Before
    public void setUp() throws Exception {
        backend = TestBackend.start();
        // resources decides which match ids count as booked. liveType is overwritten by
        // getLiveDetail and sent as sportId by getGiftList, so both are reset to known values.
        UserResourceRepository.resources = null;
        LiveHttpApi.liveType = 1;
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void liveDetailMergesTheThreeRoomRequestsAndAFailedPartFallsBackToEmpty() throws Exception {
        // The stored login user 9 supplies the userId parameter, while 7L passed below becomes
        // currentUserId. No answer is registered for the recommend request.
        SpUtil.putString("KEY_LOGIN_USER_INFO", "{\"uid\":9,\"nickName\":\"n\"}");
        backend.answer("/live-product/anonymous/v1/room/basic/info", "{\"liveType\":2}");
        backend.answer("/live-product/anonymous/v1/room/pull/info", "{}");
        // the recommend request gets a failure envelope
        Captured<LiveDetailEntityV4> out = new Captured<>();

        // The empty third argument results in no recordId parameter on the room requests.
        api.getLiveDetail("42", 7L, "", out.scoped());

        LiveDetailEntityV4 detail = out.await().data;
        assertEquals(2, detail.getBasic().getLiveType());
        assertTrue(detail.getRecommends().isEmpty());
        // Besides building the detail, getLiveDetail copies the basic info's liveType, 2, into the
        // static field.
        assertEquals(2, LiveHttpApi.liveType);
        for (String part : new String[]{"basic", "pull"}) {
            Recorded sent = backend.lastRequest("/live-product/anonymous/v1/room/" + part + "/info");
            assertEquals("42", sent.param("anchorId"));
            assertEquals("7", sent.param("currentUserId"));
            assertEquals("9", sent.param("userId"));
            assertNull(sent.param("recordId"));
        }
    }

    @Test
    public void matchDetailTakesTheFocusFlagFromTheLocalFollowRecords() throws Exception {
        login(5);
        // A local follow record for match 101, sport 2, under user 5 overrides the server's focus
        // of 0, so the bean comes back with focus 1.
        FollowedRepository.followByUser(new FollowedEntity(null, "101", "2", 7, "5", null), "5");
        backend.answer("/qiutx-score/score/match/detail/lite", "{\"matchId\":101,\"sportId\":2,\"focus\":0}");
        Captured<MatchItemBean> out = new Captured<>();

        api.getMatchDetailWithFocus("101", out.scoped());

        MatchItemBean bean = out.await().data;
        assertEquals(1, bean.getFocus());
        Recorded sent = backend.lastRequest("/qiutx-score/score/match/detail/lite");
        assertEquals("101", sent.param("id"));
        assertEquals("5", sent.param("userId"));
    }

    @Test
    public void loadedUserResourcesMarkTheBookedMatchesOfAppointmentPagesAndHotMatches() throws Exception {
        // bookMatchIds mixes the number 11 with the string "12"; both must load as the integers 11
        // and 12.
        backend.answer("/qiutx-usercenter/user/resources", "{\"ip\":\"1.2.3.4\",\"blockingByDeviceId\":false,"
                + "\"blockingByIp\":false,\"blockingLeagueIds\":null,\"bookMatchIds\":[11,\"12\"],\"followingAnchors\":[],"
                + "\"interestedMatchIds\":[],\"managerOfRooms\":[],\"userRoles\":[\"a\"]}");
        api.loadUserResources();
        TestBackend.await(() -> UserResourceRepository.resources != null);
        assertEquals(Arrays.asList(11, 12),
                Arrays.asList(UserResourceRepository.resources.getBookMatchIds()[0], UserResourceRepository.resources.getBookMatchIds()[1]));

        backend.answer("/live-product/anonymous/v2/app/appointment/page", "{\"list\":[{\"matchId\":\"12\"},{\"matchId\":\"13\"}]}");
        Captured<MatchAppointment> out = new Captured<>();
        api.getMatchAppointments(Collections.singletonMap("pageNum", "1"), out.scoped());
        List<MatchInfo> page = out.await().data.list;
        // Match 12 is among the booked ids and 13 is not, so only the first entry is flagged as
        // appointed.
        assertTrue(page.get(0).isUserIsAppointment());
        assertFalse(page.get(1).isUserIsAppointment());
        assertEquals("1", backend.lastRequest("/live-product/anonymous/v2/app/appointment/page").param("pageNum"));

        backend.answer("/live-product/anonymous/feibing/find/match/pool", "[{\"matchId\":\"11\"},{\"matchId\":\"99\"}]");
        Captured<List<AnchorHotMatch>> hot = new Captured<>();
        api.getHotMatches(hot.scoped());
        List<AnchorHotMatch> matches = hot.await().data;
        // Hot matches follow the same rule, with 11 booked and 99 not. The pool request carries a
        // limit of 30.
        assertTrue(matches.get(0).isUserIsAppointment());
        assertFalse(matches.get(1).isUserIsAppointment());
        assertEquals("30", backend.lastRequest("/live-product/anonymous/feibing/find/match/pool").param("limit"));
    }

    @Test
    public void bookingAMatchPostsTheUserAndMatch() throws Exception {
        login(5);
        backend.answer("/qiutx-score/anonymous/v1/app/appointment/add", "\"ok\"");
        Captured<String> out = new Captured<>();

        // This method takes the Captured itself rather than its scoped() callback, yet it still
        // delivers the answered "ok".
        api.addAnchorAppointment("101", "42", out);

        assertEquals("ok", out.await().data);
        Recorded sent = backend.lastRequest("/qiutx-score/anonymous/v1/app/appointment/add");
        assertEquals("POST", sent.method());
        assertEquals("5", sent.param("userId"));
        assertEquals("101", sent.param("matchId"));
        assertEquals("42", sent.param("anchorId"));
    }

    @Test
    public void matchGroupsFlattenTheDaysInOrderAndFlagEachDaysTail() throws Exception {
        // The keys array fixes the day order. Flattening d1 gives match 1 from finished and then
        // match 2 from uncoming, and d2 adds match 3. Each match carries its day, and only the
        // last match of a day is flagged, so 2 is the last of d1 while 1 is not.
        backend.answer("/m/groups", "{\"keys\":[\"d1\",\"d2\"],"
                + "\"d1\":{\"finished\":{\"matches\":[{\"matchId\":\"1\"}]},\"going\":{\"matches\":[]},\"uncoming\":{\"matches\":[{\"matchId\":\"2\"}]}},"
                + "\"d2\":{\"going\":{\"matches\":[{\"matchId\":\"3\"}]}}}");
        Captured<MatchInfoGroup> out = new Captured<>();

        // The full URL is passed in, here the API's base URL plus the path, and the second
        // argument is null.
        api.getMatchInfoGroups(api.getBaseUrl() + "/m/groups", null, out.scoped());

        List<MatchInfo> matches = out.await().data.getMatchInfos();
        assertEquals(3, matches.size());
        assertEquals("2", matches.get(1).getMatchId());
        assertEquals("d1", matches.get(1).getMatchDate());
        assertTrue(matches.get(1).isLast());
        assertFalse(matches.get(0).isLast());
        assertEquals("d2", matches.get(2).getMatchDate());
    }

    @Test
    public void followAndUnfollowAnAnchorGoThroughTheInfoProvider() throws Exception {
        backend.answer("/qiutx-news/app/post/attention/42", "\"followed\"");
        backend.answer("/qiutx-news/app/post/attention/42/cancel", "\"unfollowed\"");
        Captured<String> follow = new Captured<>();
        Captured<String> unfollow = new Captured<>();

        // Both calls are started before either is awaited, so their requests may be in flight
        // together. Each Captured receives its own answer.
        api.followAnchor("42", follow.scoped());
        api.cancelFollowAnchor("42", unfollow.scoped());

        assertEquals("followed", follow.await().data);
        assertEquals("unfollowed", unfollow.await().data);
        assertEquals("POST", backend.lastRequest("/qiutx-news/app/post/attention/42").method());
    }

    @Test
    public void recallOfAUserMessageSendsTheIdAsMsgIdsAndStampsTheTime() throws Exception {
        backend.answer("/live-product/v2.0/chat/recallChatRoom/user", "\"done\"");
        Captured<String> out = new Captured<>();

        // Of the six arguments, the fourth, m1, is sent as msgIds. sentTime is filled in with a
        // positive timestamp that was not passed in.
        api.recallChatMessage("a1", "u1", "r1", "m1", 2, "", out.scoped());

        assertEquals("done", out.await().data);
        Recorded sent = backend.lastRequest("/live-product/v2.0/chat/recallChatRoom/user");
        assertEquals("m1", sent.param("msgIds"));
        assertTrue(Long.parseLong(sent.param("sentTime")) > 0);
    }

    @Test
    public void giftListIsCachedAndAnOversizedLiveTypeIsSentAs7() throws Exception {
        // With liveType at 120, the gift request sends sportId 7, as asserted below.
        LiveHttpApi.liveType = 120;
        backend.answer("/live-product/v1/gift/getGiftList", "[{},{}]");
        Captured<List<Gift>> out = new Captured<>();

        api.getGiftList(out.scoped());

        assertEquals(2, out.await().data.size());
        assertEquals("7", backend.lastRequest("/live-product/v1/gift/getGiftList").param("sportId"));
        assertEquals(2, api.getCachedGiftList().size());
        // Caching an empty list leaves the two gifts from the last response in the cache.
        api.cacheGiftList(Collections.emptyList());
        assertEquals(2, api.getCachedGiftList().size());
    }

    @Test
    public void hornSendsEachValueUnderItsOwnName() throws Exception {
        backend.answer("/live-product/horn/use", "[]");
        Captured<Object> out = new Captured<>();

        // Each argument after the first must arrive under its own parameter name; the first
        // argument, an, is not checked here.
        api.useHorn("an", "ar", "ch", "hello", "lu", "ln", life(out));

        out.await();
        Recorded sent = backend.lastRequest("/live-product/horn/use");
        assertEquals("ar", sent.param("articleId"));
        assertEquals("ch", sent.param("chatId"));
        assertEquals("hello", sent.param("content"));
        assertEquals("lu", sent.param("linkUserId"));
        assertEquals("ln", sent.param("linkNickName"));
    }

    @Test
    public void wealthLevelIsReadFromTheUserCenter() throws Exception {
        backend.answer("/qiutx-usercenter/v1/wealth/level", "{}");
        Captured<Object> out = new Captured<>();

        api.getUserWealth(life(out));

        out.await();
        assertEquals("GET", backend.lastRequest("/qiutx-usercenter/v1/wealth/level").method());
    }

    @Test
    public void aBetIsPostedAsJsonAndARejectionReachesOnFailed() throws Exception {
        // answerEnvelope replies with error code 5001 and message closed. That reaches onFailed,
        // which Captured records as "5001:closed".
        backend.answerEnvelope("/qiutx-score/v1/betting", 5001, "closed");
        Captured<Object> out = new Captured<>();

        api.placeBet(new BettingRequest(), life(out));

        out.await();
        assertEquals("5001:closed", out.failure);
        // The request body must equal Gson's serialization of an empty BettingRequest, which shows
        // the bet is sent as JSON.
        assertEquals(new Gson().toJson(new BettingRequest()), backend.lastRequest("/qiutx-score/v1/betting").body());
    }

    @Test
    public void luckyBoxesAreCountedAndTheBoxBeforeTheFirstLockedOneIsCurrent() throws Exception {
        // The statuses are 1, 2, 0, 3, 3. One box counts as opened and one as enabled. The first
        // box with status 3, at index 3, becomes next, and the box at index 2 just before it
        // becomes current.
        backend.answer("/live-product/v1/box/list",
                "[{\"openStatus\":\"1\"},{\"openStatus\":\"2\"},{\"openStatus\":\"0\"},{\"openStatus\":\"3\"},{\"openStatus\":\"3\"}]");
        Captured<LuckyBoxGroup> out = new Captured<>();

        api.getLuckyBoxGroup("u1", out.scoped());

        LuckyBoxGroup group = out.await().data;
        assertEquals(1, group.getOpentCount());
        assertEquals(1, group.getEnableCount());
        assertSame(group.getBoxes().get(3), group.getNext());
        assertSame(group.getBoxes().get(2), group.getCurrent());
    }

    @Test
    public void topActivityRulesFollowTheFirstRegisterActivity() throws Exception {
        // a2 is the first activity with type 2, so its id is sent to the register-rule request.
        // The single answered rule is what the callback receives.
        backend.answer("/qiutx-usercenter/activity/top", "[{\"id\":\"a1\",\"activityType\":\"1\"},{\"id\":\"a2\",\"activityType\":\"2\"}]");
        backend.answer("/qiutx-usercenter/activity/reg/rule", "[{}]");
        Captured<List<LoginGift>> out = new Captured<>();

        api.getTopActivityRules(out.scoped());

        assertEquals(1, out.await().data.size());
        assertEquals("a2", backend.lastRequest("/qiutx-usercenter/activity/reg/rule").param("activityId"));
    }

    @Test
    public void liveSearchPostsTheKeywordAndAttachesTheHandlersNews() throws Exception {
        backend.answer("/live-product/anonymous/v1/search", "{}");
        Captured<LiveSearch> out = new Captured<>();

        // The handler maps the search result to a news list, and that list is attached to the
        // LiveSearch that is delivered.
        api.searchLive("abc", "1", search -> Collections.singletonList("news"), out.scoped());

        assertEquals(Collections.singletonList("news"), out.await().data.getNewsList());
        Recorded sent = backend.lastRequest("/live-product/anonymous/v1/search");
        assertEquals("POST", sent.method());
        assertEquals("abc", sent.param("keyword"));
    }

    @Test
    public void noticesAreMarkedReadWithAJsonArrayOfIds() throws Exception {
        backend.answer("/qiutx-sms/api/notice/bells/v1/read", "\"ok\"");
        Captured<String> out = new Captured<>();

        api.markNoticesRead(Arrays.asList("a", "b"), out.scoped());

        assertEquals("ok", out.await().data);
        // The ids are sent as a JSON array body, not as parameters.
        assertEquals("[\"a\",\"b\"]", backend.lastRequest("/qiutx-sms/api/notice/bells/v1/read").body());
    }

    @Test
    public void anInteractiveAdWhoseDataCannotBeParsedIsHidden() throws Exception {
        // A string arrives where an ad object is expected, yet a LiveAd is still delivered, marked
        // hidden.
        backend.answer("/live-product/anonymous/rooms/selectInteractive", "\"not an ad\"");
        Captured<LiveAd> out = new Captured<>();

        api.getInteractiveAd("42", out.scoped());

        assertTrue(out.await().data.isHidden());
        assertEquals("42", backend.lastRequest("/live-product/anonymous/rooms/selectInteractive").param("anchorId"));
    }

    @Test
    public void anAnchorPostIsSentWithTheUserHeaderAndPublishedOnTheBus() throws Exception {
        login(5);
        backend.answer("/qiutx-news/app/post/posting", "{}");
        AtomicReference<CommunityPost> published = new AtomicReference<>();
        // The observer is registered before posting, so the test can check that the bus carries
        // the very object the callback gets.
        LiveEventBus.get("KEY_LIVE_ANCHOR_PUBLISH", CommunityPost.class).observeForever(published::set);
        AnchorPublish publish = new AnchorPublish();
        publish.content = "hi";
        publish.circleId = 3;
        Captured<CommunityPost> out = new Captured<>();

        api.publishAnchorPost(publish, out.scoped());

        assertSame(out.await().data, published.get());
        Recorded sent = backend.lastRequest("/qiutx-news/app/post/posting");
        assertEquals("hi", sent.param("content"));
        assertEquals("3", sent.param("circleId"));
        // Fields left unset on AnchorPublish, such as replyId, are not sent at all.
        assertNull(sent.param("replyId"));
        assertEquals("{\"uid\":\"5\"}", sent.headers().get("x-user-header"));
    }
}
