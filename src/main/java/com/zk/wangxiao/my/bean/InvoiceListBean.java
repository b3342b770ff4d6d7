/*
 * Maps the invoice list reply. The envelope's data wraps a second list of orders, and each order
 * carries its product lines and the invoices already issued against it. There are no setters
 * except state on an invoice, so values come from reflective deserialisation. Invoices implement
 * Parcelable, so one can be written into an Intent or Bundle and rebuilt on another screen with
 * the same field values.
 */
package com.zk.wangxiao.my.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Paged invoice list (api 24). InvoiceVOList items travel as Parcelable extras.
 */
public class InvoiceListBean {
    private String code;
    private String msg;
    private DataDTO data;

    public String getCode() { return code; }
    public String getMsg() { return msg; }
    public DataDTO getData() { return data; }

    public static class DataDTO {
        /**
         * This second level is also named data, so callers reach the orders through
         * getData().getData(); it stays null if the reply omits it.
         */
        private List<DataDTO1> data;

        public List<DataDTO1> getData() { return data; }

        public static class DataDTO1 {
            /**
             * Amounts and flags in this order are kept as strings, so any numeric check needs
             * parsing by the caller.
             */
            private String orderId;
            /** Decimal amount that can still be invoiced. */
            private String openmoney;
            private String memberName;
            private String memberPhone;
            private String payCategory;
            private String payCompany;
            /** "1" education order. */
            private String invoiceType;
            private String applyInvoice;
            private String createTime;
            private List<OrderDetailListDTO> orderDetailList;
            /**
             * Invoices issued for this order; each entry can be passed between screens in its
             * Parcelable form.
             */
            private List<InvoiceVOList> invoiceVOList;

            public String getOrderId() { return orderId; }
            public String getOpenmoney() { return openmoney; }
            public String getMemberName() { return memberName; }
            public String getMemberPhone() { return memberPhone; }
            public String getPayCategory() { return payCategory; }
            public String getPayCompany() { return payCompany; }
            public String getInvoiceType() { return invoiceType; }
            public String getApplyInvoice() { return applyInvoice; }
            public String getCreateTime() { return createTime; }
            public List<OrderDetailListDTO> getOrderDetailList() { return orderDetailList; }
            public List<InvoiceVOList> getInvoiceVOList() { return invoiceVOList; }

            public static class OrderDetailListDTO {
                private String productName;
                private String icon;

                public String getProductName() { return productName; }
                public String getIcon() { return icon; }
            }

            /**
             * writeToParcel writes the seven fields in one fixed order, and the Parcel constructor
             * reads them back in that same order.
             */
            public static class InvoiceVOList implements Parcelable {
                private String id;
                /** Comma-separated image URLs. */
                private String url;
                private String payMoney;
                private String createTime;
                private String isChange;
                /** "6" changing, "7" refused, "8" done. */
                private String state;
                private String refuseReason;

                public String getId() { return id; }
                public String getUrl() { return url; }
                public String getPayMoney() { return payMoney; }
                public String getCreateTime() { return createTime; }
                public String getIsChange() { return isChange; }
                public String getState() { return state; }
                /**
                 * This is the only setter in the reply tree, so state is the one field that can
                 * change after parsing; the new value is carried along when the invoice is
                 * parcelled.
                 */
                public void setState(String state) { this.state = state; }
                public String getRefuseReason() { return refuseReason; }

                public InvoiceVOList() {
                }

                /**
                 * Reads in exactly the order writeToParcel writes, because a Parcel has no field
                 * names; reading payMoney before url would put the URL text into payMoney. A null
                 * string written here reads back as null.
                 */
                protected InvoiceVOList(Parcel in) {
                    id = in.readString();
                    url = in.readString();
                    payMoney = in.readString();
                    createTime = in.readString();
                    isChange = in.readString();
                    state = in.readString();
                    refuseReason = in.readString();
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(id);
                    dest.writeString(url);
                    dest.writeString(payMoney);
                    dest.writeString(createTime);
                    dest.writeString(isChange);
                    dest.writeString(state);
                    dest.writeString(refuseReason);
                }

                @Override
                public int describeContents() { return 0; }

                /**
                 * Android uses this to rebuild invoices from an Intent or Bundle; newArray only
                 * allocates an empty array of the given size.
                 */
                public static final Creator<InvoiceVOList> CREATOR = new Creator<InvoiceVOList>() {
                    @Override
                    public InvoiceVOList createFromParcel(Parcel in) { return new InvoiceVOList(in); }

                    @Override
                    public InvoiceVOList[] newArray(int size) { return new InvoiceVOList[size]; }
                };
            }
        }
    }
}
