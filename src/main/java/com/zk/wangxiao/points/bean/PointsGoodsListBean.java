/*
 * Holds one page of points-mall goods. The reply wraps a data object, and that object's own data
 * list carries each item's coding, cover pictures, title and points price, all as strings.
 */
package com.zk.wangxiao.points.bean;

import java.util.List;

/**
 * Paged points-mall goods of one category (api 172).
 */
public class PointsGoodsListBean {
    private String code;
    private String msg;
    private DataDTOX data;

    public String getCode() { return code; }
    public String getMsg() { return msg; }
    public DataDTOX getData() { return data; }

    public static class DataDTOX {
        private List<DataDTO> data;

        public List<DataDTO> getData() { return data; }

        /**
         * Every field here is a String, scoreTrade included, so any numeric use needs parsing
         * first.
         */
        public static class DataDTO {
            private String coding;
            /** Comma-separated picture URLs. */
            private String coverPicture;
            private String title;
            private String scoreTrade;

            public String getCoding() { return coding; }
            public String getCoverPicture() { return coverPicture; }
            public String getTitle() { return title; }
            public String getScoreTrade() { return scoreTrade; }
        }
    }
}
