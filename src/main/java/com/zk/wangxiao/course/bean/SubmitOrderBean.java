/*
 * Parses a saved-order reply whose data holds the order's id, its money amount as a string and its
 * creation time.
 */
package com.zk.wangxiao.course.bean;

/** Reply of apis 32/110: the saved order. */
public class SubmitOrderBean {
    private String code;
    private String msg;
    private DataDTO data;

    public String getCode() { return code; }
    public String getMsg() { return msg; }
    public DataDTO getData() { return data; }

    public static class DataDTO {
        private String id;
        /**
         * A string amount, so any arithmetic needs parsing first, while display keeps the reply's
         * own formatting.
         */
        private String orderMoney;
        private String createTime;

        public String getId() { return id; }
        public String getOrderMoney() { return orderMoney; }
        public String getCreateTime() { return createTime; }
    }
}
