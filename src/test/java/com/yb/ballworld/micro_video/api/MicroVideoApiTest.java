/*
 * Calls MicroVideoApi against the backend TestBackend starts per test, with results captured
 * through Captured objects bound to a TestOwner. The tests check the feed's query, the paths and
 * method of the video and follow actions, and the download flow. A download reports progress, then
 * the saved path or a fixed failure. tearDown ends the owner's scope first and then stops the
 * backend.
 */
package com.yb.ballworld.micro_video.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.pelrorex.douqiu.Captured;
import com.pelrorex.douqiu.TestBackend;
import com.pelrorex.douqiu.TestOwner;
import com.yb.ballworld.common.api.HttpApiConstant;
import com.yb.ballworld.common.callback.LifecycleDownloadCallback;
import com.yb.ballworld.micro_video.bean.MicroVideoResponse;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import backend.BackendStandIn;
import rxhttp.wrapper.entity.Progress;
import rxhttp.wrapper.entity.Response;

@RunWith(RobolectricTestRunner.class)
public class MicroVideoApiTest {

    /**
     * Prefix of the per-video action paths. The feed and follow paths are written out in full.
     */
    private static final String NEWS = "/qiutx-news/app/news";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private BackendStandIn backend;
    private final MicroVideoApi api = new MicroVideoApi();
    /**
     * One owner per test. Its scope ends in tearDown, before the backend stops.
     */
    private final TestOwner owner = new TestOwner();

    @Before
    public void setUp() throws Exception {
        backend = TestBackend.start();
    }

    @After
    public void tearDown() {
        owner.onScopeEnd();
        backend.stop();
    }

    @Test
    public void feedPostsTheQueryWithTheIdsAlreadySeen() throws Exception {
        backend.answer("/qiutx-news/app/v2/micro/videor/page", "{}");
        Captured<MicroVideoResponse> page = new Captured<>();

        // The ids already seen are passed as a JSON array and go out as its string form in the
        // notIds parameter, next to the map entries.
        api.fetchVideoPage(Collections.singletonMap("pageSize", "10"), new JSONArray().put("v1").put("v2"), page.scoped());

        assertNotNull(page.await().data);
        BackendStandIn.Recorded sent = backend.lastRequest("/qiutx-news/app/v2/micro/videor/page");
        assertEquals("10", sent.param("pageSize"));
        assertEquals("[\"v1\",\"v2\"]", sent.param("notIds"));
    }

    @Test
    public void likeFavouriteFollowAndDeleteGoToTheVideosPaths() throws Exception {
        // Like, favourite and delete put the video id in the path, and follow and unfollow put the
        // user id there. Results are matched to paths by index.
        String[] paths = {NEWS + "/like/ab1", NEWS + "/favorites/ab1", NEWS + "/delete/ab1",
                "/qiutx-news/app/post/attention/u1", "/qiutx-news/app/post/attention/u1/cancel"};
        for (String path : paths) {
            backend.answer(path, "null");
        }
        List<Captured<Response>> results = new ArrayList<>();
        for (int i = 0; i < paths.length; i++) {
            results.add(new Captured<>());
        }
        api.likeNews("ab1", results.get(0).scoped());
        api.favoriteNews("ab1", results.get(1).scoped());
        api.deleteNews("ab1", results.get(2).scoped());
        api.attentionUser("u1", results.get(3).scoped());
        api.cancelAttention("u1", results.get(4).scoped());

        // Every action must succeed and be sent as POST.
        for (int i = 0; i < paths.length; i++) {
            assertNotNull(results.get(i).await().data);
            assertEquals("POST", backend.lastRequest(paths[i]).method());
        }

        Captured<Response> unliked = new Captured<>();
        // A null id still sends a request, to a path ending in "/unlike/".
        api.unlikeNews(null, unliked);
        assertNotNull(unliked.await().data);
        assertNotNull(backend.lastRequest(NEWS + "/unlike/"));
    }

    @Test
    public void downloadReportsProgressThenTheSavedFileOrAFailure() throws Exception {
        backend.answer("/files/clip.mp4", "\"video-bytes\"");
        // A file path under the temporary folder that the download writes to.
        String savePath = new File(folder.getRoot(), "clip.mp4").getPath();
        // The progress list may be written from the callback's thread and read here, so it is a
        // CopyOnWriteArrayList. The second download reuses it.
        List<Progress> steps = new CopyOnWriteArrayList<>();
        Captured<String> saved = new Captured<>();

        api.downloadFile(HttpApiConstant.getHttpApiHost() + "/files/clip.mp4", savePath, downloads(saved, steps));

        // On success the callback gets the save path back, and the file is non-empty.
        assertEquals(savePath, saved.await().data);
        assertTrue(new File(savePath).length() > 0);
        assertTrue(steps.get(steps.size() - 1).f());

        // A 404 on the file path must make the download fail.
        backend.answerStatus("/files/gone.mp4", 404);
        Captured<String> failed = new Captured<>();
        api.downloadFile(HttpApiConstant.getHttpApiHost() + "/files/gone.mp4", savePath, downloads(failed, steps));
        // The HTTP 404 is reported as error code -1 with a fixed message, not as the status code.
        assertEquals("-1:\u4e0b\u8f7d\u5931\u8d25", failed.await().failure);
    }

    /**
     * Adapts a LifecycleDownloadCallback bound to the test's owner: progress goes into the shared
     * list and each outcome into the Captured.
     */
    private LifecycleDownloadCallback<String> downloads(Captured<String> captured, List<Progress> steps) {
        return new LifecycleDownloadCallback<String>(owner) {
            @Override
            public void onProgress(Progress progress) {
                steps.add(progress);
            }

            @Override
            public void onSuccess(String data) {
                captured.onSuccess(data);
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                captured.onFailed(errCode, errMsg);
            }
        };
    }
}
