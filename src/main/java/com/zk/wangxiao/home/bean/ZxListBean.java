/*
 * Response model for a page of news. The page wrapper holds a list of rows with an id, a title, a
 * picture, a creation time and a read count.
 */
package com.zk.wangxiao.home.bean;

import java.util.List;

/** Reply of apis 200/207: a page of news. */
public class ZxListBean {
    private String code;
    private String msg;
    private DataDTOX data;

    public String getCode() { return code; }
    public String getMsg() { return msg; }
    public DataDTOX getData() { return data; }

    /**
     * The X suffix names the page wrapper. Its inner DataDTO is the row type, so rows are read as
     * getData().getData().
     */
    public static class DataDTOX {
        private List<DataDTO> data;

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
}
