/*
 * Maps the message list reply: data wraps a second data list of messages, each with a title,
 * content, time, icon and read flag.
 */
package com.zk.wangxiao.my.bean;

import java.util.List;

/**
 * Paged personal messages (api 70).
 */
public class MessageListBean {
    private String code;
    private String msg;
    private DataDTO data;

    public String getCode() { return code; }
    public String getMsg() { return msg; }
    public DataDTO getData() { return data; }

    public static class DataDTO {
        private List<DataDTO1> data;

        public List<DataDTO1> getData() { return data; }

        public static class DataDTO1 {
            private String id;
            private String title;
            private String content;
            private String createTime;
            private String icon;
            /**
             * This is a primitive boolean, so a message without this key reads as false; its
             * getter is named getIsRead rather than isRead.
             */
            private boolean isRead;

            public String getId() { return id; }
            public String getTitle() { return title; }
            public String getContent() { return content; }
            public String getCreateTime() { return createTime; }
            public String getIcon() { return icon; }
            public boolean getIsRead() { return isRead; }
        }
    }
}
