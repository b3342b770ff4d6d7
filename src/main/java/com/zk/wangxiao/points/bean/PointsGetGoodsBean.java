/*
 * Holds the reply to a goods exchange: a code and message plus the new order's id, order number,
 * amount and creation time, all as strings. Only the inner order record is Parcelable, so it can
 * travel in an Intent on its own while the outer reply cannot.
 */
package com.zk.wangxiao.points.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reply of an exchange (api 179). data travels as the Parcelable extra "order".
 */
public class PointsGetGoodsBean {
    private String code;
    private String msg;
    private DataDTO data;

    public String getCode() { return code; }
    public String getMsg() { return msg; }
    public DataDTO getData() { return data; }

    public static class DataDTO implements Parcelable {
        private String id;
        private String orderId;
        private String orderMoney;
        private String createTime;

        public String getId() { return id; }
        public String getOrderId() { return orderId; }
        public String getOrderMoney() { return orderMoney; }
        public String getCreateTime() { return createTime; }

        public DataDTO() {
        }

        /**
         * Reads the four strings in the same order writeToParcel writes them (id, orderId,
         * orderMoney, createTime). If one order changes without the other, fields swap after a
         * round trip.
         */
        protected DataDTO(Parcel in) {
            id = in.readString();
            orderId = in.readString();
            orderMoney = in.readString();
            createTime = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(orderId);
            dest.writeString(orderMoney);
            dest.writeString(createTime);
        }

        @Override
        public int describeContents() { return 0; }

        /**
         * Lets Android rebuild a DataDTO from a Parcel, for example when the order is read back
         * from an Intent extra.
         */
        public static final Creator<DataDTO> CREATOR = new Creator<DataDTO>() {
            @Override
            public DataDTO createFromParcel(Parcel in) { return new DataDTO(in); }

            @Override
            public DataDTO[] newArray(int size) { return new DataDTO[size]; }
        };
    }
}
