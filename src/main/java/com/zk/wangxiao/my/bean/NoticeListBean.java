/*
 * Maps the notice list reply: data wraps a second data list of notices, each with an id, title,
 * time and read flag.
 */
package com.zk.wangxiao.my.bean;

import java.util.List;

/**
 * Paged notices (api 67).
 */
public class NoticeListBean {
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
            private String createTime;
            /**
             * Primitive boolean: defaults to false when the key is absent.
             */
            private boolean isRead;

            public String getId() { return id; }
            public String getTitle() { return title; }
            public String getCreateTime() { return createTime; }
            public boolean getIsRead() { return isRead; }
        }
    }
}
