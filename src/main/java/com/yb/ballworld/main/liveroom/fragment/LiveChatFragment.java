/*
 * Joins the chat room named by the room params' chat id when events are bound and leaves it in
 * onDestroy. Text posted on the input's bus key is sent to that chat room. Only after the send
 * succeeds is the text appended to this page and posted as danmu on a bus key built from the page
 * key.
 */
package com.yb.ballworld.main.liveroom.fragment;

import android.view.View;
import android.widget.TextView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.yb.ballworld.baselib.data.live.ChatMsgBody;
import com.yb.ballworld.common.im.iminterface.ISendCallback;
import com.yb.ballworld.common.im.nim.NimClient;
import com.yb.ballworld.launcher.entity.LiveRoomParams;

/**
 * The live room's chat: joins the room's chat room while open and sends the text the room's input
 * posts; a sent message is added to this page and shown as danmu.
 */
public class LiveChatFragment extends LiveRoomPageFragment {

    public static LiveChatFragment newInstance(LiveRoomParams roomParams) {
        return withRoom(new LiveChatFragment(), roomParams);
    }

    @Override
    protected String getText() {
        return roomParams.getRoomDesc();
    }

    @Override
    protected void bindEvent() {
        NimClient.getInstance().joinChatRoom(roomParams.getChatId(), null);
        // Observed with this fragment as the lifecycle owner, so posts reach sendMessage only
        // while the page is active.
        LiveEventBus.get("KEY_LogoKEY_SEND_ANCHOR_MSG-utEvent", String.class).observe(this, this::sendMessage);
    }

    private void sendMessage(String content) {
        NimClient.getInstance().sendChatRoomTextMessage(roomParams.getChatId(), content, new ISendCallback() {
            @Override
            public void onSuccess(long serverMsgId, String fromId, String msgId, long createTime) {
                TextView text = (TextView) getView();
                if (text != null) {
                    // The base page hides its view when getText returns null, so the view is shown
                    // again before a message is added.
                    text.setVisibility(View.VISIBLE);
                    // Messages are separated by newlines and the first one gets none: "hi" then
                    // "ok" gives "hi\nok".
                    text.append(text.length() == 0 ? content : "\n" + content);
                }
                ChatMsgBody danmu = new ChatMsgBody();
                danmu.setContent(content);
                // The page-key suffix sends the danmu only to the room this chat belongs to.
                LiveEventBus.get("event_danma" + roomParams.getPageKey(), ChatMsgBody.class).post(danmu);
            }

            @Override
            public void onFail(int code) {
                // A message that was not sent is not shown.
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        NimClient.getInstance().leaveChatRoom(roomParams.getChatId(), null);
    }
}
