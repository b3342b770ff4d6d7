// Stand-in for the Vhall SDK's WatchLive (vh-saas-sdk, not served): watching a live webinar.
// The first start() of a webinar on air "connects" the message and chat channels (onMsgServerConnected,
// onChatServerConnected); start/stop report START/STOP. sendChat signs the message with the
// VhallSDK user, answers onSuccess and echoes it to the chat callback; acquireChatRecord returns
// the messages sent to this webinar during the app's run, newest first.
package com.vhall.business;

import android.content.Context;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import com.vhall.business.data.RequestCallback;
import com.vhall.business.data.UserInfo;
import com.vhall.player.Constants;
import com.vhall.player.VHPlayerListener;

import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class WatchLive extends Watch {
    private static final Map<String, List<ChatServer.ChatInfo>> chatRecords = new HashMap<>();
    private final MessageServer.Callback messageCallback;
    private final ChatServer.Callback chatCallback;
    private boolean connected;

    private WatchLive(Builder builder) {
        listener = builder.callback;
        messageCallback = builder.messageCallback;
        chatCallback = builder.chatCallback;
    }

    public static class Builder {
        private VHPlayerListener callback;
        private MessageServer.Callback messageCallback;
        private ChatServer.Callback chatCallback;

        public Builder context(Context context) {
            return this;
        }

        /** The stand-in draws no video, so the container is left as it is. */
        public Builder containerLayout(RelativeLayout containerLayout) {
            return this;
        }

        public Builder callback(VHPlayerListener callback) {
            this.callback = callback;
            return this;
        }

        public Builder messageCallback(MessageServer.Callback messageCallback) {
            this.messageCallback = messageCallback;
            return this;
        }

        /** Nothing is connected over a network, so nothing can time out. */
        public Builder connectTimeoutMils(int mils) {
            return this;
        }

        public Builder chatCallback(ChatServer.Callback chatCallback) {
            this.chatCallback = chatCallback;
            return this;
        }

        public WatchLive build() {
            return new WatchLive(this);
        }
    }

    public void start() {
        if (beginPlay() && !connected) {
            connected = true;
            main.post(() -> {
                messageCallback.onMsgServerConnected();
                chatCallback.onChatServerConnected();
            });
        }
    }

    public void stop() {
        endPlay(Constants.State.STOP);
    }

    /** Only a webinar on air (1) is live; one not started (2) or ended has nothing to watch. */
    @Override
    boolean hasStream(int status) {
        return status == 1;
    }

    public void sendChat(String text, RequestCallback callback) {
        main.post(() -> {
            UserInfo user = VhallSDK.getUser();
            if (user == null) {
                callback.onError(VhallSDK.ERROR_NOT_LOGIN, "请先登录");
            } else if (TextUtils.isEmpty(text)) {
                callback.onError(VhallSDK.ERROR_PARAM, "发送的消息不能为空");
            } else {
                ChatServer.ChatInfo info = new ChatServer.ChatInfo();
                info.event = "msg";
                info.account_id = user.user_id;
                info.user_name = user.nick_name;
                info.avatar = user.avatar;
                info.text = text;
                info.time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
                records().add(0, info);
                callback.onSuccess();
                chatCallback.onChatMessageReceived(info);
            }
        });
    }

    /** Custom messages go to the room's other viewers only, and there are none here. */
    public void sendCustom(JSONObject content, RequestCallback callback) {
        main.post(() -> {
            if (VhallSDK.getUser() == null) callback.onError(VhallSDK.ERROR_NOT_LOGIN, "请先登录");
            else callback.onSuccess();
        });
    }

    public void acquireChatRecord(boolean show, ChatServer.ChatRecordCallback callback) {
        main.post(() -> callback.onDataLoaded(new ArrayList<>(records())));
    }

    private List<ChatServer.ChatInfo> records() {
        String id = webinarInfo == null ? "" : webinarInfo.webinar_id;
        List<ChatServer.ChatInfo> list = chatRecords.get(id);
        if (list == null) chatRecords.put(id, list = new ArrayList<>());
        return list;
    }
}
