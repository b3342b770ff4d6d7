/*
 * Callbacks that a document area implements: board and PPT drawing, each from one message or from
 * a keyed list of messages, a display-type switch, and hosting an H5 document view.
 */
package com.zk.wangxiao.vhall;

import android.view.View;

import com.vhall.business.MessageServer;

import java.util.List;

/**
 * 观看页与文档区域的约定：画板、PPT、文档显示方式和 h5 文档。
 */
public interface WatchContract {

    interface DocumentView {
        void paintBoard(MessageServer.MsgInfo msgInfo);

        void paintBoard(String key, List<MessageServer.MsgInfo> msgInfos);

        void paintPPT(MessageServer.MsgInfo msgInfo);

        void paintPPT(String key, List<MessageServer.MsgInfo> msgInfos);

        void showType(int type);

        void paintH5DocView(View view);
    }
}
