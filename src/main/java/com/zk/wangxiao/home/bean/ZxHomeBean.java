/*
 * Response model of the news lists: a flat list of rows with an id, a title, a picture, a creation
 * time and a read count.
 */
package com.zk.wangxiao.home.bean;

import java.util.List;

/** Reply of apis 198/199: news lists. */
public class ZxHomeBean {
    private String code;
    private String msg;
    /**
     * Rows sit directly in data here. ZxListBean has rows with the same fields one level deeper,
     * under a page wrapper.
     */
    private List<DataDTO> data;

    public String getCode() { return code; }
    public String getMsg() { return msg; }
    public List<DataDTO> getData() { return data; }

    public static class DataDTO {
        private String id;
        private String title;
        private String picture;
        private String createTime;
        private String readnum;

        public String getId() { return id; }
        public String getTitle() { return title; }
        public String getPicture() { return picture; }
        public String getCreateTime() { return createTime; }
        public String getReadnum() { return readnum; }
    }
}
