package com.yb.ballworld.common.im.jp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.yb.ballworld.common.im.iminterface.ISendCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import cn.jpush.im.android.api.model.Message;

@RunWith(RobolectricTestRunner.class)
public class JPushImClientTest {

    @Test
    public void sendResultReachesTheCallbackWithTheServerIds() {
        List<String> heard = new ArrayList<>();
        Message message = new Message();
        JPushImClient.sendMessage(message, new ISendCallback() {
            @Override
            public void onSuccess(long serverMsgId, String fromId, String msgId, long createTime) {
                heard.add(serverMsgId + "/" + msgId + "/" + (createTime > 0));
            }

            @Override
            public void onFail(int code) {
                heard.add("fail " + code);
            }
        });
        long id = message.getServerMessageId();
        assertTrue(id > 0);
        assertEquals("[" + id + "/" + id + "/true]", heard.toString());
        JPushImClient.sendMessage(new Message(), null);
    }
}
