/*
 * Holds the details of one exchange order: a code and message plus a flat record of the goods, the
 * points and freight charged, the creation time, the delivery fields and the pictures, all exposed
 * through getters only.
 */
package com.zk.wangxiao.points.bean;

/**
 * One exchange order (api 174).
 */
public class PointsGoodsOrderBean {
    private String code;
    private String msg;
    private DataDTO data;

    public String getCode() { return code; }
    public String getMsg() { return msg; }
    public DataDTO getData() { return data; }

    /**
     * All values are Strings, including scoreTrade and freight, so any sum or comparison must
     * parse them first. The class has no setters.
     */
    public static class DataDTO {
        /** "1" shipped goods. */
        private String type;
        private String scoreTrade;
        private String freight;
        private String goodid;
        private String createTime;
        private String sendareatype;
        private String sendid;
        /** Comma-separated picture URLs. */
        private String coverPicture;
        private String coding;
        private String title;

        public String getType() { return type; }
        public String getScoreTrade() { return scoreTrade; }
        public String getFreight() { return freight; }
        public String getGoodid() { return goodid; }
        public String getCreateTime() { return createTime; }
        public String getSendareatype() { return sendareatype; }
        public String getSendid() { return sendid; }
        public String getCoverPicture() { return coverPicture; }
        public String getCoding() { return coding; }
        public String getTitle() { return title; }
    }
}
