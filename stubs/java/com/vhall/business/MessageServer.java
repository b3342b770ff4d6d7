// Stand-in for the Vhall SDK's MessageServer (vh-saas-sdk, not served): the types of the live room's message channel.
package com.vhall.business;

import android.view.View;

public class MessageServer {
    public interface Callback {
        void onConnectFailed();

        void onMsgServerClosed();

        void onMsgServerConnected();

        void onEvent(MsgInfo msgInfo);
    }

    public static class MsgInfo {
        public int event, status, showType, watchType;
        public View h5DocView;
    }
}
