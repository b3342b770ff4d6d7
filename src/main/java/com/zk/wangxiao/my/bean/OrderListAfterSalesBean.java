/*
 * Maps the after-sales list reply. The envelope's data is a wrapper whose own data list holds one
 * record per request, giving its kind, its review state and the class, teacher and manager names.
 * Records are Parcelable and write, then read, their eight string fields in the same fixed order.
 * So one record can be sent to a detail screen and rebuilt there with identical values.
 */
package com.zk.wangxiao.my.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Paged after-sales records (api 190). A record travels as the Parcelable extra "SalesBean".
 */
public class OrderListAfterSalesBean {
    private String code;
    private String msg;
    private DataDTOX data;

    public String getCode() { return code; }
    public String getMsg() { return msg; }
    public DataDTOX getData() { return data; }

    /**
     * Outer wrapper; records are reached through getData().getData().
     */
    public static class DataDTOX {
        private List<DataDTO> data;

        public List<DataDTO> getData() { return data; }

        public static class DataDTO implements Parcelable {
            private String id;
            private String orderId;
            /** "0" refund, "1" change class, "2" delay, "3" change manager. */
            private String type;
            private String verifyType;
            private String createTime;
            private String className;
            private String teacherName;
            private String xgsName;

            public String getId() { return id; }
            public String getOrderId() { return orderId; }
            public String getType() { return type; }
            public String getVerifyType() { return verifyType; }
            public String getCreateTime() { return createTime; }
            public String getClassName() { return className; }
            public String getTeacherName() { return teacherName; }
            public String getXgsName() { return xgsName; }

            public DataDTO() {
            }

            /**
             * Must read in the same order as writeToParcel; reading type before orderId would swap
             * those two values on the receiving side.
             */
            protected DataDTO(Parcel in) {
                id = in.readString();
                orderId = in.readString();
                type = in.readString();
                verifyType = in.readString();
                createTime = in.readString();
                className = in.readString();
                teacherName = in.readString();
                xgsName = in.readString();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(id);
                dest.writeString(orderId);
                dest.writeString(type);
                dest.writeString(verifyType);
                dest.writeString(createTime);
                dest.writeString(className);
                dest.writeString(teacherName);
                dest.writeString(xgsName);
            }

            @Override
            public int describeContents() { return 0; }

            /**
             * Android calls createFromParcel to rebuild a record from an Intent extra.
             */
            public static final Creator<DataDTO> CREATOR = new Creator<DataDTO>() {
                @Override
                public DataDTO createFromParcel(Parcel in) { return new DataDTO(in); }

                @Override
                public DataDTO[] newArray(int size) { return new DataDTO[size]; }
            };
        }
    }
}
