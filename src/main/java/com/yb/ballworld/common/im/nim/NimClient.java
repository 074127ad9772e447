/*
 * Wraps the NIM SDK behind the ThirdImClient contract as a process-wide singleton. init hands the
 * stored loginInfo and the options from buildSdkOptions to NIMClient.init, and login replaces
 * loginInfo before starting an asynchronous login through AuthService. The chat room methods
 * enter, send to and exit rooms through ChatRoomService; each SDK result is logged, then relayed
 * to the caller's callback, with SDK exceptions turned into onFail(-1). Online-status listening
 * keeps the registered observer objects in fields so the unObserve methods can pass the same
 * instances back to the SDK.
 */
package com.yb.ballworld.common.im.nim;

import android.content.Context;
import android.os.Environment;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomStatusChangeData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.scorenet.sncomponent.loglib.Logan;
import com.yb.ballworld.baselib.utils.AppUtils;
import com.yb.ballworld.baselib.utils.DefaultV;
import com.yb.ballworld.common.im.GetPushRoomId;
import com.yb.ballworld.common.im.ThirdImClient;
import com.yb.ballworld.common.im.iminterface.ICallback;
import com.yb.ballworld.common.im.iminterface.IChatRoomOnlineStatus;
import com.yb.ballworld.common.im.iminterface.IIMUserOnlineStatus;
import com.yb.ballworld.common.im.iminterface.ILoginCallback;
import com.yb.ballworld.common.im.iminterface.ISendCallback;

public class NimClient extends ThirdImClient {
    /**
     * volatile lets the unlocked first check in getInstance see a fully constructed object once
     * another thread has published it.
     */
    private static volatile NimClient instance;
    /**
     * Held so unObserveUserOnlineStatus can unregister the exact instance that was registered;
     * each observeUserOnlineStatus call overwrites it, so the field only ever refers to the newest
     * observer.
     */
    private UserOnlineStatus userStatusObserver;
    /**
     * Same role as userStatusObserver for chat rooms: overwritten by every
     * observeChatRoomOnlineStatus call and read by unObserveChatRoomOnlineStatus.
     */
    private ChatRoomOnlineStatus chatRoomStatusObserver;
    /**
     * Stays null until login runs, and init passes its current value to NIMClient.init, so calling
     * init before login gives the SDK a null login; logout does not reset it.
     */
    protected LoginInfo loginInfo = null;


    private NimClient() {

    }

    /**
     * Double-checked locking: the outer check skips synchronization once the instance exists, and
     * the inner check stops two threads that both saw null from creating two clients.
     */
    public static NimClient getInstance() {
        if (instance == null) {
            synchronized (NimClient.class) {
                if (instance == null) {
                    instance = new NimClient();
                }
            }
        }
        return instance;
    }

    /**
     * Built fresh on each init: the app key comes from the manifest meta-data entry, the storage
     * root sits under external storage in a folder named by the package, and xlog is switched off.
     */
    private SDKOptions buildSdkOptions() {
        Logan.b("NimClient", "options");
        writeToPushFile("NIMUtils-->options");
        // 配置 APP 保存图片/语音/文件/log等数据的目录
        SDKOptions options = new SDKOptions();
        options.appKey = AppUtils.getMetaData("com.netease.nim.appKey");
        // Example: if AppUtils.getPackageName() returns "app", the root is "<external storage>/app/nim".
        options.sdkStorageRootPath = Environment.getExternalStorageDirectory() + "/" + AppUtils.getPackageName() + "/nim";
        options.useXLog = false;
        return options;
    }

    @Override
    public GetPushRoomId buildGetPushRoomId() {
        // Returns a new NimGetPushRoomId each call; room ids are chosen inside its getters at call
        // time, not when this object is made.
        return new NimGetPushRoomId();
    }

    @Override
    public String getIMName() {
        return "网易IM";
    }

    @Override
    public int getType() {
        return NIM;
    }

    @Override
    public void init(Context mContext) {
        super.init(mContext);
        Logan.b("NimClient", "init");
        writeToPushFile("NimClient-->init");
        try {
            NIMClient.init(mContext, loginInfo, buildSdkOptions());
        } catch (Exception e) {
            Logan.f("NimClient", "NIM Client init Failed");
            writeToPushFile("NimClient-->NIM Client init Failed");
        }
        Logan.b("NimClient", "NIM Client init");
        writeToPushFile("NimClient-->NIM Client init");
    }

    @Override
    public boolean isConnected() {
        return false;
    }

    @Override
    public void joinChatRoom(final String chatRoomId, ICallback roomCallback) {
        // Delegates to the three-argument overload with phase 0.
        joinChatRoom(chatRoomId, 0, roomCallback);
    }

