/*
 * Holds the after-sales detail reply: a code, a message and one record. Every value in the record
 * is a string, including amounts, times and document links. The class offers only getters.
 */
package com.zk.wangxiao.my.bean;

/**
 * One after-sales record in detail (api 194).
 */
public class AfterSalesDetailsBean {
    private String code;
    private String msg;
    /**
     * Stays null unless the reply sets it, so readers check it before using the record.
     */
    private DataDTO data;

    public String getCode() { return code; }
    public String getMsg() { return msg; }
    public DataDTO getData() { return data; }

    /**
     * All nineteen fields are strings with getters only. No constructor or setter in the class
     * assigns them.
     */
    public static class DataDTO {
        private String id;
        private String refundOrderId;
        private String orderId;
        private String type;
        private String verifyType;
        /**
         * refundMoney, payMoney and deduction arrive as text, so any arithmetic must parse them
         * first and handle empty or malformed values.
         */
        private String refundMoney;
        private String payMoney;
        private String deduction;
        private String reason;
        private String refundremarks;
        private String refundFailureReason;
        /**
         * Creation and modification times are kept as text, and this class neither parses nor
         * formats them.
         */
        private String createTimeString;
        private String modifyTimeString;
        private String accountName;
        private String transferNumber;
        private String bankName;
        private String branchBank;
        /**
         * The two PDF fields are plain strings, and this class performs no checks on them.
         */
        private String agreementPdf;
        private String refundAgreementPdf;

        public String getId() { return id; }
        public String getRefundOrderId() { return refundOrderId; }
        public String getOrderId() { return orderId; }
        public String getType() { return type; }
        public String getVerifyType() { return verifyType; }
        public String getRefundMoney() { return refundMoney; }
        public String getPayMoney() { return payMoney; }
        public String getDeduction() { return deduction; }
        public String getReason() { return reason; }
        public String getRefundremarks() { return refundremarks; }
        public String getRefundFailureReason() { return refundFailureReason; }
        public String getCreateTimeString() { return createTimeString; }
        public String getModifyTimeString() { return modifyTimeString; }
        public String getAccountName() { return accountName; }
        public String getTransferNumber() { return transferNumber; }
        public String getBankName() { return bankName; }
        public String getBranchBank() { return branchBank; }
        public String getAgreementPdf() { return agreementPdf; }
        public String getRefundAgreementPdf() { return refundAgreementPdf; }
    }
}
