// Stand-in for the Vhall SDK's ChatServer (vh-saas-sdk, not served): the types of the live room's chat channel.
// A ChatInfo sent by the stand-in has event "msg", the sender from VhallSDK.loginByThirdId
// (account_id = user id, user_name = nick name, avatar), the text and the time "yyyy-MM-dd HH:mm:ss".
package com.vhall.business;

import java.util.List;

public class ChatServer {
    public interface Callback {
        void onChatServerConnected();

        void onConnectFailed();

        void onChatServerClosed();

        void onChatMessageReceived(ChatInfo chatInfo);
    }

    public interface ChatRecordCallback {
        void onDataLoaded(List<ChatInfo> list);

        void onFailed(int errorCode, String msg);
    }

    public static class ChatInfo {
        public String event, account_id, user_name, avatar, text, time;
    }
}
