/*
 * Holds one page of points history. The list sits two levels down, reached as getData().getData(),
 * and each entry's amount, dates and type are kept as strings by Gson.
 */
package com.zk.wangxiao.points.bean;

import java.util.List;

/**
 * Paged points history (api 167).
 */
public class PointsDetailsBean {
    private String code;
    private String msg;
    private DataDTOX data;

    public String getCode() { return code; }
    public String getMsg() { return msg; }
    public DataDTOX getData() { return data; }

    public static class DataDTOX {
        /**
         * Either level can be null when its key is absent, so check both before reading entries.
         */
        private List<DataDTO> data;

        public List<DataDTO> getData() { return data; }

        public static class DataDTO {
            private String id;
            private String tradeType;
            private String tradeGood;
            private String createTime;
            private String expireTime;
            /** "1" added, "0" spent. */
            private String payType;
            /**
             * Kept as text, so sums need parsing.
             */
            private String scoreTrade;

            public String getId() { return id; }
            public String getTradeType() { return tradeType; }
            public String getTradeGood() { return tradeGood; }
            public String getCreateTime() { return createTime; }
            public String getExpireTime() { return expireTime; }
            public String getPayType() { return payType; }
            public String getScoreTrade() { return scoreTrade; }
        }
    }
}
