/*
 * Flat chat-list entry copied field by field from a ChatServer.ChatInfo. getChatData renames
 * user_name to userName and keeps every other value as is, so a null chatInfo fails with a
 * NullPointerException.
 */
package com.zk.wangxiao.vhall;

import com.vhall.business.ChatServer;

/**
 * 聊天列表中的一条消息。
 */
public class MessageChatData {
    public String event;
    public String account_id;
    public String userName;
    public String avatar;
    public String text;
    public String time;

    public static MessageChatData getChatData(ChatServer.ChatInfo chatInfo) {
        MessageChatData data = new MessageChatData();
        data.event = chatInfo.event;
        data.account_id = chatInfo.account_id;
        data.userName = chatInfo.user_name;
        data.avatar = chatInfo.avatar;
        data.text = chatInfo.text;
        data.time = chatInfo.time;
        return data;
    }
}
