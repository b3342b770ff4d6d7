/*
 * Maps the reply for a single order. The envelope's data holds prices, payment and refund status
 * flags, a countdown, and four nested lists for shipments, payment records, purchased products and
 * refundable subjects. Every value is a string except sign, and there are no setters, so the
 * object does not change after deserialisation. The shipment entries reuse the shared Parcelable
 * SendOrderVOListDTO, while the other nested types are plain holders.
 */
package com.zk.wangxiao.my.bean;

import java.util.List;

/**
 * Order detail (api 34).
 */
public class OrderDetailsBean {
    private String code;
    private String msg;
    private DataDTO data;

    public String getCode() { return code; }
    public String getMsg() { return msg; }
    public DataDTO getData() { return data; }

    /**
     * The money fields payMoney, oldMoney, orderMoney, discountedPrice and arrears arrive as
     * decimal text and are not parsed here.
     */
    public static class DataDTO {
        private String id;
        private String payMoney;
        private String oldMoney;
        private String orderMoney;
        private String discountedPrice;
        private String arrears;
        private String phone;
        private String createTime;
        private String payTime;
        private String state;
        private String orderStatus;
        private String type;
        /** Milliseconds left to pay, as digits. */
        private String time;
        private String isDing;
        private String pdfUrl;
        /**
         * This is a primitive boolean, so a reply without this key leaves it false rather than
         * null.
         */
        private boolean sign;
        /** "1"/"3" refundable by request, "2" tips only. */
        private String applyType;
        private String isRefund;
        private String appRefundOrderId;
        private String isBackRefund;
        private String backRefundOrderId;
        private String refundOrderId;
        /** "1" when the identity dialog is needed. */
        private String tan;
        /**
         * Each of these lists stays null, not empty, when its key is missing from the reply, so a
         * caller must check for null before iterating.
         */
        private List<SendOrderVOListDTO> sendOrderVOList;
        private List<PayDetailListDTO> payDetailList;
        private List<ListDTO> list;
        private List<ApplyRefundDetailDTOListDTO> applyRefundDetailDTOList;

        public String getId() { return id; }
        public String getPayMoney() { return payMoney; }
        public String getOldMoney() { return oldMoney; }
        public String getOrderMoney() { return orderMoney; }
        public String getDiscountedPrice() { return discountedPrice; }
        public String getArrears() { return arrears; }
        public String getPhone() { return phone; }
        public String getCreateTime() { return createTime; }
        public String getPayTime() { return payTime; }
        public String getState() { return state; }
        public String getOrderStatus() { return orderStatus; }
        public String getType() { return type; }
        /**
         * Returns the raw text; a caller building a countdown must parse it to a long, so "90000"
         * gives 90 seconds.
         */
        public String getTime() { return time; }
        public String getIsDing() { return isDing; }
        public String getPdfUrl() { return pdfUrl; }
        public boolean isSign() { return sign; }
        public String getApplyType() { return applyType; }
        public String getIsRefund() { return isRefund; }
        public String getAppRefundOrderId() { return appRefundOrderId; }
        public String getIsBackRefund() { return isBackRefund; }
        public String getBackRefundOrderId() { return backRefundOrderId; }
        public String getRefundOrderId() { return refundOrderId; }
        public String getTan() { return tan; }
        public List<SendOrderVOListDTO> getSendOrderVOList() { return sendOrderVOList; }
        public List<PayDetailListDTO> getPayDetailList() { return payDetailList; }
        public List<ListDTO> getList() { return list; }
        public List<ApplyRefundDetailDTOListDTO> getApplyRefundDetailDTOList() { return applyRefundDetailDTOList; }

        /**
         * Each payment record exposes only its amount, as text.
         */
        public static class PayDetailListDTO {
            private String money;

            public String getMoney() { return money; }
        }

        /**
         * One purchased product. Its icon, productName and productCategory, together with the
         * order's pdfUrl and applyType, match the parameters of RefundOrderJumpBean's constructor.
         */
        public static class ListDTO {
            private String icon;
            private String productName;
            private String productCategory;
            private String productId;
            private String endTime;
            private String url;
            private String adUrl;
            private String templateName;

            public String getIcon() { return icon; }
            public String getProductName() { return productName; }
            public String getProductCategory() { return productCategory; }
            public String getProductId() { return productId; }
            public String getEndTime() { return endTime; }
            public String getUrl() { return url; }
            public String getAdUrl() { return adUrl; }
            public String getTemplateName() { return templateName; }
        }

        /**
         * Subject name and id match the two-argument constructor of RefundOrderJumpBean.ListDTO,
         * which adds a score field.
         */
        public static class ApplyRefundDetailDTOListDTO {
            private String subjectName;
            private String subjectId;

            public String getSubjectName() { return subjectName; }
            public String getSubjectId() { return subjectId; }
        }
    }
}
