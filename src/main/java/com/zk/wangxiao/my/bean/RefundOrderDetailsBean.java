/*
 * Maps the progress of a refund: amount, remarks, creation and last-change times as text, review
 * state, a failure marker with its reason, and a refund flag.
 */
package com.zk.wangxiao.my.bean;

/**
 * Refund order progress (api 161).
 */
public class RefundOrderDetailsBean {
    private String code;
    private String msg;
    private DataDTO data;

    public String getCode() { return code; }
    public String getMsg() { return msg; }
    public DataDTO getData() { return data; }

    public static class DataDTO {
        private String id;
        private String refundMoney;
        private String refundremarks;
        private String createTimeString;
        private String modifyTimeString;
        /** "1" under review, "2" passed, "3" failed. */
        private String verifyType;
        /** "1" cancelled by the user. */
        private String refundFailure;
        /**
         * Reason text that goes with a failed or cancelled refund; null when the reply omits it.
         */
        private String refundFailureReason;
        private String isRefund;

        public String getId() { return id; }
        public String getRefundMoney() { return refundMoney; }
        public String getRefundremarks() { return refundremarks; }
        public String getCreateTimeString() { return createTimeString; }
        public String getModifyTimeString() { return modifyTimeString; }
        public String getVerifyType() { return verifyType; }
        public String getRefundFailure() { return refundFailure; }
        public String getRefundFailureReason() { return refundFailureReason; }
        public String getIsRefund() { return isRefund; }
    }
}
