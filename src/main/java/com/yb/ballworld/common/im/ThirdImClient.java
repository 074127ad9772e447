/*
 * Base of each IM service client. Subclasses implement login, joining, leaving and sending to chat
 * rooms, and online-status observers, and report their type as one of the JPushIM, RongYunIM or
 * NIM codes. init must run with a Context before subclass code uses mContext. Clearing the stored
 * IM token and appending to the push log are shared here for every client.
 */
package com.yb.ballworld.common.im;

import android.content.Context;

import com.yb.ballworld.common.im.iminterface.ICallback;
import com.yb.ballworld.common.im.iminterface.IChatRoomOnlineStatus;
import com.yb.ballworld.common.im.iminterface.IIMUserOnlineStatus;
import com.yb.ballworld.common.im.iminterface.ILoginCallback;
import com.yb.ballworld.common.im.iminterface.ISendCallback;
import com.yb.ballworld.common.utils.AppendFile;
import com.yb.ballworld.common.utils.SpUtil;

/**
 * An outside IM service (JPush IM, RongYun, NetEase NIM) the app logs in to, joins chat rooms on
 * and receives pushes through.
 */
public abstract class ThirdImClient {

    /**
     * These are the values getType returns; each subclass reports one of them.
     */
    public static final int JPushIM = 1;
    public static final int RongYunIM = 2;
    public static final int NIM = 3;

    /** The IM login token kept for the next login. */
    public static final String KEY_IM_TOKEN = "KEY_IM_TOKEN";

    /**
     * Set by init, and null until then.
     */
    protected Context mContext;

    public void init(Context context) {
        mContext = context;
    }

    public abstract GetPushRoomId buildGetPushRoomId();

    public abstract String getIMName();

    public abstract int getType();

    public abstract boolean isConnected();

    /**
     * The outcome arrives through roomCallback, either as onSuccess or as onFail with the
     * service's code.
     */
    public abstract void joinChatRoom(String chatRoomId, ICallback roomCallback);

    public abstract void joinChatRoom(String chatRoomId, int phase, ICallback roomCallback);

    public abstract void sendChatRoomTextMessage(String chatRoomId, String message, ISendCallback callback);

    public abstract void leaveChatRoom(String chatRoomId, ICallback callback);

    public abstract void login(String account, String token, ILoginCallback loginCallback);

    public abstract void logout();

    public abstract void observeChatRoomOnlineStatus(String chatRoomId, IChatRoomOnlineStatus chatRoomOnlineStatus);

    public abstract void observeUserOnlineStatus(IIMUserOnlineStatus userOnlineStatus);

    public abstract void unObserveChatRoomOnlineStatus();

    public abstract void unObserveUserOnlineStatus();

    /**
     * Forgets the stored IM token, so the next login does not offer the refused one again.
     */
    public void clearToken() {
        SpUtil.putString(KEY_IM_TOKEN, "");
    }

    /**
     * Appends a line to the push log file.
     */
    public static void writeToPushFile(String content) {
        // The method is static and the file name is fixed, so every client appends to the same
        // push.log.
        AppendFile.append("", "push.log", content);
    }
}
