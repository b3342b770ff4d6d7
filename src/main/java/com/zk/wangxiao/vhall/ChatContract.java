/*
 * Lets the chat view call back into its host through ChatPresenter: sending text, custom JSON and
 * questions, showing or hiding the chat view, two survey overloads, and onLoginReturn.
 */
package com.zk.wangxiao.vhall;

import org.json.JSONObject;

/**
 * 聊天页与观看页的约定：聊天页通过它发消息。
 */
public interface ChatContract {

    interface ChatPresenter {
        void sendChat(String text);

        void sendCustom(JSONObject text);

        void sendQuestion(String content);

        void showChatView(boolean isShow, int errorCode);

        void showSurvey(String status);

        void showSurvey(String title, String webinarId);

        void onLoginReturn();
    }
}
