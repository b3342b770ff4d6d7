/*
 * Response model for a page of books. The reply's data object wraps the list itself, so items are
 * read as getData().getData().
 */
package com.zk.wangxiao.home.bean;

import java.util.List;

/** Reply of api 215: a page of books; coverPicture is comma-separated. */
public class GoodsBookListBean {
    private String code;
    private String msg;
    private DataDTOX data;

    public String getCode() { return code; }
    public String getMsg() { return msg; }
    public DataDTOX getData() { return data; }

    public static class DataDTOX {
        private List<DataDTO> data;

        public List<DataDTO> getData() { return data; }

        public static class DataDTO {
            private String id;
            /**
             * coverPicture holds several image urls in one comma-separated string. Split it on
             * commas to get each url; for example, "a,b" yields two urls.
             */
            private String coverPicture;
            private String title;
            private String scoreTrade;

            public String getId() { return id; }
            public String getCoverPicture() { return coverPicture; }
            public String getTitle() { return title; }
            public String getScoreTrade() { return scoreTrade; }
        }
    }
}
