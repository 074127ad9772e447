/*
 * Puts a TopicHotChatRoomView on screen in a bare activity, finds its paged RecyclerViews by
 * walking the view tree, and checks one page's room rows. It checks name shortening, the online
 * count, the avatar limit, and that a click reports the room and its position. show must run
 * before the tree is searched, because rows only exist after layout, which needs the idle main
 * looper.
 */
package com.yb.ballworld.material.view.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.yb.ballworld.information.R;
import com.yb.ballworld.material.model.entity.TopicChatConversation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TopicHotChatRoomViewTest {

    @Test
    public void showsTheRoomsTwoToAPageAndReportsTheClickedRoom() {
        Context context = RuntimeEnvironment.getApplication();
        TopicHotChatRoomView view = new TopicHotChatRoomView(context);
        // The first name is twelve characters long and its room has seven avatars, so one room
        // exercises both the name and the avatar limits. Three rooms at two per page leave one
        // page with two rows.
        List<TopicChatConversation> rooms = Arrays.asList(
                room("足球夜话聊天室一二三四五", 12, 7), room("篮球", 3, 1), room("网球", 0, 0));
        // A lambda can only write into an effectively final holder, so the clicked room and
        // position go into array slots.
        Object[] clicked = new Object[2];
        view.setListener((room, position) -> {
            clicked[0] = room;
            clicked[1] = position;
        });
        view.setData(rooms);
        // A later empty list must leave the earlier rooms on screen, as the assertions below
        // require.
        view.setData(Collections.emptyList());
        show(view);

        // Pages are found by shape: the page with two rows is the first one, because the third
        // room sits alone on the next page.
        RecyclerView firstPage = null;
        for (RecyclerView page : find(view, RecyclerView.class)) {
            if (page.getChildCount() == 2) {
                firstPage = page;
            }
        }
        // Reading the rows needs layout, which show has already run.
        View second = firstPage.getChildAt(1);
        View first = firstPage.getChildAt(0);
        // The name is cut to its first ten characters plus an ellipsis.
        assertEquals("足球夜话聊天室一二三...", text(first, R.id.tv_room_name));
        assertEquals("12人在线", text(first, R.id.tv_count));
        // Seven avatar URLs give at most five avatar views.
        assertEquals(5, ((LinearLayout) first.findViewById(R.id.ll_users)).getChildCount());
        assertEquals("篮球", text(second, R.id.tv_room_name));

        // The click must report the same room object, checked by identity, and position 1.
        second.performClick();
        assertSame(rooms.get(1), clicked[0]);
        assertEquals(1, clicked[1]);
    }

    /**
     * Builds a room with a name, an online count and one avatar path per requested avatar.
     */
    private static TopicChatConversation room(String name, int online, int avatars) {
        TopicChatConversation room = new TopicChatConversation();
        room.name = name;
        room.onlineCount = online;
        room.userHeadImgUrls = new ArrayList<>();
        for (int i = 0; i < avatars; i++) {
            room.userHeadImgUrls.add("/none/" + i + ".png");
        }
        return room;
    }

    /**
     * Needs a real window for layout and measuring. Idling the main looper runs posted layout and
     * adapter work before the test reads the views.
     */
    private static void show(View view) {
        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).create();
        screen.get().setContentView(view);
        screen.start().resume().visible();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first search that includes the root itself and returns every match, so a caller can
     * choose among several.
     */
    private static <T extends View> List<T> find(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(find(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return found;
    }

    /**
     * Looks a TextView up inside one row, so each row's fields are read separately.
     */
    private static String text(View item, int id) {
        return ((TextView) item.findViewById(id)).getText().toString();
    }
}
