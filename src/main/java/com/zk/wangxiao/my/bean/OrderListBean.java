/*
 * Maps the order list reply. The envelope's data wraps a second data list of orders, and each
 * order carries money and status text, a payment countdown, refund markers, its shipments and its
 * product lines. Shipments use the shared Parcelable SendOrderVOListDTO, while product lines are
 * plain holders. There are no setters, so the values are fixed once the reply is deserialised.
 */
package com.zk.wangxiao.my.bean;

import java.util.List;

/**
 * Paged order list (api 33).
 */
public class OrderListBean {
    private String code;
    private String msg;
    private DataDTO data;

    public String getCode() { return code; }
    public String getMsg() { return msg; }
    public DataDTO getData() { return data; }

    public static class DataDTO {
        private List<DataDTO1> data;

        public List<DataDTO1> getData() { return data; }

        /**
         * One order. Its status codes are strings, so a comparison such as orderStatus against "1"
         * must use equals, not ==.
         */
        public static class DataDTO1 {
            private String id;
            private String className;
            private String teacherName;
            private String xgsName;
            /** "1" unpaid, "2" partly paid, "3"/"4" done. */
            private String orderStatus;
            /** "1" expired. */
            private String state;
            /**
             * Amounts are kept as the reply's text and are not parsed here.
             */
            private String payMoney;
            private String orderMoney;
            private String arrears;
            private String phone;
            private String createTime;
            /** Milliseconds left to pay, as digits. */
            private String time;
            private String isRefund;
            private String appRefundOrderId;
            /**
             * This is the same shipment type as in OrderDetailsBean, so either reply's list can be
             * handed on as Parcelables.
             */
            private List<SendOrderVOListDTO> sendOrderVOList;
            private List<OrderDetailListDTO> orderDetailList;

            public String getId() { return id; }
            public String getClassName() { return className; }
            public String getTeacherName() { return teacherName; }
            public String getXgsName() { return xgsName; }
            public String getOrderStatus() { return orderStatus; }
            public String getState() { return state; }
            public String getPayMoney() { return payMoney; }
            public String getOrderMoney() { return orderMoney; }
            public String getArrears() { return arrears; }
            public String getPhone() { return phone; }
            public String getCreateTime() { return createTime; }
            /**
             * Turning this into a number is left to the caller, who must handle null when the key
             * is absent.
             */
            public String getTime() { return time; }
            public String getIsRefund() { return isRefund; }
            public String getAppRefundOrderId() { return appRefundOrderId; }
            public List<SendOrderVOListDTO> getSendOrderVOList() { return sendOrderVOList; }
            public List<OrderDetailListDTO> getOrderDetailList() { return orderDetailList; }

            /**
             * A product line with its name, id, end time, image and two link fields, all as text.
             */
            public static class OrderDetailListDTO {
                private String productName;
                private String productId;
                private String endTime;
                private String icon;
                private String url;
                private String adUrl;

                public String getProductName() { return productName; }
                public String getProductId() { return productId; }
                public String getEndTime() { return endTime; }
                public String getIcon() { return icon; }
                public String getUrl() { return url; }
                public String getAdUrl() { return adUrl; }
            }
        }
    }
}
