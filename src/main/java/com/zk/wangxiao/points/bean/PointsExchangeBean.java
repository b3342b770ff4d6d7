/*
 * Holds one page of exchange records as code, msg and a wrapper whose data list gives each
 * record's id, pictures, title, time and cost, all strings filled by Gson.
 */
package com.zk.wangxiao.points.bean;

import java.util.List;

/**
 * Paged exchange records (api 173).
 */
public class PointsExchangeBean {
    private String code;
    private String msg;
    private DataDTOX data;

    public String getCode() { return code; }
    public String getMsg() { return msg; }
    public DataDTOX getData() { return data; }

    public static class DataDTOX {
        /**
         * Null when the reply has no list key, so guard before iterating.
         */
        private List<DataDTO> data;

        public List<DataDTO> getData() { return data; }

        public static class DataDTO {
            private String id;
            /** Comma-separated picture URLs. */
            private String coverPicture;
            private String title;
            private String createTime;
            private String scoreTrade;

            public String getId() { return id; }
            public String getCoverPicture() { return coverPicture; }
            public String getTitle() { return title; }
            public String getCreateTime() { return createTime; }
            public String getScoreTrade() { return scoreTrade; }
        }
    }
}
