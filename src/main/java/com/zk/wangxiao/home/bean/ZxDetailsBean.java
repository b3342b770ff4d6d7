/*
 * Response model of one news item: its title, creation time, read count and body.
 */
package com.zk.wangxiao.home.bean;

/** Reply of api 201: one news item; content is HTML. */
public class ZxDetailsBean {
    private String code;
    private String msg;
    private DataDTO data;

    public String getCode() { return code; }
    public String getMsg() { return msg; }
    public DataDTO getData() { return data; }

    public static class DataDTO {
        private String title;
        private String createTime;
        private String readnum;
        /**
         * content is HTML, so it is meant to be rendered in a web view rather than shown as plain
         * text.
         */
        private String content;

        public String getTitle() { return title; }
        public String getCreateTime() { return createTime; }
        public String getReadnum() { return readnum; }
        public String getContent() { return content; }
    }
}