    @Override
    public void joinChatRoom(final String chatRoomId, int phase, final ICallback roomCallback) {
        Logan.b("NimClient", "joinChatRoom chatRoomId:" + chatRoomId);
        writeToPushFile("NimClient-->joinChatRoom chatRoomId:" + chatRoomId);
        com.scorenet.sncomponent.loglib.Logan.A("0x网易云信/join","开始进入房间RoomId=" + DefaultV.safeString(chatRoomId));
        EnterChatRoomData data = new EnterChatRoomData(chatRoomId);
        NIMClient.getService(ChatRoomService.class)
                .enterChatRoomEx(data, 2)
                .setCallback(new RequestCallback<EnterChatRoomResultData>() {
                    @Override
                    public void onSuccess(EnterChatRoomResultData param) {
                        com.scorenet.sncomponent.loglib.Logan.A("0x网易云信/join","进入房间成功");
                        Logan.b("NimClient", "joinChatRoom onSuccess");
                        writeToPushFile("NimClient-->joinChatRoom onSuccess");
                        if (roomCallback != null) {
                            roomCallback.onSuccess();
                        }
                    }

                    @Override
                    public void onFailed(int code) {
                        com.scorenet.sncomponent.loglib.Logan.A("0x网易云信/join","进入房间失败code=" + code);
                        Logan.b("NimClient", "joinChatRoom onFailed code：" + code);
                        writeToPushFile("NimClient-->joinChatRoom onFailed code：" + code);
                        if (roomCallback != null) {
                            roomCallback.onFail(code);
                        }
                    }

                    @Override
                    public void onException(Throwable exception) {
                        com.scorenet.sncomponent.loglib.Logan.A("0x网易云信/join","进入房间异常msg=" + (exception == null ? "null" : DefaultV.safeString(exception.getMessage())));
                        Logan.b("NimClient", "joinChatRoom onException");
                        writeToPushFile("NimClient-->joinChatRoom onException" + exception);
                        if (roomCallback != null) {
                            // Exceptions carry no SDK error code, so -1 is reported, giving
                            // callers a single failure path through onFail.
                            roomCallback.onFail(-1);
                        }

                    }
                });


    }

    @Override
    public void sendChatRoomTextMessage(String chatRoomId, String message, ISendCallback callback) {
        final ChatRoomMessage chatRoomMessage = ChatRoomMessageBuilder.createChatRoomTextMessage(chatRoomId, message);
        NIMClient.getService(ChatRoomService.class).sendMessage(chatRoomMessage, false)
                .setCallback(new RequestCallback<Void>() {
                    @Override
                    public void onSuccess(Void param) {
                        if (callback != null) {
                            callback.onSuccess(chatRoomMessage.getServerId(), chatRoomMessage.getFromAccount(),
                                    chatRoomMessage.getUuid(), chatRoomMessage.getTime());
                        }
                    }

                    @Override
                    public void onFailed(int code) {
                        if (callback != null) {
                            callback.onFail(code);
                        }
                    }

                    @Override
                    public void onException(Throwable exception) {
                        if (callback != null) {
                            callback.onFail(-1);
                        }
                    }
                });
    }

    @Override
    public void leaveChatRoom(String chatRoomId, ICallback callback) {
        Logan.b("NimClient", "leaveChatRoom chatRoomId:" + chatRoomId);
        writeToPushFile("NimClient-->leaveChatRoom chatRoomId:" + chatRoomId);

        NIMClient.getService(ChatRoomService.class).exitChatRoom(chatRoomId);
        if (callback != null) {
            callback.onSuccess();
        }

    }

