/*
 * Maps the receipt list reply. The envelope's data wraps a second data list of orders, and each
 * order has its amount, its product lines and the receipts issued for it. Receipts are Parcelable
 * and write, then read, url, payMoney and createTime in that order. So a single receipt can go
 * into an Intent and be rebuilt with the same values.
 */
package com.zk.wangxiao.my.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Paged receipt list (api 26). ReceiptVOListDTO items travel as Parcelable extras.
 */
public class ReceiptListBean {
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
         * One order, reached through getData().getData(), with its money held as text.
         */
        public static class DataDTO1 {
            private String orderId;
            private String createTime;
            private String payMoney;
            private List<OrderDetailListDTO> orderDetailList;
            private List<ReceiptVOListDTO> receiptVOList;

            public String getOrderId() { return orderId; }
            public String getCreateTime() { return createTime; }
            public String getPayMoney() { return payMoney; }
            public List<OrderDetailListDTO> getOrderDetailList() { return orderDetailList; }
            public List<ReceiptVOListDTO> getReceiptVOList() { return receiptVOList; }

            /**
             * Only the name and image of a product are mapped.
             */
            public static class OrderDetailListDTO {
                private String productName;
                private String icon;

                public String getProductName() { return productName; }
                public String getIcon() { return icon; }
            }

            /**
             * A receipt's image URL, amount and time; it implements Parcelable so it can be passed
             * between screens.
             */
            public static class ReceiptVOListDTO implements Parcelable {
                private String url;
                private String payMoney;
                private String createTime;

                public String getUrl() { return url; }
                public String getPayMoney() { return payMoney; }
                public String getCreateTime() { return createTime; }

                public ReceiptVOListDTO() {
                }

                /**
                 * The read order must mirror writeToParcel: url, payMoney, createTime. A null
                 * written for any of them reads back as null.
                 */
                protected ReceiptVOListDTO(Parcel in) {
                    url = in.readString();
                    payMoney = in.readString();
                    createTime = in.readString();
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(url);
                    dest.writeString(payMoney);
                    dest.writeString(createTime);
                }

                @Override
                public int describeContents() { return 0; }

                /**
                 * Lets Android rebuild receipts from an extra; newArray only allocates an array.
                 */
                public static final Creator<ReceiptVOListDTO> CREATOR = new Creator<ReceiptVOListDTO>() {
                    @Override
                    public ReceiptVOListDTO createFromParcel(Parcel in) { return new ReceiptVOListDTO(in); }

                    @Override
                    public ReceiptVOListDTO[] newArray(int size) { return new ReceiptVOListDTO[size]; }
                };
            }
        }
    }
}