    @Override
    public void login(final String account, final String token, final ILoginCallback loginCallback) {
        com.scorenet.sncomponent.loglib.Logan.A("0x网易云信/login","开始登录account=" + DefaultV.safeString(account));
        Logan.b("NimClient", "login account:" + account);
        writeToPushFile("NimClient-->login account:" + account);
        loginInfo = new LoginInfo(account, token);
        RequestCallback<LoginInfo> callback =
                new RequestCallback<LoginInfo>() {
                    @Override
                    public void onSuccess(LoginInfo loginInfo) {
                        com.scorenet.sncomponent.loglib.Logan.A("0x网易云信/login","登录成功");
                        Logan.b("NimClient", "login onSuccess loginInfo account:" + loginInfo.getAccount()
                                + " appkey:" + loginInfo.getAppKey());
                        writeToPushFile("NimClient-->login onSuccess loginInfo account:" + loginInfo.getAccount()
                                + " appkey:" + loginInfo.getAppKey());
                        if (loginCallback != null) {
                            loginCallback.onSuccess(account, token);
                        }
                    }

                    @Override
                    public void onFailed(int code) {
                        com.scorenet.sncomponent.loglib.Logan.A("0x网易云信/login","登录失败code=" + code);
                        Logan.b("NimClient", "login onFailed code:" + code);
                        writeToPushFile("NimClient-->login onFailed code:" + code);
                        // Only failure code 302 clears the stored token, and it does so before
                        // loginCallback.onFail runs, so the caller already sees the token gone.
                        if(code == 302){
                            clearToken();
                        }
                        if (loginCallback != null) {
                            loginCallback.onFail(code);
                        }
                    }

                    @Override
                    public void onException(Throwable exception) {
                        com.scorenet.sncomponent.loglib.Logan.A("0x网易云信/login","登录异常msg="+ (exception == null ? "null" : (DefaultV.safeString(exception.getMessage()))));
                        Logan.b("NimClient", "login exception");
                        writeToPushFile("NimClient-->login exception");
                        if (loginCallback != null) {
                            loginCallback.onFail(-1);
                        }
                    }
                };
        AbortableFuture<LoginInfo> abortableFuture = NIMClient.getService(AuthService.class).login(loginInfo);
        abortableFuture.setCallback(callback);

    }

    @Override
    public void logout() {
        Logan.b("NimClient", "logout");
        writeToPushFile("NimClient-->logout");
        NIMClient.getService(AuthService.class).logout();
    }

    @Override
    public void observeChatRoomOnlineStatus(final String chatRoomId, final IChatRoomOnlineStatus chatRoomOnlineStatus) {
        chatRoomStatusObserver = new ChatRoomOnlineStatus(chatRoomId, chatRoomOnlineStatus);
        NIMClient.getService(ChatRoomServiceObserver.class)
                .observeOnlineStatus(chatRoomStatusObserver, true);
    }

    @Override
    public void observeUserOnlineStatus(final IIMUserOnlineStatus userOnlineStatus) {
        userStatusObserver = new UserOnlineStatus(userOnlineStatus);
        NIMClient.getService(AuthServiceObserver.class)
                .observeOnlineStatus(userStatusObserver, true);
    }

    @Override
    public void unObserveChatRoomOnlineStatus() {
        // 解除监听
        if (chatRoomStatusObserver != null) {
            NIMClient.getService(ChatRoomServiceObserver.class)
                    .observeOnlineStatus(chatRoomStatusObserver, false);
        }
    }

    @Override
    public void unObserveUserOnlineStatus() {
        if (userStatusObserver != null) {
            NIMClient.getService(AuthServiceObserver.class)
                    .observeOnlineStatus(userStatusObserver, false);
        }
    }


    /**
     * Adapter that turns SDK StatusCode events into calls on the app's IIMUserOnlineStatus.
     */
    static class UserOnlineStatus implements Observer<StatusCode> {
        private IIMUserOnlineStatus onlineStatus;

        public UserOnlineStatus(IIMUserOnlineStatus onlineStatus) {
            this.onlineStatus = onlineStatus;
        }

        @Override
        public void onEvent(StatusCode statusCode) {
            // Only statuses for which the SDK reports it will not log in again automatically are
            // forwarded and logged; every other status is dropped without a log.
            if (statusCode.wontAutoLogin()) {
                if (onlineStatus != null) {
                    onlineStatus.onimlineStatus(statusCode.getValue());
                }

                Logan.b("NimClient", "observeUserOnlineStatus" + statusCode.getValue());
                writeToPushFile("NimClient-->observeUserOnlineStatus" + statusCode.getValue());

            }
        }

    }


    /**
     * Binds one room id to a callback so each status event can look up that room's entry error
     * code.
     */
    static class ChatRoomOnlineStatus implements Observer<ChatRoomStatusChangeData> {
        private String roomId;

        private IChatRoomOnlineStatus chatRoomOnlineStatus;

        public ChatRoomOnlineStatus(String roomId, IChatRoomOnlineStatus chatRoomOnlineStatus) {
            this.roomId = roomId;
            this.chatRoomOnlineStatus = chatRoomOnlineStatus;
        }

        @Override
        public void onEvent(ChatRoomStatusChangeData chatRoomStatusChangeData) {
            // The event payload is ignored; the code forwarded to the callback is whatever
            // getEnterErrorCode returns for the stored roomId when the event arrives.
            int code = NIMClient.getService(ChatRoomService.class).getEnterErrorCode(roomId);
            Logan.b("NimClient", "onEvent chatroom Online Statuse code:" + code);
            writeToPushFile("NimClient-->onEvent chatroom Online Statuse code:" + code);

            if (chatRoomOnlineStatus != null) {
                chatRoomOnlineStatus.onlineStatus(code);
            }

        }
    }
}
